package com.fenvoza.framework.collection;

import com.fenvoza.framework.utility.StringUtil;

import java.util.LinkedHashMap;

/**
 * Stands in for the host platform's map: a LinkedHashMap that keeps the order of its keys.
 */
public class Mapx<K, V> extends LinkedHashMap<K, V> {

	/**
	 * The value as a string, or null when there is none.
	 */
	public String getString(Object key) {
		V v = get(key);
		return v == null ? null : v.toString();
	}

	/**
	 * The value as a long, or 0 when there is none.
	 */
	public long getLong(Object key) {
		String v = getString(key);
		return StringUtil.isEmpty(v) ? 0 : Long.parseLong(v);
	}
}
