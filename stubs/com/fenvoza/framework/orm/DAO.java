package com.fenvoza.framework.orm;

import com.fenvoza.framework.collection.Mapx;
import com.fenvoza.framework.data.DataRow;
import com.fenvoza.framework.data.Q;
import com.fenvoza.framework.data.QueryBuilder;
import com.fenvoza.framework.data.Transaction;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the host platform's DAO base: one row of a table, keyed by its ID column. Only the
 * columns that are set are written; an empty string is written as NULL.
 */
public abstract class DAO<T extends DAO<T>> {
	private final String table;
	private final String[] columns;
	private final Mapx<String, Object> values = new Mapx<>();

	protected DAO(String table, String... columns) {
		this.table = table;
		this.columns = columns;
	}

	protected Object get(String column) {
		return values.get(column);
	}

	protected void set(String column, Object value) {
		values.put(column, "".equals(value) ? null : value);
	}

	/**
	 * Sets each column that the map holds, its key matched whatever its case.
	 */
	public void setValue(Map<String, Object> map) {
		for (Map.Entry<String, Object> e : map.entrySet()) {
			for (String column : columns) {
				if (column.equalsIgnoreCase(e.getKey())) {
					set(column, e.getValue());
				}
			}
		}
	}

	/**
	 * Reads the row of the ID set; false when there is none.
	 */
	public boolean fill() {
		List<DataRow> rows = new QueryBuilder("select * from " + table + " where ID=?", values.get("ID")).executeDataTable();
		if (rows.isEmpty()) {
			return false;
		}
		setValue(rows.get(0));
		return true;
	}

	public Mapx<String, Object> toMapx() {
		Mapx<String, Object> map = new Mapx<>();
		for (String column : columns) {
			map.put(column, values.get(column));
		}
		return map;
	}

	public boolean insert() {
		Transaction tran = new Transaction();
		tran.insert(this);
		return tran.commit();
	}

	@SuppressWarnings("unchecked")
	public DAOSet<T> query(Q q) {
		DAOSet<T> set = new DAOSet<>();
		for (DataRow dr : new QueryBuilder("select * from " + table + q.getSQL(), q.getParams().toArray()).executeDataTable()) {
			try {
				T dao = (T) getClass().getDeclaredConstructor().newInstance();
				dao.setValue(dr);
				set.add(dao);
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}
		return set;
	}

	public QueryBuilder insertQuery() {
		return new QueryBuilder("insert into " + table + " (" + String.join(",", values.keySet()) + ") values ("
				+ String.join(",", Collections.nCopies(values.size(), "?")) + ")", values.values().toArray());
	}

	public QueryBuilder updateQuery() {
		return new QueryBuilder("update " + table + " set " + String.join("=?,", values.keySet()) + "=? where ID=?",
				values.values().toArray()).append("", values.get("ID"));
	}

	public QueryBuilder deleteQuery() {
		return new QueryBuilder("delete from " + table + " where ID=?", values.get("ID"));
	}
}
