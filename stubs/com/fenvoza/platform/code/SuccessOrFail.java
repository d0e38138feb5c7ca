package com.fenvoza.platform.code;

import com.fenvoza.framework.data.DataRow;
import com.fenvoza.framework.data.DataTable;

/**
 * Stands in for the host platform's code table of S (success) and F (failure).
 */
public class SuccessOrFail {
	/**
	 * Sets the column's name, columnName + "Name", for each row; other values are copied unchanged.
	 */
	public static void decode(DataTable dt, String columnName) {
		if (!dt.containsColumn(columnName + "Name")) {
			dt.insertColumn(columnName + "Name");
		}
		for (DataRow dr : dt) {
			String v = dr.getString(columnName);
			dr.set(columnName + "Name", "S".equals(v) ? "成功" : "F".equals(v) ? "失败" : v);
		}
	}
}
