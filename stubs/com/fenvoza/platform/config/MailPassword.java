package com.fenvoza.platform.config;

/**
 * Stands in for the host platform's setting MailPassword, read from the system property of that name.
 */
public class MailPassword {
	public static String getValue() {
		return System.getProperty("MailPassword", "");
	}
}
