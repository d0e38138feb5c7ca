package com.fenvoza.staticize.template;

import com.fenvoza.framework.collection.Mapx;
import com.fenvoza.framework.template.AbstractExecuteContext;

/**
 * Stands in for the host platform: a template's context, starting from the variables of the page
 * renderer's context.
 */
public class TemplateContext extends AbstractExecuteContext {
	public TemplateContext(Mapx<String, Object> staticizeContext) {
		variables.putAll(staticizeContext);
	}
}
