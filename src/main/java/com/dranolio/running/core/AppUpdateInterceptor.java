/*
 * This OkHttp interceptor adds a fixed User-Agent header to each request. When the server answers
 * with status 426, it opens the app-update screen and still returns the response to the caller.
 * The agent text is built once, when the class loads.
 */
package com.dranolio.running.core;

import android.content.Context;
import android.os.Build;

import com.dranolio.running.runningtool.navigation.AppUpdateActivity;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AppUpdateInterceptor implements Interceptor {
  private static final int APP_OUTDATED_STATUS_CODE = 426;
  private static final String HEADER_USER_AGENT = "User-Agent";
  /**
   * The agent is assembled from the platform level, manufacturer and model. replaceAll removes
   * every character outside printable ASCII (space through tilde), because OkHttp rejects header
   * values that contain such characters.
   */
  private static final String USER_AGENT =
      String.format(Locale.US, "running-android-%d (%s-%s-%s; Android-%d; %s %s)", 338, "com.dranolio.android.running", "", "release", Build.VERSION.SDK_INT, Build.MANUFACTURER,
          Build.MODEL).replaceAll("[^ -~]", "");

  private final Context context;

  public AppUpdateInterceptor(Context context) {
    this.context = context;
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    Request request = chain.request();

    Request.Builder builder = request.newBuilder();
    builder.addHeader(HEADER_USER_AGENT, USER_AGENT);
    Response response = chain.proceed(builder.build());

    if (isAppVersionOutdated(response)) {
      AppUpdateActivity.start(context);
    }
    return response;
  }

  private boolean isAppVersionOutdated(Response response) {
    return APP_OUTDATED_STATUS_CODE == response.code();
  }
}
