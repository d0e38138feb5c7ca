package com.fenvoza.framework;

import com.fenvoza.framework.collection.Mapx;

/**
 * Stands in for the host platform: the base of the UI classes that the admin screens call, with
 * the request's form fields and the response.
 */
public abstract class UIFacade {
	protected Mapx<String, Object> Request = new Mapx<>();
	protected ResponseData Response = new ResponseData();

	protected String $V(String name) {
		return Request.getString(name);
	}

	protected long $L(String name) {
		return Request.getLong(name);
	}

	protected void $S(String name, Object value) {
		Response.put(name, value);
	}

	protected void success(String message) {
		Response.setSuccessMessage(message);
	}

	protected void fail(String message) {
		Response.setFailedMessage(message);
	}
}
