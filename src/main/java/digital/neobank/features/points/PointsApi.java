/*
 * Declares the Retrofit GET endpoints of the points feature across three path roots: loyalty,
 * pointing-system and advance-money. Each method is a Kotlin suspend function as seen from Java.
 * It takes a Continuation last and resumes with a Retrofit Response whose body type is named in
 * that Continuation's generic.
 */
package digital.neobank.features.points;

import digital.neobank.core.util.PointDto;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PointsApi {
    @GET("/loyalty/api/v1/points/me")
    Object getMyPoints(Continuation<? super Response<PointDto>> continuation);

    /**
     * Paging uses pageNo and pageSize here but pageIndex and pageSize in getPointHistories.
     * Retrofit omits any query parameter passed as null.
     */
    @GET("/loyalty/api/v1/transactions")
    Object getPointTransactions(@Query("pageNo") Integer pageNo, @Query("pageSize") Integer pageSize,
                                @Query("displayExpiredItems") Boolean displayExpiredItems, Continuation<? super Response<PointTransactionsResultDto>> continuation);

    @GET("/loyalty/api/v1/points/configuration/list/inc")
    Object getGainPointConfigurations(Continuation<? super Response<List<GainPointDto>>> continuation);

    @GET("/loyalty/api/v1/products/available")
    Object getAvailableProducts(Continuation<? super Response<List<ProductDto>>> continuation);

    @GET("/loyalty/api/v1/products/promoted")
    Object getPromotedProducts(Continuation<? super Response<List<ProductDto>>> continuation);

    @GET("/pointing-system/api/v1/stats")
    Object getUserPointStats(Continuation<? super Response<UserPointResponse>> continuation);

    @GET("/pointing-system/api/v1/stats/histories")
    Object getPointHistories(@Query("pageIndex") Integer pageIndex, @Query("pageSize") Integer pageSize, Continuation<? super Response<HistoryListResponse>> continuation);

    @GET("/pointing-system/api/v1/content/point-gain/details")
    Object getPointGainDetails(Continuation<? super Response<GetPointGainDetailsResponse>> continuation);

    @GET("/pointing-system/api/v1/content/point-use/details")
    Object getPointUseDetails(Continuation<? super Response<GetPointUseDetailsResponse>> continuation);

    /**
     * Resumes with a single AvailableProductsResponseDto wrapper, whereas the loyalty product
     * endpoints resume with a List of ProductDto.
     */
    @GET("/advance-money/api/v1/products")
    Object getAdvanceMoneyProducts(Continuation<? super Response<AvailableProductsResponseDto>> continuation);
}
