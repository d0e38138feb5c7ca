package com.fenvoza.framework.data;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stands in for the host platform's query builder: SQL with its parameters, run over JDBC against
 * the database that the DatabaseURL setting names (H2 in memory by default). The first connection
 * runs schema.sql from the class path.
 */
public class QueryBuilder {
	private static boolean schemaReady;

	private final StringBuilder sql;
	private final List<Object> params = new ArrayList<>();

	public QueryBuilder(String sql, Object... params) {
		this.sql = new StringBuilder(sql);
		this.params.addAll(Arrays.asList(params));
	}

	public QueryBuilder append(String part, Object... params) {
		sql.append(part);
		this.params.addAll(Arrays.asList(params));
		return this;
	}

	public String getSQL() {
		return sql.toString();
	}

	public List<Object> getParams() {
		return params;
	}

	public DataTable executeDataTable() {
		try (Connection conn = getConnection()) {
			return executeDataTable(conn);
		} catch (SQLException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
	}

	/**
	 * Runs the SQL on the connection given; a statement that gives no rows gives an empty table.
	 */
	public DataTable executeDataTable(Connection conn) throws SQLException {
		try (PreparedStatement ps = conn.prepareStatement(getSQL())) {
			for (int i = 0; i < params.size(); i++) {
				ps.setObject(i + 1, params.get(i));
			}
			DataTable dt = new DataTable();
			if (ps.execute()) {
				ResultSet rs = ps.getResultSet();
				int count = rs.getMetaData().getColumnCount();
				for (int i = 1; i <= count; i++) {
					dt.insertColumn(rs.getMetaData().getColumnLabel(i));
				}
				while (rs.next()) {
					Object[] values = new Object[count];
					for (int i = 0; i < count; i++) {
						values[i] = rs.getObject(i + 1);
					}
					dt.insertRow(values);
				}
			}
			return dt;
		}
	}

	/**
	 * One page of the rows; pageIndex counts from 0.
	 */
	public DataTable executePagedDataTable(int pageSize, int pageIndex) {
		return new QueryBuilder(getSQL() + " limit ? offset ?", params.toArray()).append("", pageSize, pageSize * pageIndex)
				.executeDataTable();
	}

	/**
	 * The first column of the first row, or null when there is no row.
	 */
	public String executeString() {
		DataTable dt = executeDataTable();
		Object v = dt.getRowCount() == 0 ? null : dt.get(0).values().iterator().next();
		return v == null ? null : v.toString();
	}

	public static synchronized Connection getConnection() throws SQLException {
		Connection conn = DriverManager.getConnection(System.getProperty("DatabaseURL",
				"jdbc:h2:mem:message;DB_CLOSE_DELAY=-1;DATABASE_TO_UPPER=FALSE;CASE_INSENSITIVE_IDENTIFIERS=TRUE"));
		if (!schemaReady) {
			try (InputStream in = QueryBuilder.class.getResourceAsStream("/schema.sql")) {
				for (String ddl : new String(in.readAllBytes(), StandardCharsets.UTF_8).split(";")) {
					if (!ddl.isBlank()) {
						conn.createStatement().execute(ddl);
					}
				}
			} catch (IOException e) {
				throw new SQLException(e);
			}
			schemaReady = true;
		}
		return conn;
	}
}
