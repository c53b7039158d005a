/*
 * OkHttp interceptor that stamps every outgoing request with the configured User-Agent and
 * Accept-Language headers before passing it down the chain.
 */
package com.dranolio.core.util.network.interceptor;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * An {@link Interceptor} implementation that applies some default HTTP Headers.
 */
public class BaseInterceptor implements Interceptor {

    private final String mLocale;
    private final String mAgent;

    public BaseInterceptor(String locale, String agent) {
        // Null or empty values fail at construction with IllegalArgumentException instead of
        // producing blank headers later.
        Preconditions.checkArgument(!Strings.isNullOrEmpty(locale));
        Preconditions.checkArgument(!Strings.isNullOrEmpty(agent));

        mLocale = locale;
        mAgent = agent;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        final Request request = chain.request();
        final Request newRequest = buildRequest(request);
        return chain.proceed(newRequest);
    }

    private Request buildRequest(Request request) {
        // header() replaces any existing value with the same name, so these values override ones
        // the caller set.
        return request.newBuilder()
                .header("User-Agent", mAgent)
                .header("Accept-Language", mLocale)
                .build();
    }
}
