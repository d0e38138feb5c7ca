package com.fenvoza.platform.util;

import com.fenvoza.framework.collection.Mapx;
import com.fenvoza.framework.utility.StringUtil;

import jakarta.mail.Message;
import jakarta.mail.MessagingException;
import jakarta.mail.Session;
import jakarta.mail.Transport;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeMessage;

import java.io.UnsupportedEncodingException;
import java.util.Properties;

/**
 * Stands in for the host platform's mail helper: sends through SMTP with angus-mail.
 */
public class Mail {
	/**
	 * Sends an HTML mail to ToUser from the mail account, RealName as the sender's name; logs in
	 * when a password is set. Gives "success", or the error's message.
	 */
	public static String sendSimpleEmail(Mapx<String, String> map) {
		Properties props = new Properties();
		props.put("mail.smtp.host", map.getString("mail.host"));
		props.put("mail.smtp.port", map.getString("mail.port"));
		try {
			MimeMessage message = new MimeMessage(Session.getInstance(props));
			message.setFrom(new InternetAddress(map.getString("mail.username"), map.getString("RealName"), "UTF-8"));
			message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(map.getString("ToUser")));
			message.setSubject(map.getString("Subject"), "UTF-8");
			message.setContent(map.getString("Content"), "text/html;charset=UTF-8");
			if (StringUtil.isEmpty(map.getString("mail.password"))) {
				Transport.send(message);
			} else {
				Transport.send(message, map.getString("mail.username"), map.getString("mail.password"));
			}
			return "success";
		} catch (MessagingException | UnsupportedEncodingException e) {
			return e.getMessage();
		}
	}
}
