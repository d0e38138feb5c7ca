/*
 * Defines the Message template type, which is reported under the plugin ID com.fenvoza.Message and
 * supplies the execution context that message templates render with.
 */
package com.fenvoza.message.template;

import com.fenvoza.contentcore.ContentCorePlugin;
import com.fenvoza.framework.template.AbstractExecuteContext;
import com.fenvoza.staticize.template.ITemplateType;
import com.fenvoza.staticize.template.TemplateContext;

public class MessageTemplateType implements ITemplateType {
	public static final String ID = "Message";

	public String getExtendItemID() {
		return ID;
	}

	public String getExtendItemName() {
		return "消息模板";
	}

	/**
	 * The context wraps the content core's staticize context and exposes platformID to templates
	 * as the data variable PlatformID; dataID is not read.
	 */
	public AbstractExecuteContext getContext(long dataID, String platformID, boolean preview) {
		AbstractExecuteContext tc = new TemplateContext(ContentCorePlugin.getStaticizeContext());
		tc.addDataVariable("PlatformID", platformID);
		tc.setPreview(preview);
		return tc;
	}

	public String getPluginID() {
		return "com.fenvoza.Message";
	}
}
