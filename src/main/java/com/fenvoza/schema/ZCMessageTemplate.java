/*
 * Maps a ZCMessageTemplate row through the DAO base class: the constructor names the table and its
 * columns, and the setters write the ID, SendTime, site, and add and modify audit columns by name.
 */
package com.fenvoza.schema;

import com.fenvoza.framework.orm.DAO;

import java.util.Date;

/**
 * 消息模板表 ZCMessageTemplate
 * 
 */
public class ZCMessageTemplate extends DAO<ZCMessageTemplate> {

	public ZCMessageTemplate() {
		super("ZCMessageTemplate", "ID", "Type", "BusinessType", "Title", "Content", "SendTime", "SiteID", "AddTime",
				"AddUser", "ModifyTime", "ModifyUser");
	}

	public void setID(long ID) {
		set("ID", ID);
	}

	public void setID(String ID) {
		set("ID", ID);
	}

	public void setSendTime(String sendTime) {
		set("SendTime", sendTime);
	}

	public long getSiteID() {
		// As in ZCMessageLog, a null value fails the unboxing and a value that is not a Long fails
		// the cast.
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

	public void setModifyTime(Date modifyTime) {
		set("ModifyTime", modifyTime);
	}

	public void setModifyUser(String modifyUser) {
		set("ModifyUser", modifyUser);
	}
}
