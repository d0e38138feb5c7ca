package com.fenvoza.framework.extend;

/**
 * Stands in for the host platform: an item that a plug-in registers with an extend service.
 */
public interface IExtendItem {
	public String getExtendItemID();

	public String getExtendItemName();
}
