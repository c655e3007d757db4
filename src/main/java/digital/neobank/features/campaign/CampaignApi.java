/*
 * Declares the Retrofit endpoints of the loyalty campaign service as Kotlin suspend functions. The
 * trailing Continuation receives the Response, and the Object return carries either that result or
 * the coroutine suspension marker. Every path starts with /loyalty/api/v1/campaigns, and the
 * campaign id is a String or a long depending on the endpoint. Callers read success and error
 * bodies from the returned Response themselves.
 */
package digital.neobank.features.campaign;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CampaignApi {
    /**
     * Shares its path with getCampaigns but sends page and size instead of pageIndex and pageSize.
     * Retrofit leaves a query parameter off the request when its value is null.
     */
    @GET("/loyalty/api/v1/campaigns")
    Object getCampaignsPage(@Query("page") Integer page, @Query("size") Integer size,
            Continuation<? super Response<CampaignListResponse>> continuation);
    
    /**
     * Posts to the enroll path with a String id, while enrollCampaignById posts to the enrollment
     * path with a long. The response body is read as a plain Object.
     */
    @POST("/loyalty/api/v1/campaigns/{id}/enroll")
    Object enrollCampaign(@Path("id") String id, Continuation<? super Response<Object>> continuation);
    
    @GET("/loyalty/api/v1/campaigns/{lotteryId}/winners")
    Object getLotteryWinners(@Path("lotteryId") long lotteryId,
            Continuation<? super Response<PointLotteryWinnersResponse>> continuation);
    
    @GET("/loyalty/api/v1/campaigns/latest")
    Object getLatestCampaign(Continuation<? super Response<GetLatestCampaignResponse>> continuation);
    
    @GET("/loyalty/api/v1/campaigns/{campaignId}/lottery-chance-history")
    Object getLotteryChanceHistory(@Path("campaignId") long campaignId,
            Continuation<? super Response<List<LotteryChancesListResponse>>> continuation);
    
    @GET("/loyalty/api/v1/campaigns/{id}")
    Object getCampaignInfo(@Path("id") String id, Continuation<? super Response<GeneralBaseInfo>> continuation);
    
    /**
     * Shares its request and response types with calculateChances; only the calculator path
     * segment differs.
     */
    @POST("/loyalty/api/v1/campaigns/{campaignId}/calculator/calculate-average-balance")
    Object calculateAverageBalance(@Path("campaignId") String campaignId,
            @Body CalculateAverageBalanceRequest calculateAverageBalanceRequest,
            Continuation<? super Response<ChanceCalculationResponse>> continuation);
    
    @POST("/loyalty/api/v1/campaigns/{campaignId}/enrollment")
    Object enrollCampaignById(@Path("campaignId") long campaignId,
            Continuation<? super Response<Object>> continuation);
    
    @GET("/loyalty/api/v1/campaigns/{id}/details")
    Object getCampaignDetails(@Path("id") String id,
            Continuation<? super Response<CampaignBaseDetails>> continuation);
    
    @POST("/loyalty/api/v1/campaigns/{campaignId}/calculator/calculate-chances")
    Object calculateChances(@Path("campaignId") String campaignId,
            @Body CalculateAverageBalanceRequest calculateAverageBalanceRequest,
            Continuation<? super Response<ChanceCalculationResponse>> continuation);
    
    @GET("/loyalty/api/v1/campaigns/{campaignId}/chance-history")
    Object getChanceHistory(@Path("campaignId") String campaignId,
            Continuation<? super Response<List<TopUpWinCampaignDailyChance>>> continuation);
    
    @GET("/loyalty/api/v1/campaigns")
    Object getCampaigns(@Query("pageIndex") Integer pageIndex, @Query("pageSize") Integer pageSize,
            Continuation<? super Response<ListCampaignsResponse>> continuation);
}
