/*
 * Factory that produces the DranolioClient. It pulls the REST controller, context, preferences and
 * Gson from their providers and hands them to
 * WebserviceModule.provideNavigationViewModelDataLoader. Obtain an instance through create or the
 * constructor, then call get for each value.
 */
package com.dranolio.running.core.dagger.module;

import android.content.Context;

import com.dranolio.running.core.SharedPreferenceManager;
import com.dranolio.running.core.webservice.DranolioRestController;
import com.dranolio.running.dataloading.DranolioClient;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebserviceModule_ProvideNavigationViewModelDataLoaderFactory implements Factory<DranolioClient> {

	private final WebserviceModule module;
	private final Provider<DranolioRestController> restControllerProvider;
	private final Provider<Context> contextProvider;
	private final Provider<SharedPreferenceManager> sharedPreferenceManagerProvider;
	private final Provider<Gson> gsonProvider;

	public WebserviceModule_ProvideNavigationViewModelDataLoaderFactory(WebserviceModule module, Provider<DranolioRestController> restControllerProvider, Provider<Context> contextProvider, Provider<SharedPreferenceManager> sharedPreferenceManagerProvider, Provider<Gson> gsonProvider) {
		this.module = module;
		this.restControllerProvider = restControllerProvider;
		this.contextProvider = contextProvider;
		this.sharedPreferenceManagerProvider = sharedPreferenceManagerProvider;
		this.gsonProvider = gsonProvider;
	}

	/**
	 * Resolves all four providers on every call and invokes the module method again, so this class
	 * caches nothing itself. A null result becomes a NullPointerException instead of being
	 * returned into the graph.
	 */
	@Override
	public DranolioClient get() {
				DranolioClient provided = module.provideNavigationViewModelDataLoader(restControllerProvider.get(), contextProvider.get(), sharedPreferenceManagerProvider.get(), gsonProvider.get());
		if (provided == null) {
			throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
		}
		return provided;
	}

	/**
	 * Static entry point equivalent to the constructor. It only stores the module and providers,
	 * and none of them is resolved until get runs.
	 */
	public static Factory<DranolioClient> create(WebserviceModule module, Provider<DranolioRestController> restControllerProvider, Provider<Context> contextProvider, Provider<SharedPreferenceManager> sharedPreferenceManagerProvider, Provider<Gson> gsonProvider) {
		return new WebserviceModule_ProvideNavigationViewModelDataLoaderFactory(module, restControllerProvider, contextProvider, sharedPreferenceManagerProvider, gsonProvider);
	}
}
