package com.fenvoza.framework;

import com.fenvoza.framework.data.Transaction;

/**
 * Stands in for the host platform: what belongs to the current thread.
 */
public class Current {
	private static final ThreadLocal<Transaction> transaction = ThreadLocal.withInitial(Transaction::new);

	public static Transaction getTransaction() {
		return transaction.get();
	}
}
