package com.fenvoza.contentcore.task;

/**
 * Stands in for the host platform: a mail job that EmailSendThreadPool runs.
 */
public abstract class EmailSendTask {
	private final String type;
	private final String ID;

	public EmailSendTask(String type, String ID) {
		this.type = type;
		this.ID = ID;
	}

	public abstract void execute();
}
