package com.fenvoza.framework.utility;

/**
 * Stands in for the host platform's number helper.
 */
public class NumberUtil {
	public static boolean isLong(String str) {
		try {
			Long.parseLong(str);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}
}
