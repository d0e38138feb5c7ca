package com.fenvoza.platform.privilege;

import com.fenvoza.framework.extend.AbstractExtendService;

/**
 * Stands in for the host platform: holds the registered menu privileges.
 */
public class MenuPrivService extends AbstractExtendService<AbstractMenuPriv> {
}
