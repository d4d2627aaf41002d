// Stand-in for the ad network's report server: records the body of each report it receives
// ("advertId,event", several joined by ";") and answers {"code":0}, or {"code":1} while failing is set.
package com.zaltano.cosmevideo.hd.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class AdServer implements HttpHandler {
	public static final List<String> reports = new ArrayList<String>();
	public static volatile boolean failing;
	private static HttpServer server;

	/** Starts the server once for this JVM at the report address, e.g. http://127.0.0.1:8766/admin/scs.action. */
	public static synchronized void start(String url) throws IOException {
		if (server == null) {
			URI uri = URI.create(url);
			server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
			server.createContext(uri.getPath(), new AdServer());
			server.start();
		}
		synchronized (reports) {
			reports.clear();
		}
		failing = false;
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		InputStream in = exchange.getRequestBody();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		for (int n; (n = in.read(buffer)) != -1;) {
			body.write(buffer, 0, n);
		}
		synchronized (reports) {
			reports.add(body.toString("utf-8"));
			reports.notifyAll();
		}
		byte[] answer = (failing ? "{\"code\":1}" : "{\"code\":0}").getBytes("utf-8");
		exchange.sendResponseHeaders(200, answer.length);
		OutputStream out = exchange.getResponseBody();
		out.write(answer);
		out.close();
	}
}
