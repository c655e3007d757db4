/*
 * Retrofit service for the credit scoring backend, declared as Kotlin suspend functions: each
 * method takes a trailing Continuation and returns Object, yielding a retrofit2 Response that
 * callers must check for success before reading the body. Reports can be fetched as the latest one
 * or paged, confirmed, or created.
 */
package digital.neobank.features.profile.iranianCreditScore;

import kotlin.coroutines.Continuation;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface IranianCreditScoreApi {

    @GET("/iranian-credit-scoring/api/v1/score-reports/latest?status")
    Object getLatestScoreReport(@Query("status") Status status,
                                Continuation<? super Response<LatestICSResponseDto>> continuation);

    /**
     * page and size are nullable Integers; Retrofit leaves out a query parameter whose value is
     * null, so the server's defaults apply then.
     */
    @GET("/iranian-credit-scoring/api/v1/score-reports")
    Object getScoreReports(@Query("page") Integer page,
                           @Query("size") Integer size,
                           @Query("status") Status status,
                           Continuation<? super Response<ICSReportS>> continuation);

    @POST("/iranian-credit-scoring/api/v1/score-reports/confirm")
    Object confirmScoreReport(@Body ConfirmICSRequestDto request,
                              Continuation<? super Response<ConfirmICSResponseDto>> continuation);

    @POST("/iranian-credit-scoring/api/v1/score-reports")
    Object createScoreReport(@Body ICSCreateRequestDto request,
                             Continuation<? super Response<ICSCreateResponseDto>> continuation);

}
