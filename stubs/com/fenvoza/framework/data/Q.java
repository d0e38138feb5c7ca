package com.fenvoza.framework.data;

import com.fenvoza.framework.utility.StringUtil;

import java.util.Collections;

/**
 * Stands in for the host platform's short query builder, with where and in clauses.
 */
public class Q extends QueryBuilder {
	public Q(String sql, Object... params) {
		super(sql, params);
	}

	public Q() {
		super("");
	}

	public Q where() {
		append(" where");
		return this;
	}

	/**
	 * field in (...), one parameter for each of the comma-separated IDs.
	 */
	public Q in(String field, String ids) {
		Object[] values = StringUtil.splitEx(ids, ",");
		append(" " + field + " in (" + String.join(",", Collections.nCopies(values.length, "?")) + ")", values);
		return this;
	}
}
