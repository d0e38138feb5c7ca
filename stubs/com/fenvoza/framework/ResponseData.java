package com.fenvoza.framework;

import com.fenvoza.framework.collection.Mapx;

/**
 * Stands in for the host platform: what a UI method answers, returned to the screen as JSON.
 */
public class ResponseData extends Mapx<String, Object> {
	public void setSuccessMessage(String message) {
		put("_Status", 1);
		put("_Message", message);
	}

	public void setFailedMessage(String message) {
		put("_Status", 0);
		put("_Message", message);
	}
}
