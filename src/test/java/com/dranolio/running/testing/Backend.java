package com.dranolio.running.testing;

import com.dranolio.backend.BackendServer;

import org.junit.rules.ExternalResource;

/**
 * A fresh backend stand-in on the port that base_url names, for each test.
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
    }
}
