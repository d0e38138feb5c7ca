package com.fenvoza.platform.config;

/**
 * Stands in for the host platform's setting MailUserName, read from the system property of that name.
 */
public class MailUserName {
	public static String getValue() {
		return System.getProperty("MailUserName", "message@localhost");
	}
}
