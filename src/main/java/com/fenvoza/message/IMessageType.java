package com.fenvoza.message;

import com.fenvoza.framework.extend.IExtendItem;

/**
 * 消息类型
 * 
 * 
 */
public interface IMessageType extends IExtendItem {

	/**
	 * 发送消息
	 * 
	 * @param subject
	 *            标题
	 * @param content
	 *            内容
	 * @param fromUser
	 *            发送者
	 * @param toUser
	 *            接收者
	 * @return 是否发送成功
	 */
	public boolean send(String subject, String content, String fromUser,
			String toUser);
}
