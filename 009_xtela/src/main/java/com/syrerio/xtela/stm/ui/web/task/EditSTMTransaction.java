package com.syrerio.xtela.stm.ui.web.task;

import com.syrerio.xtela.core.security.LocalDomain;
import com.syrerio.xtela.core.ui.web.task.PermissionFacade;
import com.syrerio.xtela.core.ui.web.task.UITask;
import com.syrerio.xtela.core.ui.web.view.DefaultUIView;
import com.syrerio.xtela.logging.ui.LogService;
import com.syrerio.xtela.stm.ui.bean.STMEditTransactionData;
import com.syrerio.xtela.stm.ui.util.TransactionReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.HashMap;

import org.apache.xerces.parsers.DOMParser;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class EditSTMTransaction extends UITask
{
	private STMEditTransactionData theBean = new STMEditTransactionData();
	private static final String SILENT_ATTRIBUTE_NAME = "silent";
	private static final String RECORD_ATTRIBUTE_NAME = "recordSeperator";	//Note, this is not a typo!
	private static final String GROUP_ATTRIBUTE_NAME = "groupSeperator";	//Note, this is not a typo!
	private static final String RECORD_ATTRIBUTE_DEFAULT = "=";
	private static final String GROUP_ATTRIBUTE_DEFAULT = "&";

	// Resolves every external entity to empty content so parsed documents cannot pull in outside resources
	private static final EntityResolver NO_EXTERNAL_ENTITIES = new EntityResolver()
	{
		public InputSource resolveEntity(String publicId, String systemId)
		{
			return new InputSource(new StringReader(""));
		}
	};

	public Object getViewBean()
	{
		return theBean;
	}

	public void execute()
	{
		theBean.setMap(parameters.getMap());

		theBean.setStatusMessageKey("");
		theBean.clearErrorKeys();
		if( theBean.isCancel())
		{
			theBean.setMap(new HashMap());
			theBean.setStatusMessageKey("EDIT_TRANSACTION_CANCELED");
		}
		else if( theBean.isPersist())
		{
			try
			{
				saveTransaction();
				theBean.setStatusMessageKey("EDIT_TRANSACTION_SAVED");
			}
			catch ( org.xml.sax.SAXException e)
			{
				if ( LogService.isLogging)
					LogService.exception( this, "saveTransaction()", e, "BWAUG5011E");
				theBean.addErrorKey("BWMUT9006I");	//Transaction was NOT saved due to XML error
			}
			catch ( java.io.IOException e)
			{
				if ( LogService.isLogging)
					LogService.exception( this, "saveTransaction()", e, "BWAUG5007E");
				theBean.addErrorKey("BWMUT1002E");	//IO problem when attempting to save transaction
			}
		}
		else if ( theBean.isLoad())
		{
			try
			{
				loadTransaction();
			}
			catch ( java.io.IOException e)
			{
				if ( LogService.isLogging)
					LogService.exception( this, "saveTransaction()", e, "BWAUG5007E");
				theBean.setTransaction("");
				theBean.addErrorKey("BWMUT1003E");	//IO problem when attempting to load transaction
			}
		}
		setView(new DefaultUIView("EDITSTMTRANSACTIONVIEW"));
		theBean.setTaskName(this.getClass().toString());
	}

	private File getTransdocFile( String transactionId)
	{
		// Get the Endpoint Directory..
		String separator = java.io.File.separator;
		String transDir = LocalDomain.instance().getAppDirString("STI") + separator + "trans";
		File transdoc = new java.io.File( transDir + separator + transactionId + separator + "trans.xml");
		try
		{
			String basePath = new File(transDir).getCanonicalPath();
			if (!basePath.endsWith(separator))
				basePath = basePath + separator;
			if (!transdoc.getCanonicalPath().startsWith(basePath))
				return null;
		}
		catch (IOException e)
		{
			return null;
		}
		return transdoc;
	}

	//Reformats file contents, formats and outputs to file
	private void saveTransaction() throws java.io.IOException, org.xml.sax.SAXException
	{
		DOMParser parser = new DOMParser();
		parser.setEntityResolver(NO_EXTERNAL_ENTITIES);
		String fileString = theBean.getTransaction(false);

		StringReader fileReader = new StringReader(fileString);
		parser.parse(new InputSource(fileReader));
		Document document = parser.getDocument();

		if(theBean.isWantingServerMod())
		{
			updateAppHackAttributes(document);
			fileString = theBean.getTransaction(false);
		}

		//update the enclosed xml arrays.
		updateAttributeArrays(document);

		// Write the xml doc to a ....xml file. Append trans.xml to your endpoint
		File outputFile = getTransdocFile(theBean.getCurrentTransactionID());
		if (outputFile == null)
			throw new IOException("Invalid transaction id: " + theBean.getCurrentTransactionID());

		FileOutputStream fos = new FileOutputStream(outputFile);
		OutputStreamWriter ps =new OutputStreamWriter(fos, "UTF-8");

		if ( LogService.isLogging)
			LogService.text( this, "saveTransaction()", "Attempting to Save to file" + outputFile);

		try
		{
			ps.write(correctQuotesInXMLDocument(fileString));
		}
		finally
		{
			ps.close();
		}
	}

	//Creates elements based off of bean attributes
	private void updateAppHackAttributes(Document doc) throws IOException
	{
		int index=theBean.getHackElementIndex();

		if(index<0)
			return;

		Element docElement = doc.getDocumentElement();

		if(index>0)
			docElement = (Element)docElement.getElementsByTagName("request").item(index-1);

		// Set the silent attribute
		if(theBean.getSilentAttributeValue().equals("on"))
			docElement.removeAttribute(SILENT_ATTRIBUTE_NAME);//silent is the default, so we don't have to set it
		else
			docElement.setAttribute(SILENT_ATTRIBUTE_NAME, "off");

		// Set the record separator attribute
		String recordValue = theBean.getRecordAttributeValue();
		if(recordValue.equals("") || recordValue.equals(RECORD_ATTRIBUTE_DEFAULT))
			docElement.removeAttribute(RECORD_ATTRIBUTE_NAME);
		else
			docElement.setAttribute(RECORD_ATTRIBUTE_NAME, recordValue);

		// Set the group separator attribute
		String groupValue = theBean.getGroupAttributeValue();
		if(groupValue.equals("") || groupValue.equals(GROUP_ATTRIBUTE_DEFAULT))
			docElement.removeAttribute(GROUP_ATTRIBUTE_NAME);
		else
			docElement.setAttribute(GROUP_ATTRIBUTE_NAME, groupValue);

		//now reset the bean transaction
		OutputFormat format = new OutputFormat();
		format.setIndenting(true);
		format.setPreserveSpace(false);
		StringWriter stringWriter = new StringWriter();
		XMLSerializer serializer = new XMLSerializer(stringWriter, format);
		serializer.serialize(doc);

		theBean.setTransaction(stringWriter.toString());
	}

	// Replaces double quotes inside opening tags with single quotes; closing tags, comments
	// and text between tags are copied unchanged.
	private String correctQuotesInXMLDocument(String data)
	{
		int count = 0;
		int length = data.length();

		StringBuffer buf = new StringBuffer( length);
		int next = 0;
		while(count < length)
		{
			int i = data.indexOf('<', count);	//find next node

			if ( i == -1)//if no more nodes are left
				break;

			if ( count < i )
				buf.append( data.substring(count, i));

			next = data.indexOf('>', i);

			String node = data.substring(i, next + 1);
			int nodeLen = node.length();

			char num = node.charAt(1);
			if( num == '/' || num=='!')	// We have a closing node or comment which can be written straight to the stringbuffer
				buf.append(node);
			else	//We have an opening node
			{	//have to check each character to see what needs to be transformed into single quotes
				char[] nodeVals = node.toCharArray();
				char quote = 0;
				for ( int j = 0; j < nodeLen; j++)
				{
					if( nodeVals[j] == '\"' && quote != '\'')
					{
						quote = (quote == 0) ? '\"' : 0;
						buf.append("'");
					}
					else if( nodeVals[j] == '\'' && quote == '\"')
						buf.append("&apos;");
					else
					{
						if( nodeVals[j] == '\'')
							quote = (quote == 0) ? '\'' : 0;
						buf.append( nodeVals[j]);
					}
				}
			}
			count = next + 1;
		}
		return buf.toString();
	}


	private void loadTransaction() throws java.io.IOException
	{
		File transdoc = getTransdocFile(theBean.getTransactionIDSelection());
		Document document;
		LogService.text( this, "loadTransaction()", "Attempting to Load file" + transdoc);
		if(transdoc == null ||!transdoc.canRead() )
		{
			theBean.setTransaction("");
			theBean.addErrorKey("BWMUT1001E");	//The specified transaction id does not exist, or access is denied.
			if (LogService.isLogging)
				LogService.text( this, "loadTransaction()", "trans.xml file " + transdoc + " cannot be read" );
			return;
		}

		InputStreamReader transdocReader = null;

		try
		{
			DOMParser parser = new DOMParser();
			parser.setEntityResolver(NO_EXTERNAL_ENTITIES);
			FileInputStream fis = new FileInputStream(transdoc);
			transdocReader = new InputStreamReader(fis, "UTF-8");
			TransactionReader str = new TransactionReader(transdocReader);
			parser.parse(new InputSource(str));
			document = parser.getDocument();
			//update the enclosed xml arrays.
			updateAttributeArrays(document);

			//now reset the bean transaction
			OutputFormat format = new OutputFormat();
			format.setIndenting(true);
			format.setPreserveSpace(false);
			StringWriter stringWriter = new StringWriter();
			XMLSerializer serializer = new XMLSerializer(stringWriter, format);
			serializer.serialize(document);
			theBean.setTransaction(stringWriter.toString());

			//make sure we close everything!
			str.close();
		}
		catch ( org.xml.sax.SAXException e)
		{
			if ( LogService.isLogging)
				LogService.exception( this, "loadTransaction()", e, "BWAUG5011E");
			theBean.addErrorKey("BWMUT9005I");	//Transaction xml was not well formed so correct this using an xml editor
			//We need to reload the file and dump the internal contents of the bean without
			//breaking up the line feeds in the xml
			//First reset the streams
			FileInputStream fis = new FileInputStream(transdoc);
			transdocReader = new InputStreamReader(fis, "UTF-8");
			TransactionReader str = new TransactionReader(transdocReader);
			StringBuffer fstring = new StringBuffer();
			char[] buff = new char[512];
			int len = 0;
			int count = 0;
			while((count = str.read(buff))!=-1)
			{
				fstring.append(buff, 0, count);
			}
			theBean.setTransaction(fstring.toString());
		}
		finally
		{
			try {if(transdocReader!=null) transdocReader.close();} catch (IOException e) {;}
			theBean.setCurrentTransactionID(theBean.getTransactionIDSelection());
		}
	}

	private void updateAttributeArrays(Document doc)
	{
		StringBuffer silentArray = new StringBuffer();
		StringBuffer recordArray = new StringBuffer();
		StringBuffer groupArray = new StringBuffer();
		String attrValue;

		Element docElement = doc.getDocumentElement();
		//first entry is for the root element
		if(docElement.getAttribute(SILENT_ATTRIBUTE_NAME).equals("off"))
			silentArray.append("'off',");
		else
			silentArray.append("'on',");
		attrValue=docElement.getAttribute(RECORD_ATTRIBUTE_NAME);
		if(attrValue.equals(""))
			recordArray.append("'=',");
		else
			recordArray.append("'" + attrValue + "',");
		attrValue=docElement.getAttribute(GROUP_ATTRIBUTE_NAME);
		if(attrValue.equals(""))
			groupArray.append("'&',");
		else
			groupArray.append("'" + attrValue + "',");

		//handle all request elements
		NodeList requestNodes = docElement.getElementsByTagName("request");
		for(int x=0; x<requestNodes.getLength(); x++)
		{
			docElement = (Element)requestNodes.item(x);
			if(docElement.getAttribute(SILENT_ATTRIBUTE_NAME).equals("off"))
				silentArray.append("'off',");
			else
				silentArray.append("'on',");
			attrValue=docElement.getAttribute(RECORD_ATTRIBUTE_NAME);
			if(attrValue.equals(""))
				recordArray.append("'=',");//the default
			else
				recordArray.append("'" + attrValue + "',");
			attrValue=docElement.getAttribute(GROUP_ATTRIBUTE_NAME);
			if(attrValue.equals(""))
				groupArray.append("'&',"); //the default
			else
				groupArray.append("'" + attrValue + "',");
		}

		theBean.setSilentAttributeArray(silentArray.substring(0, silentArray.length()-1));
		theBean.setRecordAttributeArray(recordArray.substring(0, recordArray.length()-1));
		theBean.setGroupAttributeArray(groupArray.substring(0, groupArray.length()-1));
	}

	public PermissionFacade getPermission()
	{
		return new PermissionFacade("STIR", "editTransaction");
    }

}
