package com.fenvoza.contentcore;

import com.fenvoza.framework.collection.Mapx;

/**
 * Stands in for the host platform's content core. The page renderer is not here: its context is a
 * plain, empty map of variables.
 */
public class ContentCorePlugin {
	public static Mapx<String, Object> getStaticizeContext() {
		return new Mapx<>();
	}
}
