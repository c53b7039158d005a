/*
 * Factory that produces the Retrofit instance. It resolves the application, preferences, context
 * and Gson providers and passes them, in that order, to WebserviceModule.provideRetrofit.
 */
package com.dranolio.running.core.dagger.module;

import android.content.Context;

import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.core.SharedPreferenceManager;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class WebserviceModule_ProvideRetrofitFactory implements Factory<Retrofit> {

	private final WebserviceModule module;
	/**
	 * Supplies the BaseApplication that provideRetrofit passes on to TokenInterceptor.
	 */
	private final Provider<BaseApplication> baseApplicationProvider;
	private final Provider<SharedPreferenceManager> sharedPreferenceManagerProvider;
	private final Provider<Context> contextProvider;
	private final Provider<Gson> gsonProvider;

	public WebserviceModule_ProvideRetrofitFactory(WebserviceModule module, Provider<BaseApplication> baseApplicationProvider, Provider<SharedPreferenceManager> sharedPreferenceManagerProvider, Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
		this.module = module;
		this.baseApplicationProvider = baseApplicationProvider;
		this.sharedPreferenceManagerProvider = sharedPreferenceManagerProvider;
		this.contextProvider = contextProvider;
		this.gsonProvider = gsonProvider;
	}

	/**
	 * Each call resolves the providers and runs provideRetrofit again, building a new OkHttp
	 * builder, Cache object and interceptor chain. A null Retrofit triggers a NullPointerException
	 * rather than entering the graph.
	 */
	@Override
	public Retrofit get() {
				Retrofit provided = module.provideRetrofit(baseApplicationProvider.get(), sharedPreferenceManagerProvider.get(), contextProvider.get(), gsonProvider.get());
		if (provided == null) {
			throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
		}
		return provided;
	}

	/**
	 * Stores its arguments without resolving any provider; the dependencies are first requested
	 * inside get.
	 */
	public static Factory<Retrofit> create(WebserviceModule module, Provider<BaseApplication> baseApplicationProvider, Provider<SharedPreferenceManager> sharedPreferenceManagerProvider, Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
		return new WebserviceModule_ProvideRetrofitFactory(module, baseApplicationProvider, sharedPreferenceManagerProvider, contextProvider, gsonProvider);
	}
}
