/*
 * Runs for every request of the RestAdapter built in UdemyModule and reads the static tokens at
 * that moment, so a token set anywhere applies from the next request on.
 */
package com.veltaren.android.client.helper;

import com.veltaren.android.helper.Constants;

import org.apache.commons.lang3.StringUtils;

import retrofit.RequestInterceptor;

/**
 * Adds the bearer token and the visit and visitor cookies to each request of the REST clients.
 */
public class UdemyAPIRequestInterceptor implements RequestInterceptor {

    public static String visitToken;
    public static String visitorToken;
    public static long visitLastRefreshTime;

    @Override
    public void intercept(RequestFacade request) {
        if (StringUtils.isNotBlank(UdemyAPIConstants.bearerToken)) {
            request.addHeader("Authorization", "Bearer " + UdemyAPIConstants.bearerToken);
        }
        // With visit "v" and visitor "w" set, the header is the visit cookie name followed by "=v;
        // ", then the visitor cookie name followed by "=w; ", trailing separator included; a blank
        // token adds nothing.
        StringBuilder cookies = new StringBuilder();
        if (StringUtils.isNotBlank(visitToken)) {
            cookies.append(Constants.UDEMY_VISIT_COOKIE_VALUE).append('=').append(visitToken).append("; ");
        }
        if (StringUtils.isNotBlank(visitorToken)) {
            cookies.append(Constants.UDEMY_VISITOR_COOKIE_VALUE).append('=').append(visitorToken).append("; ");
        }
        // When both tokens are blank, no Cookie header is sent.
        if (cookies.length() > 0) {
            request.addHeader("Cookie", cookies.toString());
        }
    }
}
