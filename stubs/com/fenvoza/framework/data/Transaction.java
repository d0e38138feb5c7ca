package com.fenvoza.framework.data;

import com.fenvoza.framework.orm.DAO;
import com.fenvoza.framework.orm.DAOSet;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the host platform's transaction: queues DAO work and runs it in one JDBC
 * transaction on commit. Deleted rows are not backed up.
 */
public class Transaction {
	private final List<QueryBuilder> queries = new ArrayList<>();

	public void insert(DAO<?> dao) {
		queries.add(dao.insertQuery());
	}

	public void update(DAO<?> dao) {
		queries.add(dao.updateQuery());
	}

	public void deleteAndBackup(DAOSet<?> set) {
		for (DAO<?> dao : set) {
			queries.add(dao.deleteQuery());
		}
	}

	/**
	 * Runs the queued work and empties the queue; false when any of it failed, and then
	 * none of it stays (the connection closes uncommitted).
	 */
	public boolean commit() {
		try (Connection conn = QueryBuilder.getConnection()) {
			conn.setAutoCommit(false);
			for (QueryBuilder qb : queries) {
				qb.executeDataTable(conn);
			}
			conn.commit();
			return true;
		} catch (SQLException e) {
			return false;
		} finally {
			queries.clear();
		}
	}
}
