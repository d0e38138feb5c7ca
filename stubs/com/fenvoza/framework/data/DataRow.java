package com.fenvoza.framework.data;

import com.fenvoza.framework.collection.Mapx;

/**
 * Stands in for the host platform's data row: column names are matched whatever their case.
 */
public class DataRow extends Mapx<String, Object> {

	@Override
	public Object get(Object column) {
		return super.get(column(column.toString()));
	}

	public void set(String column, Object value) {
		put(column(column), value);
	}

	private String column(String name) {
		return keySet().stream().filter(name::equalsIgnoreCase).findFirst().orElse(name);
	}
}
