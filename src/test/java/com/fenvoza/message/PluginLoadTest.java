/*
 * Checks what the host registered from plugin.xml for the plug-in: the message and business types
 * that the MessageTemplate UI lists, and the execute context of the Message template type.
 */
package com.fenvoza.message;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fenvoza.framework.extend.AbstractExtendService;
import com.fenvoza.framework.template.AbstractExecuteContext;
import com.fenvoza.staticize.template.ITemplateType;
import com.fenvoza.staticize.template.TemplateTypeService;
import com.google.gson.JsonObject;

import org.junit.jupiter.api.Test;

class PluginLoadTest extends HostCalls {

	@Test
	void registeredTypesAreListed() throws Exception {
		JsonObject row = call("MessageTemplate.getMessageTypes").getAsJsonArray("Data").get(0).getAsJsonObject();
		assertEquals("Email", row.get("Value").getAsString());
		row = call("MessageTemplate.getBusinessTypes").getAsJsonArray("Data").get(0).getAsJsonObject();
		assertEquals("CustomFormSubmitEmailBusiness", row.get("ID").getAsString());
	}

	@Test
	void messageTemplateTypeGivesContext() {
		// No HTTP call is made here, but extending HostCalls starts the host first, which
		// registers plugin.xml's extend items with their services before this lookup.
		ITemplateType type = (ITemplateType) AbstractExtendService.findInstance(TemplateTypeService.class).get("Message");
		// The third argument, true, is what isPreview reports.
		AbstractExecuteContext context = type.getContext(1, "pc", true);
		assertEquals("pc", context.getDataVariable("PlatformID"));
		assertTrue(context.isPreview());
	}
}
