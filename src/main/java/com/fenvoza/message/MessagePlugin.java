/*
 * Plugin entry registered under the ID com.fenvoza.Message; its start and stop methods are both
 * empty.
 */
package com.fenvoza.message;

import com.fenvoza.framework.extend.plugin.AbstractPlugin;
import com.fenvoza.framework.extend.plugin.PluginException;

public class MessagePlugin extends AbstractPlugin {
	public static final String ID = "com.fenvoza.Message";

	public MessagePlugin() {
	}

	public void start() throws PluginException {
	}

	public void stop() throws PluginException {
	}
}
