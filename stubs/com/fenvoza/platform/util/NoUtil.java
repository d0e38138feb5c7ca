package com.fenvoza.platform.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the host platform's numbering: the next number of each kind of ID, counted from 1
 * while the host runs.
 */
public class NoUtil {
	private static final Map<String, Long> maxIDs = new ConcurrentHashMap<>();

	public static long getMaxID(String kind) {
		return maxIDs.merge(kind, 1L, Long::sum);
	}
}
