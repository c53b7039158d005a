/*
 * Response type with no fields, so Gson maps any JSON object body to a bare instance.
 */
package com.dranolio.running.models.facebook;

public class FacebookLoginResponse {
}
