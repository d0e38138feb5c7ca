package com.fenvoza.framework;

/**
 * Stands in for the host platform: the signed-in user, from the settings UserName and UserType.
 */
public class User {
	public static String getUserName() {
		return System.getProperty("UserName", "admin");
	}

	public static String getType() {
		return System.getProperty("UserType", "Backend");
	}
}
