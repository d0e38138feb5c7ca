package com.fenvoza.framework.utility;

import java.util.Map;

/**
 * Stands in for the host platform's object helper.
 */
public class ObjectUtil {
	/**
	 * True for null, an empty string and an empty map.
	 */
	public static boolean empty(Object o) {
		return o == null || (o instanceof Map ? ((Map<?, ?>) o).isEmpty() : o.toString().isEmpty());
	}

	public static boolean notEmpty(Object o) {
		return !empty(o);
	}
}
