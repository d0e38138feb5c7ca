package com.fenvoza.message;

import com.fenvoza.framework.Host;
import com.fenvoza.framework.data.QueryBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.jupiter.api.BeforeEach;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;

/**
 * Starts the host with the plug-in once and calls its UI methods over HTTP, on empty tables in site 1.
 */
abstract class HostCalls {
	private static int port;

	@BeforeEach
	void startHostOnEmptyTables() throws Exception {
		synchronized (HostCalls.class) {
			if (port == 0) {
				port = Host.start(0).getAddress().getPort();
			}
		}
		System.clearProperty("SiteID");
		new QueryBuilder("delete from ZCMessageTemplate").executeDataTable();
		new QueryBuilder("delete from ZCMessageLog").executeDataTable();
	}

	/**
	 * Calls Alias.method with the form fields given as name, value, name, value...
	 */
	static JsonObject call(String name, String... fields) throws Exception {
		StringBuilder form = new StringBuilder();
		for (int i = 0; i < fields.length; i += 2) {
			form.append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], StandardCharsets.UTF_8)).append('&');
		}
		HttpRequest request = HttpRequest.newBuilder(URI.create("http://localhost:" + port + "/" + name)).POST(HttpRequest.BodyPublishers.ofString(form.toString())).build();
		String body = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body();
		return JsonParser.parseString(body).getAsJsonObject();
	}
}
