package com.fenvoza.framework.utility;

import org.apache.commons.text.StringEscapeUtils;

import java.util.regex.Pattern;

/**
 * Stands in for the host platform's string helper.
 */
public class StringUtil {
	/**
	 * Splits on the separator taken literally, keeping empty entries; null gives none.
	 */
	public static String[] splitEx(String str, String separator) {
		return str == null ? new String[0] : str.split(Pattern.quote(separator), -1);
	}

	public static boolean isEmpty(String str) {
		return str == null || str.isEmpty();
	}

	/**
	 * Replaces each occurrence of the text taken literally; a null replacement removes it.
	 */
	public static String replaceEx(String str, String target, String replacement) {
		return str.replace(target, replacement == null ? "" : replacement);
	}

	/**
	 * Decodes HTML entities to the characters they stand for.
	 */
	public static String htmlDecode(String html) {
		return StringEscapeUtils.unescapeHtml4(html);
	}
}
