/*
 * Declares the application-wide Dagger graph: the seven listed modules supply its bindings, and
 * @Singleton objects live as long as the component does. Each plus method opens a subcomponent
 * that adds one feature module on top of these bindings and can use everything bound here.
 * Initializer builds the graph and passes in only ApplicationModule, because that module needs the
 * application instance; the builder is given nothing else, so Dagger must be able to construct the
 * other modules itself.
 */
package com.dranolio.running.core.dagger.component;

import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.core.dagger.AppInjector;
import com.dranolio.running.core.dagger.module.ApplicationModule;
import com.dranolio.running.core.dagger.module.LocationModule;
import com.dranolio.running.core.dagger.module.PersistenceModule;
import com.dranolio.running.core.dagger.module.SyncModule;
import com.dranolio.running.core.dagger.module.TrackingModule;
import com.dranolio.running.core.dagger.module.WebserviceModule;
import com.dranolio.running.rateapp.dagger.RateAppComponent;
import com.dranolio.running.rateapp.dagger.RateAppModule;
import com.dranolio.running.socialsharing.dagger.DranolioSharingComponent;
import com.dranolio.running.socialsharing.dagger.DranolioSharingIntentServiceComponent;
import com.dranolio.running.socialsharing.dagger.DranolioSharingIntentServiceModule;
import com.dranolio.running.socialsharing.dagger.DranolioSharingModule;
import com.dranolio.running.socialsharing.dagger.GcmDranolioSharingComponent;
import com.dranolio.running.socialsharing.dagger.GcmDranolioSharingModule;
import com.dranolio.running.usersettings.dagger.UserSettingsModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {ApplicationModule.class, WebserviceModule.class, TrackingModule.class,
        LocationModule.class, PersistenceModule.class, SyncModule.class, UserSettingsModule.class})
public interface AppComponent extends AppInjector {

    // This plus overrides AppInjector's declaration, so code that holds only an AppInjector can
    // still open the rate-app subcomponent; the other three plus methods are reachable only
    // through AppComponent.
    @Override
    RateAppComponent plus(RateAppModule module);

    DranolioSharingComponent plus(DranolioSharingModule module);

    DranolioSharingIntentServiceComponent plus(DranolioSharingIntentServiceModule module);

    GcmDranolioSharingComponent plus(GcmDranolioSharingModule module);

    final class Initializer {
        /**
         * The return type is AppInjector, so callers see only that interface. Each call builds a
         * separate graph with its own singletons, and objects from two graphs are not shared.
         */
        public static AppInjector init(BaseApplication application) {
            return DaggerAppComponent.builder()
                    .applicationModule(new ApplicationModule(application))
                    .build();
        }

        /**
         * The private constructor keeps this holder of the static init method from being
         * instantiated.
         */
        private Initializer() {
        }
    }

}
