package com.fenvoza.framework.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Stands in for the host platform: JSON through Gson, times as yyyy-MM-dd HH:mm:ss.
 */
public class JSON {
	private static final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

	public static String toJSONString(Object o) {
		return gson.toJson(o);
	}
}
