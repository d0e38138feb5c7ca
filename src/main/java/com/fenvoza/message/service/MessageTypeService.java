/*
 * Gives access to the registered message types through a shared instance. It lists all of them as
 * a Value/Text table, and adds readable names beside a column that holds message type IDs.
 */
package com.fenvoza.message.service;

import com.fenvoza.framework.data.DataRow;
import com.fenvoza.framework.data.DataTable;
import com.fenvoza.framework.extend.AbstractExtendService;
import com.fenvoza.message.IMessageType;

import java.util.List;

/**
 * 
 * 消息类型
 * 
 */
public class MessageTypeService extends
		AbstractExtendService<IMessageType> {
	public static MessageTypeService getInstance() {
		return (MessageTypeService) findInstance(MessageTypeService.class);
	}

	public static DataTable getMessageTypes() {
		List<IMessageType> messageTypes = getInstance().getAll();
		DataTable dt = new DataTable();
		// Columns are Value and Text, unlike the ID and Name columns of the business type list.
		dt.insertColumns(new String[] { "Value", "Text" });
		for (IMessageType messageType : messageTypes) {
			dt.insertRow(new Object[] { messageType.getExtendItemID(),
					messageType.getExtendItemName() });
		}
		return dt;
	}

	public static void decode(DataTable dt, String columnName) {
		// For column Type the names go into TypeName: a row holding Email gets Email, and an
		// unregistered ID is copied as it is.
		String newColumnName = columnName + "Name";
		if (!dt.containsColumn(newColumnName)) {
			dt.insertColumn(newColumnName);
		}
		for (DataRow dr : dt) {
			String v = dr.getString(columnName);
			IMessageType mt = MessageTypeService.getInstance()
					.get(v);
			if (mt != null) {
				dr.set(newColumnName, mt.getExtendItemName());
			} else {
				dr.set(newColumnName, v);
			}
		}
	}
}
