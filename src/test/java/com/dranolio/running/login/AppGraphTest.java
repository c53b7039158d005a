package com.dranolio.running.login;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.dranolio.running.core.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The application named in the manifest builds the dependency graph at start-up, and a screen gets
 * its fields from it, singletons shared.
 */
@RunWith(RobolectricTestRunner.class)
public class AppGraphTest {

    @Test
    public void applicationBuildsGraphAndScreenIsInjected() {
        BaseApplication application = (BaseApplication) RuntimeEnvironment.getApplication();
        assertNotNull(application.appInjector());
        assertSame(application, application.appInjector().application());

        WelcomeActivity first = Robolectric.buildActivity(WelcomeActivity.class).create().get();
        WelcomeActivity second = Robolectric.buildActivity(WelcomeActivity.class).create().get();
        assertNotNull(first.tracker);
        assertSame(first.tracker, second.tracker);
    }
}
