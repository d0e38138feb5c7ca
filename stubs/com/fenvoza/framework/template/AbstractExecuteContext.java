package com.fenvoza.framework.template;

import com.fenvoza.framework.collection.Mapx;

/**
 * Stands in for the host platform: the variables and the preview flag that a template runs with.
 */
public abstract class AbstractExecuteContext {
	protected final Mapx<String, Object> variables = new Mapx<>();
	private boolean preview;

	public void addDataVariable(String name, Object value) {
		variables.put(name, value);
	}

	public Object getDataVariable(String name) {
		return variables.get(name);
	}

	public boolean isPreview() {
		return preview;
	}

	public void setPreview(boolean preview) {
		this.preview = preview;
	}
}
