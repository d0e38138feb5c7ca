package com.fenvoza.framework;

import com.fenvoza.framework.annotation.Alias;
import com.fenvoza.framework.annotation.Priv;
import com.fenvoza.framework.collection.Mapx;
import com.fenvoza.framework.data.DataTable;
import com.fenvoza.framework.extend.AbstractExtendService;
import com.fenvoza.framework.extend.IExtendItem;
import com.fenvoza.framework.extend.plugin.AbstractPlugin;
import com.fenvoza.framework.json.JSON;
import com.fenvoza.framework.ui.control.DataGridAction;
import com.fenvoza.platform.privilege.MenuPrivService;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Stands in for the host platform's start: loads the plug-in that plugin.xml on the class path
 * describes, registers its extend items with their services, and serves its UI classes over HTTP
 * on the setting Port. A POST to /Alias.method carries the form fields, url-encoded; the answer is
 * the Response as JSON.
 */
public class Host {
	private static final Map<String, Class<?>> uiClasses = new ConcurrentHashMap<>();

	public static void main(String[] args) throws Exception {
		start(Integer.getInteger("Port", 8080));
	}

	public static HttpServer start(int port) throws Exception {
		Element plugin = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(Host.class.getResourceAsStream("/plugin.xml")).getDocumentElement();
		AbstractPlugin instance = (AbstractPlugin) create(plugin);
		instance.start();
		Runtime.getRuntime().addShutdownHook(new Thread(() -> {
			try {
				instance.stop();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}));
		NodeList items = plugin.getElementsByTagName("extendItem");
		for (int i = 0; i < items.getLength(); i++) {
			Element item = (Element) items.item(i);
			AbstractExtendService.findInstance(Class.forName(item.getAttribute("service")))
					.register((IExtendItem) create(item));
		}
		NodeList uis = plugin.getElementsByTagName("ui");
		for (int i = 0; i < uis.getLength(); i++) {
			Class<?> ui = Class.forName(((Element) uis.item(i)).getAttribute("class"));
			uiClasses.put(ui.getAnnotation(Alias.class).value(), ui);
		}
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", Host::handle);
		server.start();
		return server;
	}

	private static Object create(Element element) throws ReflectiveOperationException {
		return Class.forName(element.getAttribute("class")).getDeclaredConstructor().newInstance();
	}

	private static void handle(HttpExchange exchange) throws IOException {
		Mapx<String, Object> request = new Mapx<>();
		for (String field : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
			String[] pair = field.split("=", 2);
			if (pair.length == 2) {
				request.put(URLDecoder.decode(pair[0], StandardCharsets.UTF_8), URLDecoder.decode(pair[1], StandardCharsets.UTF_8));
			}
		}
		ResponseData response;
		try {
			response = invoke(exchange.getRequestURI().getPath().substring(1), request);
		} catch (Exception e) {
			Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
			response = new ResponseData();
			response.setFailedMessage(String.valueOf(cause.getMessage()));
		}
		byte[] body = JSON.toJSONString(response).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/**
	 * Calls Alias.method with the form fields. The signed-in user holds every right that a
	 * registered menu privilege holds, and no other.
	 */
	private static ResponseData invoke(String name, Mapx<String, Object> request) throws Exception {
		int dot = name.lastIndexOf('.');
		Class<?> uiClass = uiClasses.get(name.substring(0, Math.max(dot, 0)));
		Method method = null;
		for (Method m : uiClass == null ? new Method[0] : uiClass.getMethods()) {
			if (m.getDeclaringClass() == uiClass && m.getName().equals(name.substring(dot + 1))) {
				method = m;
			}
		}
		if (method == null) {
			throw new NoSuchMethodException("No such method: " + name);
		}
		String priv = method.getAnnotation(Priv.class) == null ? "" : method.getAnnotation(Priv.class).value();
		if (!priv.isEmpty() && ((MenuPrivService) AbstractExtendService.findInstance(MenuPrivService.class)).getAll()
				.stream().noneMatch(menu -> menu.hasItem(priv))) {
			throw new SecurityException("No right " + priv + " for " + name);
		}
		UIFacade ui = (UIFacade) uiClass.getDeclaredConstructor().newInstance();
		ui.Request.putAll(request);
		Object result = method.getParameterCount() == 1 ? method.invoke(ui, new DataGridAction(ui.Request, ui.Response))
				: method.invoke(ui);
		if (result instanceof DataTable) {
			ui.Response.put("Data", result);
		}
		return ui.Response;
	}
}
