/*
 * Completes enrollment in a paid course after a store purchase. It loads the stored course,
 * derives country, currency and price, calls the enroll endpoint, saves the returned course as
 * owned, and then consumes the purchase. Its collaborators are injected from the object graph in
 * the constructor, before enrollToCourse can use them. The finally block posts exactly one
 * CourseEnrollCompleteEvent per call, whether the call succeeds or fails.
 */
package com.veltaren.android.helper;

import com.veltaren.android.UdemyApplication;
import com.veltaren.android.client.UdemyAPI;
import com.veltaren.android.controller.PaymentController;
import com.veltaren.android.dao.CourseModel;
import com.veltaren.android.dao.model.Course;
import com.veltaren.android.event.CourseEnrollCompleteEvent;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class EnrollPaidCourseHelper {

    @Inject
    UdemyAPI.UdemyAPIClient udemyApiClient;

    @Inject
    PaymentController paymentController;

    @Inject
    EventBus eventBus;

    @Inject
    CourseModel courseModel;

    @Inject
    UdemyApplication application;

    public EnrollPaidCourseHelper() {
        UdemyApplication.getObjectGraph().inject(this);
    }

    public void enrollToCourse(String productId, String purchaseToken, long id, long couponId, String promoCode, String affiliateCode, String referralCode) {
        boolean isSuccess = false;
        String message = "";
        try {
            Course course = courseModel.load(id);
            // A blank stored country defaults to "US", just as a blank currency defaults to "USD"
            // below.
            String country = application.getStringFromSharedPref("com.veltaren.android.sa.quickStartExcelGetti.country");
            if (StringUtils.isBlank(country)) {
                country = "US";
            }
            String localPriceCurrencyCode = course.getLocalPriceCurrencyCode();
            if (StringUtils.isBlank(localPriceCurrencyCode)) {
                localPriceCurrencyCode = "USD";
            }
            // The price is stored in micro-units, and dividing by one million gives major units:
            // 19990000 becomes 19.99. A null price leaves 0.
            float localePriceAmountMicros = 0;
            if (course.getLocalPriceAmountMicros() != null) {
                localePriceAmountMicros = course.getLocalPriceAmountMicros() / 1000000f;
            }
            Course enrolledCourse = udemyApiClient.enrollPaidCourse(id, purchaseToken, couponId, promoCode, affiliateCode, localePriceAmountMicros, localPriceCurrencyCode, country, referralCode);
            enrolledCourse.setIsMyCourse(true);
            // Consuming comes after saving, so a failed enroll call or save leaves the purchase
            // unconsumed.
            courseModel.saveMyCourse(enrolledCourse);
            isSuccess = true;
            if (enrolledCourse != null) {
                paymentController.consume(productId, purchaseToken);
            }
        } catch (Throwable t) {
            L.e(t);
            isSuccess = false;
            // This is the throwable's message, which may be null.
            message = t.getMessage();
        } finally {
            // This runs on both paths, so listeners always learn the outcome for this course id.
            eventBus.post(new CourseEnrollCompleteEvent(id, isSuccess, message));
        }
    }
}
