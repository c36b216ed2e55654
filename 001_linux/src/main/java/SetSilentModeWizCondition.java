import com.installshield.product.service.product.ProductService;
import com.installshield.wizard.WizardBeanCondition;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizard.WizardUI;
import com.installshield.wizard.awt.AWTWizardUI;
import com.installshield.wizard.console.ConsoleWizardUI;
import com.installshield.wizard.service.ServiceException;
import com.installshield.wizard.service.log.LogService;

import java.util.ResourceBundle;

/**
 * Checks the wizard's user interface type
 * and sets whether the install is silent or not
 */
public class SetSilentModeWizCondition extends WizardBeanCondition {
	
    private boolean isSilentMode = false;
	/** Internationalization */
    private ResourceBundle rBundle = ResourceBundle.getBundle("TWS_InstallBundle");
	private ProductService prodService = null;

	/**
	 * Sets the silent mode property; the condition is always true
	 * @return true
	 */
	public boolean evaluateTrueCondition() {
		writeLog("SetSilentModeWizCondition.evaluateTrueCondition()...entering...");

		try {
			prodService = (ProductService)getWizardBean().getServices().getService("productService");
			setSilentMode(prodService);
			return true;
		}
		catch( Exception e ) {
			e.printStackTrace();
			logEvent( this, "err", e.toString() );
			// Errors are logged and still give true, so the outcome never depends on whether
			// silentMode was stored.
			return true;
		}
	    
	}

	/**
	 * Returns the default name of this bean
	 */
	public String defaultName() {
		return "Set Silent Mode Property Wiz Condition";
	}

	/**
	 * This method describes this class
	 * @return String A description of this class
	 */
	public String describe() {
		return "This bean will set rootBeanID.silentMode property to true/false";
	}

	/**
	 * Registers the services this bean requires
	 */
	public void build(WizardBuilderSupport builder) {
		try 
		{
			builder.putRequiredService("logService");
			builder.putRequiredService("productService");

		} 
		catch (Exception ex) 
		{
			logEvent(this, "err", ex);
		}
	}

	/**
	 * Only ServiceException is caught here. Other exceptions reach evaluateTrueCondition, which
	 * still returns true.
	 */
	private void setSilentMode(ProductService prodService) {

		Boolean x = null;
		String tree = null;

		// only a UI that is neither AWT nor console counts as silent
		WizardUI ui = getWizardBean().getWizard().getUI();
		// A null UI also fails both instanceof tests and so counts as silent.
		if (ui instanceof AWTWizardUI)		x = new Boolean(false);		
		else if (ui instanceof ConsoleWizardUI)	x = new Boolean(false);
		else x = new Boolean(true);

		try 
		{
			tree = prodService.getProductTreeRoot("/product.xml");
			writeLog("SetSilentModeWizCondition.setSilentMode() setting: "+tree+"="+x.booleanValue());
			// Stored as a Boolean object on the root bean of /product.xml, which other beans read
			// as silentMode.
			prodService.setProductBeanProperty("/product.xml",tree,"silentMode", x); 
		} 
		catch (ServiceException e) 
		{
			logEvent(this,
			"err", 
			"SetSilentModeWizConditionWizCondition().setSilentMode(): Errors setting bean "+tree+e.toString()); 
				System.out.println("SetSilentModeWizConditionWizCondition().setSilentMode(): Errors setting bean "+tree+e.toString());
		} 
	}

    private boolean consoleOutputEnabled=false;
    public void setConsoleOutputEnabled(boolean enable)
    {
	consoleOutputEnabled=enable;
    }
    public boolean getConsoleOutputEnabled()
    {
	return consoleOutputEnabled;
    }
    
    private void writeLog(String msg)
    {
	try{
	    ((LogService)getWizardBean().getServices().getService("logService")).writeToOutput(msg);
	    if (consoleOutputEnabled){System.out.println(msg);}
	}
	catch(ServiceException e)
	    {
		System.out.println(e);
	    }
    }
    
}
