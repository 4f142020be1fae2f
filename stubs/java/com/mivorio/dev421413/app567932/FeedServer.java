package com.mivorio.dev421413.app567932;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

/**
 * Stand-in for the video feed server, which cannot be reached here: a small HTTP server on this
 * machine that answers a request's path with the file of that path under a folder (stubs/feed
 * for the start and the tests), and with 404 otherwise. The app keeps its real feed URL; a run
 * reaches this server by pointing the JVM's http.proxyHost and http.proxyPort at it.
 */
public final class FeedServer implements HttpHandler {
	private final File root;
	private final HttpServer server;

	public FeedServer(File root) throws IOException {
		this.root = root.getCanonicalFile();
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", this);
		server.start();
	}

	/**
	 * Sends this JVM's plain HTTP requests through this server.
	 */
	public void useAsProxy() {
		System.setProperty("http.proxyHost", server.getAddress().getAddress().getHostAddress());
		System.setProperty("http.proxyPort", Integer.toString(server.getAddress().getPort()));
	}

	public void stop() {
		server.stop(0);
	}

	public void handle(HttpExchange exchange) throws IOException {
		final File file = new File(root, exchange.getRequestURI().getPath()).getCanonicalFile();
		try {
			if (!file.isFile() || !file.getPath().startsWith(root.getPath() + File.separator)) {
				exchange.sendResponseHeaders(404, -1);
				return;
			}
			exchange.getResponseHeaders().set("Content-Type", "application/atom+xml; charset=UTF-8");
			exchange.sendResponseHeaders(200, file.length());
			final InputStream in = new FileInputStream(file);
			final OutputStream out = exchange.getResponseBody();
			try {
				final byte[] buffer = new byte[8192];
				for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
					out.write(buffer, 0, n);
				}
			} finally {
				in.close();
				out.close();
			}
		} finally {
			exchange.close();
		}
	}
}
