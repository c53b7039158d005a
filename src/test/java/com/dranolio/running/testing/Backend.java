package com.dranolio.running.testing;

import com.dranolio.backend.BackendServer;

import de.devland.esperandro.Esperandro;

import org.junit.rules.ExternalResource;

import java.lang.reflect.Field;

/**
 * A fresh backend stand-in on the port that base_url names, for each test. After the test it also
 * drops the preferences that esperandro keeps for the whole process: Robolectric gives each test a
 * new application but keeps static state between the tests of a class.
 */
public class Backend extends ExternalResource {

    private BackendServer server;

    public BackendServer server() {
        return server;
    }

    @Override
    protected void before() throws Throwable {
        server = new BackendServer(BackendServer.DEFAULT_PORT).start();
    }

    @Override
    protected void after() {
        server.stop();
        try {
            Field instance = Esperandro.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
