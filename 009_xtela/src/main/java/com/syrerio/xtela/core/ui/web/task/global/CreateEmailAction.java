package com.syrerio.xtela.core.ui.web.task.global;

import com.syrerio.xtela.core.objectmodel.common.Action;
import com.syrerio.xtela.core.objectmodel.common.ActionSMTPAddress;
import com.syrerio.xtela.core.objectmodel.kernel.XtelaDBException;
import com.syrerio.xtela.core.ui.bean.global.EmailActionBean;
import com.syrerio.xtela.core.ui.web.task.PermissionFacade;
import com.syrerio.xtela.core.ui.web.task.UIParameters;
import com.syrerio.xtela.core.ui.web.task.UITask;
import com.syrerio.xtela.core.ui.web.view.DefaultUIView;
import com.syrerio.xtela.logging.ui.LogService;

import java.util.Enumeration;

/**
 * <p>
 * CreateEmailAction allows an to create or modify and E-mail Action objects.<br>
 * 
 */
public class CreateEmailAction extends UITask
{

	private EmailActionBean bean = new EmailActionBean();
	private Integer completionValue = UIParameters.FAILED;

	/**
	 * Constructor for CreateEmailAction.
	 */
	public CreateEmailAction()
	{
		super();
	}

	/**
	 * This UITask executes when the creatreEmailAction option is selected. <P>
	 * 
	 */
	public void execute()
	{
		// The fields are reset on every call, so no bean or result carries over from a previous
		// request on this instance.
		bean = new EmailActionBean();
		completionValue = UIParameters.FAILED;

		String pers = parameters.getInputProperty("persist");
		String actionUUID = parameters.getInputProperty("actionUUID");
		bean.setCallingTaskName(parameters.getInputProperty("task"));

		// Saving takes precedence over loading an existing action. With neither, the empty form is
		// shown with FAILED.
		if ((pers != null) && pers.equalsIgnoreCase("true"))
		{
			this.persist();
		}
		else if ((actionUUID != null) && !actionUUID.equals(""))
		{
			try
			{
				bean.setSelectedAction(actionUUID);
				// UNDEFINED marks an existing action loaded for editing, not saved.
				completionValue = UIParameters.UNDEFINED;
			}
			catch (XtelaDBException e)
			{
				bean.setErrorMessageCodes("BWAUG0001E");
				if (LogService.isLogging)
					LogService.exceptionMessage(this, "execute()", e, "BWAUG0001E");
			}
			catch (Exception e)
			{
				bean.setErrorMessageCodes("BWAUG0000E");
				if (LogService.isLogging)
					LogService.exceptionMessage(this, "execute()", e, "BWAUG0000E");
			}

		}

		// set the completion value and display 
		parameters.setCompletionValue(completionValue);
		setView(new DefaultUIView("CREATEEMAILACTIONVIEW"));
		setViewBean(bean);
	}

	private void persist()
	{
		String name = parameters.getInputProperty("name");
		String desc = parameters.getInputProperty("description");
		String[] addresses = parameters.getInputPropertyValues("actionAddresses");
		String[] locales = parameters.getInputPropertyValues("actionLocales");

		// validate all errors
		boolean tre = true;
		// Every check runs before returning, and each one that fails sets its own message code.
		if ((name == null) || name.equals(""))
		{
			bean.setErrorMessageCodes("BWAUG9001I");
			completionValue = UIParameters.FAILED;
			tre = false;
		}
		else
		{
			bean.setName(name);
		}

		if ((desc != null) && !desc.equals(""))
		{
			bean.setDescription(desc);
		}

		if ((addresses == null) || (addresses.length == 0))
		{
			bean.setErrorMessageCodes("BWAUG9014I");
			completionValue = UIParameters.FAILED;
			tre = false;
		}
		else
		{
			bean.setSelectedAddressList(addresses);
		}

		if ((locales == null) || (locales.length == 0))
		{
			bean.setErrorMessageCodes("BWAUG9039I");
			completionValue = UIParameters.FAILED;
			tre = false;
		}
		else
		{
			bean.setSelectedLocaleList(locales);
		}

		// every selected address needs a selected locale
		if (tre && (locales.length < addresses.length))
		{
			bean.setErrorMessageCodes("BWAUG9039I");
			completionValue = UIParameters.FAILED;
			tre = false;
		}

		// see if we passed the emial validation
		if (tre)
		{
			try
			{
				Action thisAction = new Action();
				thisAction.setAction_name(name);

				// verify that the name is not already used
				Enumeration actions = Action.getAllActions();
				// Names are matched exactly. A MAIL action with the same name is updated in place;
				// any other type with that name is rejected.
				while (actions.hasMoreElements())
				{
					Action thisE = (Action)actions.nextElement();
					// if this is a diff name, just loop - we are ok to add
					// this
					if (!thisE.getAction_name().equals(name))
						continue;
					else
					{
						// an existing action of another type cannot be reused
						if (!thisE.getAction_type().equals(Action.MAIL))
						{
							bean.setErrorMessageCodes("BWAUG9015I");
							completionValue = UIParameters.FAILED;
							// Returns before bean.clear, so the entered values stay in the form.
							return;
						}
						// this is the name we want to update
						thisAction = thisE;
						break;
					}
				}

				// now complete the object and persist
            if ((desc != null) && !desc.equals(""))
					thisAction.setAction_description(desc);

            thisAction.setAction_type(Action.MAIL);

            // Persisted and synced first, so a new action has an ID for the addresses below to
            // reference.
            thisAction.persist();
            thisAction.sync();

				// delete all addresses for this ID and re-add them
				ActionSMTPAddress.deleteAllForID(thisAction.getAction_ID());

				// now add each address
				for (int i = addresses.length - 1; i >= 0; i--)
				{
					ActionSMTPAddress addr = new ActionSMTPAddress();
					addr.setEmail_address(addresses[i]);
					addr.setLocale(locales[i]);
					addr.setAction_ID(thisAction.getAction_ID());
					addr.persist();
               addr.sync();
				}

				// add the new uuids
				parameters.setOutputProperty("actionUUID", Integer.toString(thisAction.getAction_ID()));

				completionValue = UIParameters.SUCCESS;
			}
			catch (XtelaDBException e)
			{
				bean.setErrorMessageCodes("BWAUG0001E");
				if (LogService.isLogging)
					LogService.exceptionMessage(this, "persist()", e, "BWAUG0001E");
			}
			catch (Exception e)
			{
				bean.setErrorMessageCodes("BWAUG0000E");
				if (LogService.isLogging)
					LogService.exceptionMessage(this, "persist()", e, "BWAUG0000E");
			}

			// clear out the previous address info
			bean.clear();
		}
	}

	public PermissionFacade getPermission()
	{
		return new PermissionFacade("System", "createEventResponses");
	}

}
