/*
 * Builds a retrofit HttpException for tests, wrapping an error response with status 422, no
 * headers and an empty body, for exercising error-parsing paths.
 */
package com.dranolio.core.util.tests;

import okhttp3.Headers;
import okhttp3.internal.http.RealResponseBody;

import okio.Buffer;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

public final class MockHttpException {

    private MockHttpException() {
    }

    public static HttpException get() {
        Headers headers = Headers.of();
        final Buffer buffer = new Buffer();
        final Response<Object> response =
            Response.error(422, new RealResponseBody(headers, buffer));
        return new HttpException(response);
    }
}
