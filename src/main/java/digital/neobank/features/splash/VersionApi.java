/*
 * Retrofit interface for the version check. One call uses a fixed path; the other takes a full URL
 * plus a probe header. Both send the application version, type and build target as query
 * parameters and return a CheckVersionDto response.
 */
package digital.neobank.features.splash;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface VersionApi {

    @GET("/mobile/open/v1/version")
    Object getCheckVersion(@Query("applicationVersion") String applicationVersion, @Query("type") String type, @Query("buildTarget") String buildTarget, Continuation<? super Response<CheckVersionDto>> $completion);

    @GET
    Object getVersionFromUrl(@Url String url, @Header("X-Bankino-Base-Url-Probe") String baseUrlProbe, @Query("applicationVersion") String applicationVersion, @Query("type") String type, @Query("buildTarget") String buildTarget, Continuation<? super Response<CheckVersionDto>> $completion);
}
