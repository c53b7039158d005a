/*
 * Dagger module that builds the networking graph. A shared Gson from RunningGson feeds both the
 * Retrofit converter and the data manager. Retrofit runs on an OkHttp client with a disk cache and
 * three interceptors, and the REST interface and DranolioClient are both derived from that
 * Retrofit. Each provider is @Singleton, so within one component these objects are built once and
 * shared.
 */
package com.dranolio.running.core.dagger.module;

import android.content.Context;

import com.dranolio.running.R;
import com.dranolio.running.core.AppUpdateInterceptor;
import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.core.DefaultHeaderInterceptor;
import com.dranolio.running.core.SharedPreferenceManager;
import com.dranolio.running.core.webservice.DranolioRestController;
import com.dranolio.running.dataloading.DranolioClient;
import com.dranolio.running.dataloading.DranolioDataManager;
import com.dranolio.running.login.TokenInterceptor;
import com.dranolio.running.runningtool.ongoing.formatter.DistanceFormatter;
import com.dranolio.running.util.RunningGson;
import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import java.io.File;

import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class WebserviceModule {

	/**
	 * Upper bound of the HTTP disk cache in bytes: 25 × 1024 × 1024 = 26,214,400, which is 25 MiB.
	 */
	public static final int CACHE_SIZE = 25 * 1024 * 1024;

	@Provides
	@Singleton
	Gson provideGson() {
		return RunningGson.createGson();
	}

	@Provides
	@Singleton
	DranolioRestController provideDranolioRestController(Retrofit retrofit) {
		return retrofit.create(DranolioRestController.class);
	}

	@Provides
	@Singleton
	DranolioClient provideNavigationViewModelDataLoader(DranolioRestController restController, Context context, SharedPreferenceManager sharedPreferenceManager, Gson gson) {
		// Returns the DranolioDataManager implementation; the DistanceFormatter is built here from
		// the same context and preferences rather than injected.
		return new DranolioDataManager(restController, context, gson, sharedPreferenceManager, new DistanceFormatter(context, sharedPreferenceManager));
	}

	@Provides
	@Singleton
	Retrofit provideRetrofit(BaseApplication baseApplication, SharedPreferenceManager sharedPreferenceManager, Context context, Gson gson) {
		// Retrofit requires the base URL to end in "/". Paths in DranolioRestController without
		// a leading slash are appended to it.
		Retrofit.Builder builder = new Retrofit.Builder()
				.baseUrl(context.getString(R.string.base_url))
				.addCallAdapterFactory(RxJavaCallAdapterFactory.create())
				.addConverterFactory(GsonConverterFactory.create(gson));

		OkHttpClient.Builder httpClient = getHttpClient(context);
		// Application interceptors run in the order they are added, so TokenInterceptor sees each
		// request first and AppUpdateInterceptor sees it last. TokenInterceptor receives a plain
		// new Gson(), not the RunningGson instance from provideGson.
		httpClient.addInterceptor(new TokenInterceptor(baseApplication, new Gson(), sharedPreferenceManager));
		httpClient.addInterceptor(new DefaultHeaderInterceptor());
		httpClient.addInterceptor(new AppUpdateInterceptor(context));
		builder.client(httpClient.build());
		return builder.build();
	}

	private OkHttpClient.Builder getHttpClient(Context context) {
		// The cache lives in an HttpCache folder under the app's cache directory. The builder is
		// returned unbuilt so that provideRetrofit can add its interceptors before calling build.
		File httpCacheDirectory = new File(context.getCacheDir().getAbsolutePath(), "HttpCache");
		Cache cache = new Cache(httpCacheDirectory, CACHE_SIZE);
		return new OkHttpClient.Builder().cache(cache);
	}
}
