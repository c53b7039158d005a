/*
 * Builds a body in which Gson writes the outer key "login" holding an object with the e-mail and
 * password. The caller makes a Login and passes it to setLogin.
 */
package com.dranolio.running.models.password;

import com.google.gson.annotations.SerializedName;

/**
 * Sends the e-mail and password nested under the JSON key "login".
 */
public class EmailLoginRequest {

    @SerializedName("login")
    private Login login;

    public Login getLogin() {
        return login;
    }

    public void setLogin(Login login) {
        this.login = login;
    }

    /**
     * Being static, a Login needs no outer instance. Its two fields are fixed by the constructor
     * and have only getters.
     */
    public static class Login {

        @SerializedName("email")
        private String email;

        @SerializedName("password")
        private String password;

        public Login(String email, String password) {
            this.email = email;
            this.password = password;
        }

        public String getEmail() {
            return email;
        }

        public String getPassword() {
            return password;
        }
    }
}
