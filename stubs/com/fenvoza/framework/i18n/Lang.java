package com.fenvoza.framework.i18n;

/**
 * Stands in for the host platform: no language files here, so a text is its key.
 */
public class Lang {
	public static String get(String key) {
		return key;
	}
}
