// Stand-in for the SDK's file host: serves a folder over HTTP on 127.0.0.1 through NanoHTTPD's
// SimpleWebServer, which honours "Range: bytes=N-" (206, Content-Range, Accept-Ranges, ETag).
package com.zaltano.cosmevideo.hd.stubs;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.SimpleWebServer;

import java.io.File;
import java.io.IOException;

public class FileHost {

	/** Serves root on a free port; the base address is returned, e.g. http://127.0.0.1:41234/. */
	public static String start(File root) throws IOException {
		SimpleWebServer server = new SimpleWebServer("127.0.0.1", 0, root, true);
		server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
		return "http://127.0.0.1:" + server.getListeningPort() + "/";
	}
}
