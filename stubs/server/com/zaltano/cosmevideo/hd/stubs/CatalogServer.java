// Stand-in for the app's catalog server: serves the category list and the paged video
// lists from stubs/catalog.json, and refuses any request whose sign breaks SecurityUtils' rule;
// the videos' pictures (/pic/N.jpg) come from stubs/pic.
package com.zaltano.cosmevideo.hd.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.zaltano.cosmevideo.hd.utils.SecurityUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CatalogServer implements HttpHandler {
	public static final int PAGE_SIZE = 6;
	private static final int MAIN_UNION = 105;
	private static HttpServer server;

	private final JSONObject catalog;

	public CatalogServer(JSONObject catalog) {
		this.catalog = catalog;
	}

	/** Starts the server once for this JVM at the base address, e.g. http://127.0.0.1:8765/api/. */
	public static synchronized void start(String base) throws Exception {
		if (server != null) {
			return;
		}
		URI uri = URI.create(base);
		String data = new String(Files.readAllBytes(Paths.get("stubs/catalog.json")), StandardCharsets.UTF_8);
		server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
		server.createContext(uri.getPath(), new CatalogServer(new JSONObject(data)));
		server.createContext("/pic/", CatalogServer::picture);
		server.start();
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String raw = exchange.getRequestURI().getRawPath();
		String query = exchange.getRequestURI().getRawQuery();
		String url = query == null ? raw : raw + "?" + query;
		int status = 200;
		String body;
		try {
			if (!url.equals(SecurityUtils.getEncryptedUrl(url))) {
				status = 403;
				body = "{\"error\":\"bad sign\"}";
			} else if (raw.endsWith("/video/catlist")) {
				body = catalog.getJSONArray("categories").toString();
			} else if (raw.endsWith("/union/main")) {
				body = page(MAIN_UNION, params(query)).toString();
			} else if (raw.endsWith("/union/list")) {
				Map<String, String> params = params(query);
				body = page(Integer.parseInt(params.get("union_id")), params).toString();
			} else {
				status = 404;
				body = "{\"error\":\"not found\"}";
			}
		} catch (Exception e) {
			status = 400;
			body = "{\"error\":\"" + e.getMessage() + "\"}";
		}
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(status, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	private static void picture(HttpExchange exchange) throws IOException {
		java.nio.file.Path file = Paths.get("stubs", exchange.getRequestURI().getPath());
		if (!Files.isRegularFile(file)) {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
		exchange.sendResponseHeaders(200, Files.size(file));
		OutputStream out = exchange.getResponseBody();
		Files.copy(file, out);
		out.close();
	}

	private JSONObject page(int unionId, Map<String, String> params) throws Exception {
		JSONArray videos = catalog.getJSONArray("videos");
		JSONArray matching = new JSONArray();
		for (int i = 0; i < videos.length(); i++) {
			if (videos.getJSONObject(i).getInt("union_id") == unionId) {
				matching.put(videos.getJSONObject(i));
			}
		}
		int page = params.containsKey("page") ? Integer.parseInt(params.get("page")) : 1;
		JSONArray list = new JSONArray();
		for (int i = (page - 1) * PAGE_SIZE; i < Math.min(page * PAGE_SIZE, matching.length()); i++) {
			list.put(matching.get(i));
		}
		JSONObject result = new JSONObject();
		result.put("list", list);
		result.put("count", matching.length());
		result.put("page_count", Math.max(1, (matching.length() + PAGE_SIZE - 1) / PAGE_SIZE));
		result.put("current_page", page);
		result.put("page_size", PAGE_SIZE);
		return result;
	}

	private static Map<String, String> params(String query) throws Exception {
		Map<String, String> params = new HashMap<String, String>();
		for (String pair : query.split("&")) {
			int eq = pair.indexOf('=');
			params.put(pair.substring(0, eq), java.net.URLDecoder.decode(pair.substring(eq + 1), "utf-8"));
		}
		return params;
	}
}
