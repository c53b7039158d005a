package com.dranolio.running.testing;

import android.content.Context;

import com.dranolio.backend.BackendServer;
import com.dranolio.running.core.SharedPreferenceManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * An account registered and confirmed at the backend stand-in, whose log-in the app keeps as its
 * e-mail log-in does (the tokens and the user id in its preferences), so that a test starts behind
 * the log-in screens.
 */
public final class TestAccount {

    public final String email;
    private final String baseUrl;
    private final String idToken;

    private TestAccount(String email, String baseUrl, String idToken) {
        this.email = email;
        this.baseUrl = baseUrl;
        this.idToken = idToken;
    }

    public static TestAccount loggedIn(BackendServer backend, String email) throws IOException {
        String credentials = "{\"email\":\"" + email + "\",\"password\":\"" + LoggedIn.PASSWORD + "\"}";
        call(backend.baseUrl(), "user/v1/auth/password/register",
                "{\"user\":" + credentials.replace("}", ",\"first_name\":\"Test\",\"gender\":\"m\"}") + "}", null);
        backend.confirmEmail(email);
        JsonObject session = JsonParser.parseString(call(backend.baseUrl(), "user/v1/auth/password/login",
                "{\"login\":" + credentials + "}", null)).getAsJsonObject();
        JsonObject auth = session.getAsJsonObject("auth");
        RuntimeEnvironment.getApplication().getSharedPreferences("dranolio_preferences", Context.MODE_PRIVATE).edit()
                .putString(SharedPreferenceManager.ID_TOKEN_KEY, auth.get("id_token").getAsString())
                .putString(SharedPreferenceManager.REFRESH_TOKEN_KEY, auth.get("refresh_token").getAsString())
                .putLong(SharedPreferenceManager.USER_ID_KEY, session.getAsJsonObject("user").get("id").getAsLong())
                .commit();
        return new TestAccount(email, backend.baseUrl(), auth.get("id_token").getAsString());
    }

    /** POSTs JSON to the backend as this user, to give it a state that another job makes. */
    public String post(String path, String json) throws IOException {
        return call(baseUrl, path, json, idToken);
    }

    /** Uploads the user's profile picture, as the app's settings screen does. */
    public void uploadPicture(byte[] image) throws IOException {
        RequestBody picture = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart(
                "user[profile_picture]", "picture.png", RequestBody.create(MediaType.parse("image/png"), image)).build();
        try (Response response = new OkHttpClient().newCall(new Request.Builder()
                .url(baseUrl + "user/v1/profile/update_picture").header("Authorization", "Bearer " + idToken)
                .patch(picture).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("update_picture answered " + response.code());
            }
        }
    }

    private static String call(String baseUrl, String path, String json, String token) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        if (token != null) {
            connection.setRequestProperty("Authorization", "Bearer " + token);
        }
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        if (connection.getResponseCode() >= 300) {
            throw new IOException(path + " answered " + connection.getResponseCode());
        }
        try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
            return scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "";
        }
    }
}
