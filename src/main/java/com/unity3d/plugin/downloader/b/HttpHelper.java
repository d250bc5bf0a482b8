package com.unity3d.plugin.downloader.b;

import org.apache.http.Header;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.client.RequestWrapper;

import java.io.IOException;
import java.net.URI;

/**
 * The downloader's HTTP client. While curl logging is on (logConfig), RequestInterceptor logs each
 * request as a curl command.
 */
public final class HttpHelper {
	private final DefaultHttpClient client = new DefaultHttpClient();
	volatile LogConfig logConfig;

	public HttpHelper() {
		client.addRequestInterceptor(new RequestInterceptor(this, (byte) 0));
	}

	public HttpResponse execute(HttpUriRequest request) throws IOException {
		return client.execute(request);
	}

	/** Logs each request as a curl command under the tag at the level. */
	public void enableCurlLogging(String tag, int level) {
		logConfig = new LogConfig(tag, level);
	}

	/** The request's curl command line: method, headers and full URL. */
	static String toCurl(HttpUriRequest request) {
		StringBuilder builder = new StringBuilder("curl -X ").append(request.getMethod());
		for (Header header : request.getAllHeaders()) {
			builder.append(" --header \"").append(header.getName()).append(": ")
					.append(header.getValue()).append('"');
		}
		URI uri = request.getURI();
		if (request instanceof RequestWrapper) {
			// The client rewrites the URI to a path; the original request holds the full URL.
			HttpRequest original = ((RequestWrapper) request).getOriginal();
			if (original instanceof HttpUriRequest)
				uri = ((HttpUriRequest) original).getURI();
		}
		return builder.append(" \"").append(uri).append('"').toString();
	}
}
