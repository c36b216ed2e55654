/*
 * Decides a wizard condition from one entry of a Java properties file. The file path is resolved
 * through the wizard services, the named key is loaded and trimmed, and the value is tested
 * against each compareTo entry using the operator at the same index. With anyMatchIsValid set, the
 * first passing test makes the condition true; otherwise every test must pass. A missing file or
 * missing key makes the condition false. The value read is stored back into propertyValue, so the
 * getter reports the last evaluated value, or NOT FOUND.
 */
import com.installshield.wizard.WizardBeanCondition;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizard.service.ServiceException;
import com.installshield.wizard.service.log.LogService;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

/// A wizard condition that reads a key from a Java properties file
/// and compares the returned value to another value
///
public class PropertyValueWizardCondition extends WizardBeanCondition {

    /**
     * The path text may contain wizard variables; it is resolved each time the condition is
     * evaluated.
     */
    private String propertiesFile = null;
    private String propertyName = null;
    /**
     * Replaced on every evaluation before any comparison, so a value given through the setter
     * never takes part in a test.
     */
    private String propertyValue = null;
    /**
     * Parallel to compareTo: the operator at index i applies to compareTo[i]. The accepted
     * operators are ==, !=, <, <=, > and >=; any other text makes that test fail.
     */
    private String[] comparisonOperators = new String[0];
    private String[] compareTo = new String[0];
    /**
     * True means one passing test is enough (OR); false means every test must pass (AND).
     */
    private boolean anyMatchIsValid = true;

    public void setPropertiesFile(String propertiesFile)
    {
	this.propertiesFile = propertiesFile;
    }

    public void setPropertyName(String propertyName)
    {
	this.propertyName = propertyName;
    }

    public void setPropertyValue(String propertyValue)
    {
	this.propertyValue = propertyValue;
    }

    public void setCompareTo(String[] compareTo)
    {
	this.compareTo = compareTo;
    }

    public void setComparisonOperator(String[] comparisonOperators)
    {
	this.comparisonOperators = comparisonOperators;
    }

    public void setAnyMatchIsValid(boolean anyMatchIsValid)
    {
        this.anyMatchIsValid = anyMatchIsValid;
    }

    public String getPropertiesFile()
    {
	return propertiesFile;
    }

    public String getPropertyName()
    {
	return propertyName;
    }

    public String getPropertyValue()
    {
	return propertyValue;
    }

    public String[] getCompareTo()
    {
	return compareTo;
    }

    public String[] getComparisonOperator()
    {
	return comparisonOperators;
    }

    public boolean getAnyMatchIsValid()
    {
        return anyMatchIsValid;
    }
		
    public String defaultName() 
    {
	return "Property Value Wizard Condition";
    }
		
    public String describe() 
    {
	String desc = "Value must exist and all conditions MUST ";
	// evaluate mode 2 negates the condition
	if ( getEvaluate() == 2) 
	    {
		desc += "NOT ";
	    }
	desc+="be met";
	return desc;
    }
		
