/*
 * Registers the message template menu privilege, Message.Template, with Add, Edit and Delete
 * action items; each item ID is the menu ID plus a suffix.
 */
package com.fenvoza.message.privilege;

import com.fenvoza.platform.privilege.AbstractMenuPriv;

/**
 * 
 * 消息菜单
 * 
 */
public class MessageMenuPriv extends AbstractMenuPriv {
	public static final String MenuID = "Message.Template";

	public static final String Edit = MenuID + ".Edit";
	public static final String Delete = MenuID + ".Delete";
	public static final String Add = MenuID + ".Add";

	public MessageMenuPriv() {
		super(MenuID, null);
		addItem(Add, "@{Common.New}");
		addItem(Edit, "@{Common.Edit}");
		addItem(Delete, "@{Common.Delete}");
	}
}
