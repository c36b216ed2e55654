/*
 * Validates an input list by passing the request array named by applyKey to a throwaway
 * CrawlerTaskParameters or CrawlerTaskConstraints setter, and treating MaxFieldExceededException
 * as invalid. The candidate string is never read, and a key matching none of the five names always
 * passes.
 */
package com.syrerio.xtela.crawler.ui.util;

import com.syrerio.xtela.core.objectmodel.crawler.CrawlerTaskConstraints;
import com.syrerio.xtela.core.objectmodel.crawler.CrawlerTaskParameters;
import com.syrerio.xtela.core.objectmodel.kernel.MaxFieldExceededException;
import com.syrerio.xtela.core.ui.util.IUserInputValidator;
import com.syrerio.xtela.core.ui.web.task.UIParameters;

/**
 * Validator checking that the list named by applyKey does not exceed the
 * maximum field length of the crawler task parameters or constraints.
 *
 */
public class CrawlerMaxlengthValidator implements IUserInputValidator
{
	/**
	 * Chooses both the request array and the setter; it is compared with equals, so a null key
	 * throws NullPointerException in isValid.
	 */
	public String applyKey;


	public CrawlerMaxlengthValidator(String applyKey)
	{
		this.applyKey = applyKey;
	}


	/**
	 * An empty key matches no branch, so isValid returns true.
	 */
	private CrawlerMaxlengthValidator()
	{
		applyKey = "";
	}

	public boolean isValid(String candidate, UIParameters parameters)
	{
		boolean retVal = true;

		CrawlerTaskParameters taskParam = new CrawlerTaskParameters();
		CrawlerTaskConstraints taskConstraint = new CrawlerTaskConstraints();

		String[] array = null;
		
		try 
		{
			// The length check happens inside the setter; only its MaxFieldExceededException turns
			// the result into false.
			if(applyKey.equals("domainList"))
			{
				array = parameters.getArray("domainList");
				taskParam.setDomainList(array);
			}

			if(applyKey.equals("realmList"))
			{
				array = parameters.getArray("realmList");
				taskParam.setRealmList(array);
			}

			if(applyKey.equals("userExclusionsList"))
			{
				array = parameters.getArray("userExclusionsList");
				taskParam.setUserExclusions(array);
			}

			if(applyKey.equals("verificationList"))
			{
				array = parameters.getArray("verificationList");
				taskConstraint.setVerificationList(array);
			}

			if(applyKey.equals("constraintList"))
			{
				array = parameters.getArray("constraintList");
				taskConstraint.setConstraintList(array);
			}
		}
		catch (MaxFieldExceededException e)
		{
			return false;
		}

		parameters = null;
		taskConstraint = null;
		taskParam = null;

		return retVal;
	}
}