    /**
     * With an empty compareTo array the loop never runs and the result is false.
     */
    public boolean evaluateTrueCondition() 
    {
        boolean conditionMatches = false;
	String propertiesFileString = getWizardBean().getServices().resolveString(propertiesFile);
	Properties props = new Properties();

	FileInputStream fis = null;

	writeLog("Properties file: "+propertiesFileString);
	writeLog("Property   name: "+propertyName);
		
	try 
	    {
		fis = new FileInputStream(propertiesFileString);

		props.load(fis);
		propertyValue=props.getProperty(propertyName);
		if ( propertyValue != null )
		    {
			propertyValue=propertyValue.trim();
		    }
		writeLog("Property Value : "+propertyValue);
		fis.close();
	    } 
	catch(IOException ioe) 
	    {
		writeLog("IOException: "+ioe.getMessage());
		System.out.println("IOException: "+ioe.getMessage());
		return false;
	    }
		
	// A missing key gives a false condition and leaves the NOT FOUND marker for getPropertyValue.
	if ( propertyValue == null ) 
	    {
		writeLog("Property value is null setting to NOT FOUND");
		propertyValue="NOT FOUND";
		return false;
	    }
		
	for ( int ii=0; ii < compareTo.length ; ii++) 
	    {
		writeLog("Operation ["+ii+"] : (" + propertyValue + ")" 
			 + " " + comparisonOperators[ii] + "(" +compareTo[ii]+")"+" ");
		writeLog("propertyValue.compareTo()=="+propertyValue.compareTo(compareTo[ii]));
		// Comparison is the lexicographic String.compareTo, not numeric. With value 10, the test
		// >= 9 is false because '1' sorts before '9'. Only the compareTo entry is trimmed here;
		// the property value was trimmed when it was read.
		if ( comparisonOperators[ii].equalsIgnoreCase("==") && propertyValue.compareTo(compareTo[ii].trim()) == 0 ) 
		    {
			conditionMatches=true;
		    } 
		else 
		    if ( comparisonOperators[ii].equalsIgnoreCase(">=") && propertyValue.compareTo(compareTo[ii].trim()) >= 0 ) 
			{
			    conditionMatches=true;
			} 
		    else 
			if ( comparisonOperators[ii].equalsIgnoreCase("<=") && propertyValue.compareTo(compareTo[ii].trim()) <= 0 ) 
			    {
				conditionMatches=true;
			    }
			else 
			    if ( comparisonOperators[ii].equalsIgnoreCase("<") && propertyValue.compareTo(compareTo[ii].trim()) < 0 ) 
				{
				    conditionMatches=true;
				}
			    else 
				if ( comparisonOperators[ii].equalsIgnoreCase(">") && propertyValue.compareTo(compareTo[ii].trim()) > 0 ) 
				    {
					conditionMatches=true;
				    }		
				else 
				    if ( comparisonOperators[ii].equalsIgnoreCase("!=") && propertyValue.compareTo(compareTo[ii].trim()) != 0 ) 
					{
					    conditionMatches=true;
					}
				    else
					conditionMatches = false;

		writeLog("anyMatchIsValid=="+anyMatchIsValid+" condition=="+conditionMatches
			 +" at ["+ii+"] value");
			
		// OR mode returns at the first passing test, and AND mode returns false at the first
		// failing one. If the loop finishes, conditionMatches holds the last test, which is false
		// in OR mode and true in AND mode. Example in AND mode with tests ==1.0 and <2.0 on value
		// 1.0: both pass, the loop ends, and the result is true.
		if ( anyMatchIsValid && conditionMatches==true ) 
                    {
			return true;
                    }
                    
		else
                    if (!anyMatchIsValid && conditionMatches==false ) 
			{
			    writeLog("NOT anyMatchIsValid. Condition false at ["+ii+"] value");
                            return false;
			}
	    } 
		
	writeLog("END of cycle, returning: "+conditionMatches);
	return conditionMatches;
    }
		
		
    /**
     * Declares the log service as required so that writeLog can look it up at run time.
     */
    public void build(WizardBuilderSupport builder) 
    {
	try 
	    {
		builder.putRequiredService( "logService" );
	    }
	catch (Exception ex) 
	    {
		logEvent(this, "err", ex);
	    }
    }
    
    
    /**
     * When true, writeLog also echoes each message to standard output.
     */
    private boolean consoleOutputEnabled=false;
    public void setConsoleOutputEnabled(boolean enable)
    {
	consoleOutputEnabled=enable;
    }
    public boolean getConsoleOutputEnabled()
    {
	return consoleOutputEnabled;
    }
    
    /**
     * Prefixes each message with the class name; a failed log service lookup is printed to
     * standard output instead of being thrown.
     */
    private void writeLog(String msg)
    {
	String logMsg=getClass().getName()+"-->"+msg;
	try{

	    ((LogService)getWizardBean().getServices().getService("logService")).writeToOutput(logMsg);
	    if (consoleOutputEnabled){System.out.println(logMsg);}
	}
	catch(ServiceException e)
	    {
		System.out.println(e.toString());
	    }
    }
}
