/*
 * Holds one message request: the message type ID, the business type ID, the sender, a
 * comma-separated recipient list and a parameter map. Build it with the full constructor, or with
 * the no-argument one plus the setters.
 */
package com.fenvoza.message.bl;

import com.fenvoza.framework.collection.Mapx;

/**
 * 
 * 消息实例化对象
 * 
 */
public class Message {
	private String messagetype;// 类型
	private String businesstype;// 业务类型
	private String fromUser;// 发送者
	private String toUser;// 接收者
	/**
	 * MessageBL.sendMessage reads SiteID from this map and writes Content into it, so it must be
	 * non-null and writable before sending.
	 */
	private Mapx<String, Object> param;// 业务数据

	public Message() {

	}

	/**
	 * 消息实力化对象构造函数
	 * 
	 * @param messagetype
	 *            消息类型
	 * @param businesstype
	 *            业务类型
	 * @param fromUser
	 *            消息发送方
	 * @param toUser
	 *            消息接收方
	 * @param param
	 *            业务数据
	 * 
	 */
	public Message(String messagetype, String businesstype, String fromUser,
			String toUser, Mapx<String, Object> param) {
		this.messagetype = messagetype;
		this.businesstype = businesstype;
		this.fromUser = fromUser;
		this.toUser = toUser;
		this.param = param;
	}

	public String getMessagetype() {
		return messagetype;
	}

	public void setMessagetype(String messagetype) {
		this.messagetype = messagetype;
	}

	public String getBusinesstype() {
		return businesstype;
	}

	public void setBusinesstype(String businesstype) {
		this.businesstype = businesstype;
	}

	public String getFromUser() {
		return fromUser;
	}

	public void setFromUser(String fromUser) {
		this.fromUser = fromUser;
	}

	public String getToUser() {
		return toUser;
	}

	public void setToUser(String toUser) {
		this.toUser = toUser;
	}

	public Mapx<String, Object> getParam() {
		return param;
	}

	public void setParam(Mapx<String, Object> param) {
		this.param = param;
	}

}
