/*
 * Dagger 1 module that builds the singletons the app shares: one EventBus, one RestAdapter
 * carrying the request interceptor, the two API clients created from it, one CourseModel database
 * helper, one JobExecuter and one PaymentController. The injects list names every class passed to
 * ObjectGraph.inject or fetched with get. Dagger 1 rejects any class not listed, at runtime, so a
 * new job or activity with @Inject fields has to be added to it.
 */
package com.veltaren.android;

import com.veltaren.android.client.UdemyAPI;
import com.veltaren.android.client.UdemyAPI20;
import com.veltaren.android.client.helper.UdemyAPIRequestInterceptor;
import com.veltaren.android.controller.PaymentController;
import com.veltaren.android.dao.CourseModel;
import com.veltaren.android.helper.Constants;
import com.veltaren.android.helper.EnrollPaidCourseHelper;
import com.veltaren.android.job.GetCourse;
import com.veltaren.android.job.GetFraudUserJob;
import com.veltaren.android.job.JobExecuter;
import com.veltaren.android.job.SetupVisitJob;
import com.veltaren.android.job.UpdateMyCourses;

import dagger.Module;
import dagger.Provides;
import de.greenrobot.event.EventBus;

import javax.inject.Singleton;

import retrofit.RestAdapter;

@Module(injects = {GetFraudUserJob.class, SetupVisitJob.class, UpdateMyCourses.class, GetCourse.class, EnrollPaidCourseHelper.class,
        MainActivity.class, UdemyAPI.UdemyAPIClient.class, CourseModel.class, JobExecuter.class, EventBus.class})
public class UdemyModule {

    /**
     * The setting that holds the API address, read when the REST clients are built.
     */
    public static final String API_URL_SETTING = "veltaren.api.url";

    private final UdemyApplication application;

    public UdemyModule(UdemyApplication application) {
        this.application = application;
    }

    @Provides
    @Singleton
    UdemyApplication provideApplication() {
        return application;
    }

    @Provides
    @Singleton
    EventBus provideEventBus() {
        // Because the bus is a singleton, jobs post to the same bus that MainActivity is
        // registered on.
        return new EventBus();
    }

    @Provides
    @Singleton
    RestAdapter provideRestAdapter() {
        // The system property, when set, replaces the production URL constant as the endpoint. It
        // is read once, since the adapter is a singleton.
        return new RestAdapter.Builder()
                .setEndpoint(System.getProperty(API_URL_SETTING, Constants.UDEMY_PROD_URL))
                .setRequestInterceptor(new UdemyAPIRequestInterceptor())
                .build();
    }

    @Provides
    @Singleton
    UdemyAPI.UdemyAPIClient provideUdemyApiClient(RestAdapter restAdapter) {
        // Both API clients come from this adapter, so they share its endpoint and interceptor.
        return restAdapter.create(UdemyAPI.UdemyAPIClient.class);
    }

    @Provides
    @Singleton
    UdemyAPI20.UdemyAPI20Client provideUdemyApi20Client(RestAdapter restAdapter) {
        return restAdapter.create(UdemyAPI20.UdemyAPI20Client.class);
    }

    @Provides
    @Singleton
    CourseModel provideCourseModel() {
        // A singleton, so every user shares one SQLiteOpenHelper and its database.
        return new CourseModel(application);
    }

    @Provides
    @Singleton
    JobExecuter provideJobExecuter() {
        return new JobExecuter(application);
    }

    @Provides
    @Singleton
    PaymentController providePaymentController() {
        return new PaymentController();
    }
}
