/*
 * Checks the sending of messages end to end, through the MessageManager UI and through MessageBL,
 * into a GreenMail SMTP server. Each send is then checked by the mail received and by the log rows
 * that MessageManager.gridDataBind lists. Whether mail succeeds is steered by the JVM-wide
 * MailPort property, which is reset to GreenMail before each test and moved by
 * pointMailAtClosedPort to a port nothing listens on.
 */
package com.fenvoza.message;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fenvoza.contentcore.task.EmailSendTask;
import com.fenvoza.contentcore.task.EmailSendThreadPool;
import com.fenvoza.framework.collection.Mapx;
import com.fenvoza.message.bl.Message;
import com.fenvoza.message.bl.MessageBL;
import com.fenvoza.message.util.MessageUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.icegreen.greenmail.junit5.GreenMailExtension;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

import java.net.ServerSocket;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

class MessageSendTest extends HostCalls {
	@RegisterExtension
	static GreenMailExtension greenMail = new GreenMailExtension(ServerSetupTest.SMTP.dynamicPort());

	@BeforeEach
	void pointMailAtServer() {
		// System properties outlive a test, so this undoes a closed port left behind by an earlier
		// test.
		System.setProperty("MailPort", String.valueOf(greenMail.getSmtp().getPort()));
	}

	static void pointMailAtClosedPort() throws Exception {
		// The socket closes when the block ends, leaving a free port with no listener, so mail
		// sent to it fails.
		try (ServerSocket closed = new ServerSocket(0)) {
			System.setProperty("MailPort", String.valueOf(closed.getLocalPort()));
		}
	}

	static JsonArray logRows(String... filter) throws Exception {
		return call("MessageManager.gridDataBind", filter).getAsJsonArray("Data");
	}

	static String send(String type) throws Exception {
		// The entity in Content lets the mail body show it decoded; the JSON comes back as text so
		// callers can search it.
		return call("MessageManager.sendMessage", "Type", type, "Title", "Hi", "Content", "a &amp; b", "FromUser", "me",
				"ToUser", "to@x.test").toString();
	}

	@Test
	void sendMessageMailsAndLogs() throws Exception {
		assertTrue(send("Email").contains("Common.ExecuteSuccess"));
		assertEquals("a & b", GreenMailUtil.getBody(greenMail.getReceivedMessages()[0]));
		pointMailAtClosedPort();
		send("Email");
		send("Fax");
		JsonArray rows = logRows();
		assertEquals(2, rows.size());
		// Three sends leave only two rows, newest first: index 0 is a failed send and index 1 the
		// successful first one, whose AddUser and SiteID come from the default user admin and site
		// 1.
		JsonObject failed = rows.get(0).getAsJsonObject(), sent = rows.get(1).getAsJsonObject();
		assertEquals("F", failed.get("Status").getAsString());
		assertEquals("S", sent.get("Status").getAsString());
		assertEquals("admin", sent.get("AddUser").getAsString());
		assertEquals(1, sent.get("SiteID").getAsLong());
	}

	@Test
	void gridFiltersAndNamesLogRows() throws Exception {
		send("Email");
		pointMailAtClosedPort();
		send("Email");
		// Only the failed Email matches both filters; no send set a BusinessType, so B1 matches
		// nothing.
		JsonArray rows = logRows("MessageType", "Email", "Status", "F");
		assertEquals(1, rows.size());
		assertEquals("失败", rows.get(0).getAsJsonObject().get("StatusName").getAsString());
		assertEquals("Email", rows.get(0).getAsJsonObject().get("TypeName").getAsString());
		assertEquals(0, logRows("BusinessType", "B1").size());
	}

	@Test
	void deleteAndInitDialogOfLogRow() throws Exception {
		send("Email");
		String id = logRows().get(0).getAsJsonObject().get("ID").getAsString();
		// Under site 2 the site-1 row can be neither deleted nor read, and initDialog answers with
		// no fields at all.
		System.setProperty("SiteID", "2");
		call("MessageManager.delete", "IDs", id);
		assertTrue(call("SendMessage.initDialog", "ID", id).keySet().isEmpty());
		System.clearProperty("SiteID");
		assertEquals("to@x.test", call("SendMessage.initDialog", "ID", id).get("ToUser").getAsString());
		call("MessageManager.delete", "IDs", id);
		assertEquals(0, logRows().size());
	}

	@Test
	void getContentGivesTemplateOrIsEmpty() throws Exception {
		MessageTemplateUITest.addTemplate("B1", "T1");
		// The template comes back as stored, with ${FromUser} unfilled; a business type with no
		// template gives Content isEmpty.
		JsonObject content = call("MessageManager.getContent", "Type", "Email", "BusinessType", "B1");
		assertEquals("T1", content.get("Title").getAsString());
		assertEquals("Hi ${FromUser}", content.get("Content").getAsString());
		assertEquals("2026-12-01 08:30:00", content.get("SendTime").getAsString());
		assertEquals("isEmpty", call("MessageManager.getContent", "Type", "Email", "BusinessType", "B2").get("Content").getAsString());
	}

	/**
	 * Sends a custom form's message as that module does and waits until its mail job is done.
	 */
	static String sendForm(String messageType, String businessType) throws Exception {
		Mapx<String, Object> param = new Mapx<String, Object>();
		param.put("SiteID", 1L);
		param.put("FormData", "Name: Li");
		param.put("CustomFormName", "Contact");
		param.put("FromUser", "web");
		// The empty entry between the commas yields no mail: two addresses give two mails in the
		// test below.
		String result = MessageBL.sendMessage(new Message(messageType, businessType, "web", "a@x.test,,b@x.test", param));
		CountDownLatch done = new CountDownLatch(1);
		// The pool runs jobs one at a time on one thread, so this job runs only after any mail
		// jobs queued before it; await fails the test after 60 seconds.
		EmailSendThreadPool.getInstance().addTask(new EmailSendTask("Test", "Wait") {
			public void execute() {
				done.countDown();
			}
		});
		assertTrue(done.await(60, TimeUnit.SECONDS));
		return result;
	}

	@Test
	void messageBLSendsTemplateToEachRecipient() throws Exception {
		String business = "CustomFormSubmitEmailBusiness";
		// With no template for the business type, sending fails, and the later counts of two show
		// that it logs nothing.
		assertEquals(MessageBL.FAILURE, sendForm("Email", business));
		call("MessageTemplate.add", "Type", "Email", "BusinessType", business, "Title", "Form",
				"Content", "${CustomFormName}|${FormData}|${FromUser}|${SubmitTime}");
		assertEquals(MessageBL.SUCCESS, sendForm("Email", business));
		// One mail goes to each address, with every placeholder filled and SubmitTime as today's
		// yyyy-MM-dd.
		assertEquals(2, greenMail.getReceivedMessages().length);
		assertEquals("Contact|Name: Li|web|" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()),
				GreenMailUtil.getBody(greenMail.getReceivedMessages()[1]));
		assertEquals(2, logRows("Status", "S").size());
		pointMailAtClosedPort();
		sendForm("Email", business);
		assertEquals(2, logRows("Status", "F").size());
		assertEquals(MessageBL.FAILURE, sendForm("Fax", business));
		assertEquals(MessageBL.FAILURE, sendForm("Email", "B1"));
	}

	@Test
	void randomCodeIsSixCharactersOfItsAlphabet() {
		assertTrue(MessageUtil.buildRandomCode().matches("[0-9a-zA-Z]{6}"));
	}
}
