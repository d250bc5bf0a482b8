package com.unity3d.plugin.downloader.b;

import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.protocol.HttpContext;

final class RequestInterceptor implements HttpRequestInterceptor {
    final a helper;

    private RequestInterceptor(a splitDownloadHttpHelper) {
        this.helper = splitDownloadHttpHelper;
    }

    /**
     * The byte argument is ignored. It only separates this constructor from the private one.
     */
    RequestInterceptor(a splitDownloadHttpHelper, byte all) {
        this(splitDownloadHttpHelper);
    }

    @Override
    public final void process(HttpRequest httpRequest, HttpContext httpContext) {
        e target = this.helper.f;
        // Acts only when helper.f is set, its check passes, and the request is an HttpUriRequest,
        // which the cast requires.
        if (target != null && e.access$2900(target) && (httpRequest instanceof HttpUriRequest)) {
            e.access$2800(target, a.access$2900((HttpUriRequest) httpRequest));
        }
    }
}
