/*
 * Starts a loopback HTTP server that counts hits, then sends three requests through one
 * HttpHelper. The first runs before curl logging is on, the second under a tag that is not
 * loggable, and the third under a loggable tag. Only the third may produce a log line, and that
 * line must hold the method, the added header and the full URL.
 */
package com.unity3d.plugin.downloader.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.sun.net.httpserver.HttpServer;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.util.EntityUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class CurlLoggingTest {

	@Test
	public void loggedRequestsBecomeCurlCommands() throws Exception {
		AtomicInteger hits = new AtomicInteger();
		// Port 0 lets the system pick a free port. Backlog 0 takes the default.
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			hits.incrementAndGet();
			// A length of -1 sends the response with no body.
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
		String url = "http://" + server.getAddress().getHostString() + ":"
				+ server.getAddress().getPort() + "/main.obb";
		try {
			HttpHelper client = new HttpHelper();
			HttpGet get = new HttpGet(url);
			get.addHeader("X-Download", "1");
			EntityUtils.consumeQuietly(client.execute(get).getEntity());
			// "Quiet" is never made loggable, so this request must leave no log under that tag.
			client.enableCurlLogging("Quiet", Log.VERBOSE);
			EntityUtils.consumeQuietly(client.execute(new HttpGet(url)).getEntity());
			assertTrue(ShadowLog.getLogsForTag("Quiet").isEmpty());

			ShadowLog.setLoggable("Curl", Log.DEBUG);
			client.enableCurlLogging("Curl", Log.DEBUG);
			EntityUtils.consumeQuietly(client.execute(get).getEntity());
			// All three requests reach the server whatever the logging setting.
			assertEquals(3, hits.get());
			assertEquals(1, ShadowLog.getLogsForTag("Curl").size());
			String curl = ShadowLog.getLogsForTag("Curl").get(0).msg;
			assertTrue(curl, curl.startsWith("curl -X GET"));
			assertTrue(curl, curl.contains("--header \"X-Download: 1\""));
			// The log must end with the full URL, not just its path.
			assertTrue(curl, curl.endsWith(" \"" + url + "\""));
		} finally {
			server.stop(0);
		}
	}
}
