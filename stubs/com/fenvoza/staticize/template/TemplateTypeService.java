package com.fenvoza.staticize.template;

import com.fenvoza.framework.extend.AbstractExtendService;

/**
 * Stands in for the host platform: holds the registered template types.
 */
public class TemplateTypeService extends AbstractExtendService<ITemplateType> {
}
