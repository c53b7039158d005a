/*
 * Adds the stored login token to every outgoing request and reacts to authentication failures.
 * intercept sends the request through prepareRequest. A 401 wipes all login values and shows the
 * login screen. A 419 closes the response, drops the login token and posts a refresh request; if
 * that succeeds, the original request is sent again with the newly saved token. prepareRequest
 * reads the token from SharedPreferenceManager on every call, so the retry picks up what
 * updateAuthToken stored. A failed refresh ends in an IOException.
 */
package com.dranolio.running.login;

import android.text.TextUtils;

import com.dranolio.running.R;
import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.core.SharedPreferenceManager;
import com.dranolio.running.core.utils.L;
import com.dranolio.running.models.token.RefreshRequest;
import com.dranolio.running.models.token.RefreshResponse;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class TokenInterceptor implements Interceptor {
    private final Gson gson;
    private final SharedPreferenceManager sharedPreferenceManager;

    public static final String HEADER_AUTHORIZATION = "Authorization";
    public static final String HEADER_CONTENT_TYPE = "Content-Type";
    public static final String HEADER_ACCEPT = "Accept";
    public static final String APPLICATION_JSON = "application/json";

    public static final String BEARER = "Bearer ";
    public static final String MEDIA_TYPE_APPLICATION_JSON_CHARSET_UTF_8 = "application/json; charset=UTF-8";

    /**
     * This status is treated as an expired token that can be refreshed, unlike 401, which forces a
     * new login.
     */
    public static final int AUTHENTICATION_TIMEOUT = 419;
    public static final int UNAUTHORIZED = 401;
    private BaseApplication baseApplication;

    public TokenInterceptor(BaseApplication baseApplication, Gson gson,
        SharedPreferenceManager sharedPreferenceManager) {
        this.baseApplication = baseApplication;
        this.gson = gson;
        this.sharedPreferenceManager = sharedPreferenceManager;
    }

    @Override public Response intercept(Interceptor.Chain chain) throws IOException {
        Response response = tryRequest(chain);

        // The 401 response is still returned to the caller after the login screen is requested.
        if (response.code() == UNAUTHORIZED) {
            sharedPreferenceManager.deleteAllLoginRelatedValues();
            baseApplication.showLoginScreen();
            return response;
        }

        if (response.code() != AUTHENTICATION_TIMEOUT) {
            return response;
        }

        L.i(getClass().getSimpleName(), "token will be refreshed");
        // The first response is closed before any further proceed call, because only its status
        // code was needed.
        response.close();
        sharedPreferenceManager.deleteLoginToken();

        if (updateAuthToken(chain)) {
            L.i(getClass().getSimpleName(), "token update successful");
            // tryRequest rebuilds from chain.request(), so the Authorization header now carries
            // the refreshed token.
            return tryRequest(chain);
        }

        L.i(getClass().getSimpleName(), "token update failed");

        throw new IOException("token update failed");
    }

    private Response tryRequest(Chain chain) throws IOException {
        return chain.proceed(prepareRequest(chain.request()));
    }

    private boolean updateAuthToken(Chain chain) throws IOException {
        // The refresh goes through the same chain. It is built from the original request's
        // headers, with a new URL and body.
        Response refreshResponse = chain.proceed(buildRefreshTokenRequest(chain.request()));
        if (refreshResponse.isSuccessful()) {
            RefreshResponse refreshTokenResponse =
                null;
            try {
                refreshTokenResponse = gson.fromJson(
                    refreshResponse.body().string(), RefreshResponse.class
                );
                sharedPreferenceManager
                    .saveLoginToken(refreshTokenResponse.getAuth().getIdToken())
                    .commit();
                return true;
            } catch (JsonSyntaxException e) {
                L.e(this,"Token refresh parsing failed", e);
                baseApplication.showLoginScreen();
                return false;
            }

        } else {
            refreshResponse.close();
            baseApplication.showLoginScreen();
        }
        return false;
    }

    private Request buildRefreshTokenRequest(Request request) {
        Request.Builder requestBuilder = request.newBuilder();

        // header() replaces any value the original request had under these names; the original's
        // other headers stay on the refresh request.
        requestBuilder.header(HEADER_ACCEPT, APPLICATION_JSON)
            .header(HEADER_CONTENT_TYPE, APPLICATION_JSON)
            .url(baseApplication.getBaseContext().getString(R.string.refresh_url))
            .post(RequestBody.create(MediaType.parse(
                MEDIA_TYPE_APPLICATION_JSON_CHARSET_UTF_8), buildRefreshBody()));

        return requestBuilder.build();
    }

    private String buildRefreshBody() {
        // The body pairs the stored user ID with the stored refresh token as JSON. The log line
        // records only whether the refresh token is present, not its value.
        long uid = sharedPreferenceManager.loadUserId();
        String refreshToken = sharedPreferenceManager.loadRefreshToken();
        L.i(getClass().getSimpleName(), "user id: "+uid+", refresh token present: "+!TextUtils.isEmpty(refreshToken));
        RefreshRequest refreshRequest = new RefreshRequest();
        refreshRequest.setUserId(uid);
        refreshRequest.setRefreshToken(refreshToken);

        Gson gson = new Gson();

        return gson.toJson(refreshRequest);
    }

    private Request prepareRequest(Request request) {
        Request.Builder requestBuilder = request.newBuilder();
        String token = loadAuthToken();
        // A null or empty token means no Authorization header is added; a token abc gives
        // "Authorization: Bearer abc".
        if (!TextUtils.isEmpty(token)) {
            requestBuilder.header(HEADER_AUTHORIZATION, BEARER + token);
        }
        requestBuilder.header(HEADER_ACCEPT, APPLICATION_JSON)
            .method(request.method(), request.body());
        return requestBuilder.build();
    }

    private String loadAuthToken() {
        String token = sharedPreferenceManager.loadLoginToken();
        L.i(getClass().getSimpleName(), "id token present: "+!TextUtils.isEmpty(token));

        return sharedPreferenceManager.loadLoginToken();
    }
}
