package com.dranolio.running.testing;

import android.app.Activity;
import android.widget.EditText;

import com.dranolio.backend.BackendServer;
import com.dranolio.running.R;
import com.dranolio.running.login.LoginActivity;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/**
 * A confirmed account on the backend stand-in, logged in through the app's login screen (the app
 * goes on to the training screen), and the stand-in calls that a test sets its data up with.
 */
public final class LoggedIn {

    public static final String PASSWORD = "secret12";

    /** Registers and confirms the account on the stand-in; returns an id token for the test's own calls. */
    public static String register(BackendServer backend, String email) throws IOException {
        call(backend, "POST", "user/v1/auth/password/register", null, "{\"user\":{\"email\":\"" + email
                + "\",\"password\":\"" + PASSWORD + "\",\"first_name\":\"Ann\",\"last_name\":\"Lee\"}}");
        backend.confirmEmail(email);
        String answer = call(backend, "POST", "user/v1/auth/password/login", null,
                "{\"login\":{\"email\":\"" + email + "\",\"password\":\"" + PASSWORD + "\"}}");
        return JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("auth").get("id_token").getAsString();
    }

    /** Logs in through the login screen and returns the screen that the app settles on. */
    public static Activity login(AppDriver driver, String email) {
        LoginActivity.start(driver.application());
        Activity login = driver.settle();
        ((EditText) login.findViewById(R.id.input_email)).setText(email);
        ((EditText) login.findViewById(R.id.input_password)).setText(PASSWORD);
        login.findViewById(R.id.login).performClick();
        return driver.settle();
    }

    /** Sends a call to the stand-in and returns its answer's body. */
    public static String call(BackendServer backend, String method, String path, String token, String json)
            throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        connection.setRequestMethod(method);
        if (token != null) {
            connection.setRequestProperty("Authorization", "Bearer " + token);
        }
        if (json != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        if (connection.getResponseCode() >= 300) {
            throw new IOException(method + " " + path + ": " + connection.getResponseCode());
        }
        try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
            return scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "";
        }
    }

    private LoggedIn() {
    }
}
