package com.fenvoza.staticize.template;

import com.fenvoza.framework.extend.IExtendItem;
import com.fenvoza.framework.template.AbstractExecuteContext;

/**
 * Stands in for the host platform: a kind of template that a plug-in renders.
 */
public interface ITemplateType extends IExtendItem {
	public AbstractExecuteContext getContext(long dataID, String platformID, boolean preview);

	public String getPluginID();
}
