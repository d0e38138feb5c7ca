package com.fenvoza.contentcore.bl;

/**
 * Stands in for the host platform: the site of the signed-in user, from the setting SiteID.
 */
public class SiteBL {
	public static long getCurrentSite() {
		return Long.getLong("SiteID", 1);
	}
}
