package com.fenvoza.framework.utility;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Stands in for the host platform's date helper.
 */
public class DateUtil {
	/**
	 * The date in the pattern given, or null for no date.
	 */
	public static String toString(Date date, String pattern) {
		return date == null ? null : new SimpleDateFormat(pattern).format(date);
	}
}
