package com.fenvoza.platform.config;

/**
 * Stands in for the host platform's setting MailPort, read from the system property of that name.
 */
public class MailPort {
	public static String getValue() {
		return System.getProperty("MailPort", "25");
	}
}
