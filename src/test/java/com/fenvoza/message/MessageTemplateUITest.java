/*
 * Checks the MessageTemplate UI over HTTP: add, save, initDialog, delete, the paged grid, the
 * variable keys of a business type, and isExist. Rows are added with addTemplate, which takes the
 * new row's ID from the first grid row, and are read back through initDialog. Setting the SiteID
 * property switches the current site, showing that one site's rows stay out of another site's
 * reach.
 */
package com.fenvoza.message;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.jupiter.api.Test;

class MessageTemplateUITest extends HostCalls {

	/**
	 * Adds a template of type Email in the current site and gives its ID.
	 */
	static String addTemplate(String businessType, String title) throws Exception {
		assertEquals("Common.AddSuccess", call("MessageTemplate.add", "Type", "Email", "BusinessType", businessType,
				"Title", title, "Content", "Hi ${FromUser}", "SendTime", "2026-12-01 08:30:00").get("_Message").getAsString());
		// The grid lists the newest row first, so row 0 is the template just added.
		return call("MessageTemplate.gridDataBind").getAsJsonArray("Data").get(0).getAsJsonObject().get("ID").getAsString();
	}

	@Test
	void addWritesTheRow() throws Exception {
		JsonObject row = call("MessageTemplate.initDialog", "ID", addTemplate("B1", "T1"));
		assertEquals("T1", row.get("Title").getAsString());
		assertEquals("admin", row.get("AddUser").getAsString());
		assertEquals(1, row.get("SiteID").getAsLong());
		assertFalse(row.get("AddTime").isJsonNull());
		// An ID with no row gives an answer with no fields at all.
		assertTrue(call("MessageTemplate.initDialog", "ID", "x").keySet().isEmpty());
	}

	@Test
	void saveUpdatesOrFails() throws Exception {
		String id = addTemplate("B1", "T1");
		// An empty SendTime is stored as null, and saving records the default user admin and a
		// time as the modifier.
		assertEquals("Common.SaveSuccess", call("MessageTemplate.save", "ID", id, "Title", "T2", "SendTime", "").get("_Message").getAsString());
		JsonObject row = call("MessageTemplate.initDialog", "ID", id);
		assertEquals("T2", row.get("Title").getAsString());
		assertTrue(row.get("SendTime").isJsonNull());
		assertEquals("admin", row.get("ModifyUser").getAsString());
		assertFalse(row.get("ModifyTime").isJsonNull());
		// Both ID 0 and an ID with no row make save fail with _Status 0.
		assertEquals(0, call("MessageTemplate.save", "ID", "0", "Title", "T3").get("_Status").getAsInt());
		assertEquals(0, call("MessageTemplate.save", "ID", "999999", "Title", "T3").get("_Status").getAsInt());
	}

	@Test
	void otherSiteCannotReadSaveOrDelete() throws Exception {
		String id = addTemplate("B1", "T1");
		// A SiteID form field does not move the row: it is still read as T1 in site 1 at the end.
		call("MessageTemplate.save", "ID", id, "SiteID", "2");
		System.setProperty("SiteID", "2");
		assertTrue(call("MessageTemplate.initDialog", "ID", id).keySet().isEmpty());
		// Under site 2 the row is hidden, save fails, and the delete leaves it in place.
		assertEquals(0, call("MessageTemplate.save", "ID", id, "Title", "T2").get("_Status").getAsInt());
		call("MessageTemplate.delete", "IDs", id);
		System.clearProperty("SiteID");
		assertEquals("T1", call("MessageTemplate.initDialog", "ID", id).get("Title").getAsString());
	}

	@Test
	void deleteRemovesEachID() throws Exception {
		// The two IDs differ only if the grid lists the newest row first, so this also checks
		// addTemplate's choice of row 0.
		String ids = addTemplate("B1", "T1") + "," + addTemplate("B2", "T2");
		call("MessageTemplate.delete", "IDs", ids);
		assertEquals(0, call("MessageTemplate.gridDataBind").get("Total").getAsInt());
	}

	@Test
	void gridPagesNewestFirstWithNames() throws Exception {
		addTemplate("CustomFormSubmitEmailBusiness", "T1");
		addTemplate("B2", "T2");
		// With the newest row first, page 1 of size 1 holds the second row, T1, so PageIndex
		// counts from 0; Total still counts both rows.
		JsonObject grid = call("MessageTemplate.gridDataBind", "PageSize", "1", "PageIndex", "1");
		assertEquals(2, grid.get("Total").getAsInt());
		JsonArray data = grid.getAsJsonArray("Data");
		assertEquals(1, data.size());
		JsonObject row = data.get(0).getAsJsonObject();
		assertEquals("T1", row.get("Title").getAsString());
		assertEquals("Email", row.get("TypeName").getAsString());
		// The business type name comes back as the unresolved @{...} key, not as text.
		assertEquals("@{Message.Template.CustomFormSubmitEmailBusiness}", row.get("BusinessTypeName").getAsString());
	}

	@Test
	void variableKeysOfBusinessType() throws Exception {
		String keys = call("MessageTemplate.getVariableKeys", "BusinessType", "CustomFormSubmitEmailBusiness").get("VariableKeys").getAsString();
		for (String name : new String[] { "SubmitTime", "FormData", "CustomFormName", "FromUser" }) {
			assertTrue(keys.contains(name), keys);
		}
		// An empty or unknown business type leaves VariableKeys out of the answer.
		assertFalse(call("MessageTemplate.getVariableKeys", "BusinessType", "").has("VariableKeys"));
		assertFalse(call("MessageTemplate.getVariableKeys", "BusinessType", "B9").has("VariableKeys"));
	}

	@Test
	void isExistAnswersWhetherTemplateExists() throws Exception {
		addTemplate("B1", "T1");
		JsonObject found = call("MessageTemplate.isExist", "Type", "Email", "BusinessType", "B1");
		assertEquals(1, found.get("_Status").getAsInt());
		assertEquals("已存在", found.get("_Message").getAsString());
		JsonObject missing = call("MessageTemplate.isExist", "Type", "Email", "BusinessType", "B2");
		assertEquals(0, missing.get("_Status").getAsInt());
		assertEquals("不存在", missing.get("_Message").getAsString());
	}
}
