/*
 * Declares two suspending Retrofit GETs on the core-api config service, returning the jobs result
 * and a list of cities.
 */
package digital.neobank.features.openAccount;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import retrofit2.Response;
import retrofit2.http.GET;

public interface OpenAccountConfigApi {

    @GET("/core-api/open/v1/config/jobs")
    Object getJobs(Continuation<? super Response<BusinessInfoResult>> continuation);

    @GET("/core-api/open/v1/config/cities")
    Object getCities(Continuation<? super Response<ArrayList<CityDto>>> continuation);
}
