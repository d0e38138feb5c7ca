package com.fenvoza.framework.i18n;

/**
 * Stands in for the host platform: no language files here, so a text is its key.
 */
public class LangMapping {
	public static String get(String key) {
		return Lang.get(key);
	}
}
