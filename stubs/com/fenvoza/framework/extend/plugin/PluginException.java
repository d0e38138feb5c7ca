package com.fenvoza.framework.extend.plugin;

/**
 * Stands in for the host platform: a plug-in failed to start or stop.
 */
public class PluginException extends Exception {
}
