package com.syrerio.xtela.core.ui.web.task;

/**
 * Methods implemented by UI subtasks.
 */
public interface ISubtask
{
	/**
	 * Populates the subtask's bean.
	 */
	public void populateBean();

	/**
	 * Gets the NameKey attribute of the ISubtask object.
	 * This name is a resource bundle key not a direct subtask name.
	 *
	 * @return The NameKey value.
	 */
	public String getTabNameKey();

	/**
	 * Gets the resource bundle name of the tab.
	 */
	public String getTabBundleName();
}
