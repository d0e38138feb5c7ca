package com.fenvoza.contentcore.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stands in for the host platform: runs the added mail jobs one after another on a background
 * thread.
 */
public class EmailSendThreadPool {
	private static final EmailSendThreadPool instance = new EmailSendThreadPool();

	private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
		Thread thread = new Thread(r, "EmailSend");
		thread.setDaemon(true);
		return thread;
	});

	public static EmailSendThreadPool getInstance() {
		return instance;
	}

	public void addTask(EmailSendTask task) {
		executor.execute(task::execute);
	}
}
