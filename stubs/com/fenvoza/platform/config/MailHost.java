package com.fenvoza.platform.config;

/**
 * Stands in for the host platform's setting MailHost, read from the system property of that name.
 */
public class MailHost {
	public static String getValue() {
		return System.getProperty("MailHost", "localhost");
	}
}
