/*
 * Creates accounts on the test server with the same HTTP calls the app makes. register posts the
 * registration JSON and, if asked, has the server mark the address confirmed. Other tests also
 * call post directly for other endpoints.
 */
package com.dranolio.running.login;

import com.dranolio.backend.BackendServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Makes accounts on the backend stand-in, as the registration calls and the mailed link would. */
final class Accounts {

    static void register(BackendServer server, String email, boolean confirmed) throws IOException {
        // The email is pasted into the JSON as it is, so it must hold no quote or backslash.
        post(server, "user/v1/auth/password/register", "{\"user\":{\"email\":\"" + email + "\",\"password\":\""
                + LoginActivityTest.PASSWORD + "\",\"first_name\":\"Ann\",\"last_name\":\"Lee\",\"gender\":\"f\"}}");
        if (confirmed) {
            server.confirmEmail(email);
        }
    }

    static void post(BackendServer server, String path, String json) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // Any status other than 201 Created fails, with the path and the status code in the
        // message.
        if (connection.getResponseCode() != 201) {
            throw new IOException(path + ": " + connection.getResponseCode());
        }
    }

    private Accounts() {
    }
}
