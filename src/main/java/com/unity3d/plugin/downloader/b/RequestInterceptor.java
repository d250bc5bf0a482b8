/*
 * Apache HttpClient interceptor that, when HttpHelper's log configuration allows, prints an
 * outgoing URI request as the text HttpHelper.toCurl builds from it.
 */
package com.unity3d.plugin.downloader.b;

import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.protocol.HttpContext;

final class RequestInterceptor implements HttpRequestInterceptor {
    final HttpHelper helper;

    private RequestInterceptor(HttpHelper splitDownloadHttpHelper) {
        this.helper = splitDownloadHttpHelper;
    }

    /**
     * The byte argument is unused; it only makes this signature differ from the private
     * constructor.
     */
    RequestInterceptor(HttpHelper splitDownloadHttpHelper, byte all) {
        this(splitDownloadHttpHelper);
    }

    @Override
    public final void process(HttpRequest httpRequest, HttpContext httpContext) {
        // Read once, so the null check and the later calls share one reference.
        LogConfig target = this.helper.logConfig;
        // Acts only when helper.logConfig is set, its check passes, and the request is an
        // HttpUriRequest, which the cast requires.
        if (target != null && LogConfig.isLoggable(target) && (httpRequest instanceof HttpUriRequest)) {
            LogConfig.println(target, HttpHelper.toCurl((HttpUriRequest) httpRequest));
        }
    }
}
