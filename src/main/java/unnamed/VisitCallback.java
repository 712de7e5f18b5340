/*
 * Handles the reply to a visit request made for a SetupVisitJob. A visit with a non-blank hash
 * becomes the interceptor's static visit token, is saved in the application's preferences, and
 * updates the visit refresh timer. A non-blank visitor hash and country id are then stored the
 * same way. Failures are only logged, leaving earlier tokens untouched.
 */
package unnamed;

import com.veltaren.android.client.helper.UdemyAPIRequestInterceptor;
import com.veltaren.android.dao.model.Visit;
import com.veltaren.android.helper.Constants;
import com.veltaren.android.helper.L;
import com.veltaren.android.job.SetupVisitJob;

import org.apache.commons.lang3.StringUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class VisitCallback implements Callback<Visit> {
    final SetupVisitJob job;

    public VisitCallback(SetupVisitJob job) {
        this.job = job;
    }

    @Override
    public void success(Visit visit, Response response) {
        handleVisit(visit, response);
    }

    @Override
    public void failure(RetrofitError error) {
        L.e(error);
    }

    public void handleVisit(Visit visit, Response response) {
        // A null visit or blank hash skips everything, including the visitor and country, even
        // when those are present.
        if (visit != null && StringUtils.isNotBlank(visit.getHash())) {
            UdemyAPIRequestInterceptor.visitToken = visit.getHash();
            job.application.addToSharedPref(Constants.VISIT_TOKEN_KEY, UdemyAPIRequestInterceptor.visitToken);

            // Set visit refresh timer
            SetupVisitJob.updateVisitRefreshTimer(job.application);

            // The visitor and country are each optional; a missing or blank one keeps its
            // previously stored value.
            if (visit.getVisitor() != null && StringUtils.isNotBlank(visit.getVisitor().getHash())) {
                UdemyAPIRequestInterceptor.visitorToken = visit.getVisitor().getHash();
                job.application.addToSharedPref(Constants.VISITOR_TOKEN_KEY, UdemyAPIRequestInterceptor.visitorToken);
            }

            if (visit.getCountry() != null && StringUtils.isNotBlank(visit.getCountry().getId())) {
                job.application.addToSharedPref(Constants.USER_COUNTRY_KEY, visit.getCountry().getId());
            }
        }
    }
}
