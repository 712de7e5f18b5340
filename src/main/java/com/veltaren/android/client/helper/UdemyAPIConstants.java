package com.veltaren.android.client.helper;

/**
 * Static and mutable; the interceptor reads it on every request.
 */
public class UdemyAPIConstants {

    /**
     * The logged-in user's token, sent as "Authorization: Bearer ..." while it is set.
     */
    public static String bearerToken;
}
