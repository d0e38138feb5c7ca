package com.fenvoza.framework.extend.plugin;

/**
 * Stands in for the host platform: a plug-in that the host starts when it loads and stops when it
 * shuts down.
 */
public abstract class AbstractPlugin {
	public abstract void start() throws PluginException;

	public abstract void stop() throws PluginException;
}
