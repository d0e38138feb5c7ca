/*
 * Delivers a message as email. send HTML-decodes the content and packs the recipient, sender name,
 * subject, body and the mail server settings from platform config into one map. It then hands that
 * map to Mail.sendSimpleEmail.
 */
package com.fenvoza.message.item;

import com.fenvoza.framework.collection.Mapx;
import com.fenvoza.framework.utility.StringUtil;
import com.fenvoza.message.IMessageType;
import com.fenvoza.platform.config.MailHost;
import com.fenvoza.platform.config.MailPassword;
import com.fenvoza.platform.config.MailPort;
import com.fenvoza.platform.config.MailUserName;
import com.fenvoza.platform.util.Mail;

/**
 * 
 * 电子邮件消息类型
 * 
 */
public class EmailMessageType implements IMessageType {
	public static final String ID = "Email";

	@Override
	public String getExtendItemID() {
		return ID;
	}

	@Override
	public String getExtendItemName() {
		return "Email";
	}

	/**
	 * 发送電子邮件
	 * 
	 * @param title
	 *            邮件标题
	 * @param content
	 *            邮件内容
	 * @param fromUser
	 *            发件人
	 * @param toUser
	 *            收件人
	 * @return 是否发送成功
	 */
	public boolean send(String title, String content, String fromUser, String toUser) {
		content = StringUtil.htmlDecode(content);

		Mapx<String, String> emailMap = new Mapx<String, String>();
		emailMap.put("ToUser", toUser);
		// The sender is passed as the display name under RealName, not as a from address.
		emailMap.put("RealName", fromUser);
		emailMap.put("Subject", title);
		emailMap.put("Content", content);
		emailMap.put("mail.host", MailHost.getValue());
		emailMap.put("mail.username", MailUserName.getValue());
		emailMap.put("mail.password", MailPassword.getValue());
		emailMap.put("mail.port", MailPort.getValue());

		// Any result other than the string success, including null, counts as a failure, which
		// makes MessageBL retry once.
		return "success".equals(Mail.sendSimpleEmail(emailMap));
	}

}
