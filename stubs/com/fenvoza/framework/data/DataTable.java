package com.fenvoza.framework.data;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Stands in for the host platform's data table: its rows in order, each a DataRow whose columns
 * are looked up whatever their case.
 */
public class DataTable extends ArrayList<DataRow> {
	private final List<String> columns = new ArrayList<>();

	public void insertColumn(String name) {
		columns.add(name);
		for (DataRow dr : this) {
			dr.put(name, null);
		}
	}

	public void insertColumns(String[] names) {
		for (String name : names) {
			insertColumn(name);
		}
	}

	public void insertRow(Object[] values) {
		DataRow dr = new DataRow();
		for (int i = 0; i < columns.size(); i++) {
			dr.put(columns.get(i), values[i]);
		}
		add(dr);
	}

	public boolean containsColumn(String name) {
		return columns.stream().anyMatch(name::equalsIgnoreCase);
	}

	public int getRowCount() {
		return size();
	}

	public Object get(int row, String column) {
		return get(row).get(column);
	}

	public String getString(int row, String column) {
		return get(row).getString(column);
	}

	public Date getDate(int row, String column) {
		return (Date) get(row, column);
	}
}
