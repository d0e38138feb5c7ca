/*
 * Fills the send-message dialog from an existing ZCMessageLog row, putting all its fields into the
 * response only when ID is numeric, the row exists and it belongs to the current site.
 */
package com.fenvoza.message.ui;

import com.fenvoza.contentcore.bl.SiteBL;
import com.fenvoza.framework.UIFacade;
import com.fenvoza.framework.annotation.Alias;
import com.fenvoza.framework.annotation.Priv;
import com.fenvoza.framework.utility.NumberUtil;
import com.fenvoza.schema.ZCMessageLog;

@Alias("SendMessage")
public class SendMessageUI extends UIFacade {
	
	/**
	 * 编辑模式打开初始化
	 */
	@Priv
	public void initDialog(){
		if(NumberUtil.isLong($V("ID"))){
			ZCMessageLog messageLog = new ZCMessageLog();
			messageLog.setID($V("ID"));
			if(messageLog.fill() && messageLog.getSiteID() == SiteBL.getCurrentSite()){
				Response.putAll(messageLog.toMapx());
			}
		}

	}
}
