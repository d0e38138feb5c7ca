/*
 * Registers the message log menu privilege, Message.MessageManager, with a single Delete action
 * item under it.
 */
package com.fenvoza.message.privilege;

import com.fenvoza.platform.privilege.AbstractMenuPriv;

/**
 * 
 * 消息日志
 * 
 */
public class MessageLogPriv extends AbstractMenuPriv {
	public static final String MenuID = "Message.MessageManager";

	public static final String Delete = MenuID + ".Delete";

	public MessageLogPriv() {
		super(MenuID, null);
		addItem(Delete, "@{Common.Delete}");
	}
}
