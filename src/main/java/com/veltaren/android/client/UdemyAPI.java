/*
 * Retrofit 1 interface for the version 1.1 endpoints. getVisitHash takes a Callback, so it runs
 * asynchronously and hands the Visit to that callback. Every other method returns its result
 * directly: it runs on the calling thread and throws RetrofitError on a network or HTTP failure,
 * so it belongs in background work such as jobs.
 */
package com.veltaren.android.client;

import com.veltaren.android.dao.model.Course;
import com.veltaren.android.dao.model.User;
import com.veltaren.android.dao.model.Visit;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.mime.TypedInput;

public class UdemyAPI {

    public interface UdemyAPIClient {

        /**
         * Retrofit leaves null query values out of the URL, so unknown parameters can be passed as
         * null.
         */
        @GET("/api-1.1/visits")
        void getVisitHash(@Query("utm_id") String utmId, @Query("utm_source") String utmSource, @Query("utm_term") String utmTerm,
                          @Query("utm_medium") String utmMedium, @Query("utm_matchtype") String utmMatchType,
                          @Query("utm_content") String utmContent, @Query("utm_name") String utmName, Callback<Visit> callback);

        @GET("/api-1.1/users/me")
        User getLoggedInUser();

        @GET("/api-1.1/fraud-users/{id}")
        User checkFraudUser(@Path("id") Long userId);

        @GET("/api-1.1/courses/{id}")
        Course getCourse(@Path("id") Long courseId);

        /**
         * Primitive fields are always sent, so a couponId of 0 goes out as coupon_id=0; null
         * string fields are left out.
         */
        @FormUrlEncoded
        @POST("/api-1.1/courses/{id}/paid-enrollments")
        Course enrollPaidCourse(@Path("id") long id, @Field("purchase_token") String purchaseToken, @Field("coupon_id") long couponId,
                                @Field("promo_code") String promoCode, @Field("affiliate_code") String affiliateCode,
                                @Field("price") float price, @Field("currency") String currency, @Field("country") String country,
                                @Field("referral_code") String referralCode);

        /**
         * The body is sent as given, and the raw Response is returned without conversion.
         */
        @POST("/api-1.1/devices/{target}")
        Response registerDevice(@Path("target") String registrationTarget, @Body TypedInput body);
    }
}
