/*
 * Maps one row of the ZCMessageLog message log table onto the DAO base class. The constructor
 * hands over the table name and its column names, and each setter writes a column through set
 * under that same name. getSiteID is the one reader. ID can be set from a long or from its text.
 */
package com.fenvoza.schema;

import com.fenvoza.framework.orm.DAO;

import java.util.Date;

/**
 * 消息日志表 ZCMessageLog
 * 
 */
public class ZCMessageLog extends DAO<ZCMessageLog> {

	public ZCMessageLog() {
		super("ZCMessageLog", "ID", "Type", "BusinessType", "Title", "Content", "ToUser", "ToUserType", "FromUser",
				"FromUserType", "Status", "SiteID", "AddTime", "AddUser");
	}

	public void setID(long ID) {
		set("ID", ID);
	}

	public void setID(String ID) {
		set("ID", ID);
	}

	public void setType(String type) {
		set("Type", type);
	}

	public void setBusinessType(String businessType) {
		set("BusinessType", businessType);
	}

	public void setTitle(String title) {
		set("Title", title);
	}

	public void setContent(String content) {
		set("Content", content);
	}

	public void setToUser(String toUser) {
		set("ToUser", toUser);
	}

	public void setToUserType(String toUserType) {
		set("ToUserType", toUserType);
	}

	public void setFromUser(String fromUser) {
		set("FromUser", fromUser);
	}

	public void setFromUserType(String fromUserType) {
		set("FromUserType", fromUserType);
	}

	public void setStatus(String status) {
		set("Status", status);
	}

	public long getSiteID() {
		// If get gives null, the unboxing throws NullPointerException; a value held as another
		// type, such as Integer, makes the cast throw ClassCastException.
		return (Long) get("SiteID");
	}

	public void setSiteID(long siteID) {
		set("SiteID", siteID);
	}

	public void setAddTime(Date addTime) {
		set("AddTime", addTime);
	}

	public void setAddUser(String addUser) {
		set("AddUser", addUser);
	}
}
