package com.fenvoza.platform.privilege;

import com.fenvoza.framework.collection.Mapx;
import com.fenvoza.framework.extend.IExtendItem;

/**
 * Stands in for the host platform: a menu and the rights it holds, registered with MenuPrivService.
 */
public abstract class AbstractMenuPriv implements IExtendItem {
	private final String menuID;
	private final String name;
	private final Mapx<String, String> items = new Mapx<>();

	public AbstractMenuPriv(String menuID, String name) {
		this.menuID = menuID;
		this.name = name;
	}

	public String getExtendItemID() {
		return menuID;
	}

	public String getExtendItemName() {
		return name;
	}

	public void addItem(String id, String name) {
		items.put(id, name);
	}

	public boolean hasItem(String id) {
		return items.containsKey(id);
	}
}
