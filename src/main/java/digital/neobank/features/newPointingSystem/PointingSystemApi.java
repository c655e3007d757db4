/*
 * Retrofit declarations of the pointing-system v2 stats endpoints. Each method takes a
 * Continuation, which is how Kotlin suspend functions appear to Java, and resumes with the raw
 * Response so callers can inspect status and body.
 */
package digital.neobank.features.newPointingSystem;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PointingSystemApi {

    /**
     * The enum query values go out by constant name, and Retrofit drops a query parameter whose
     * value is null.
     */
    @GET("/pointing-system/api/v2/stats/history/{identifier}")
    Object getCommandHistory(
            @Path("identifier") String identifier,
            @Query("type") CommandSpecificationType type,
            @Query("typeFilter") CommandTypeFilter typeFilter,
            Continuation<? super Response<HistoryItemResponse>> continuation
    );

    @GET("/pointing-system/api/v2/stats/point-groups")
    Object getPointGroups(
            Continuation<? super Response<GroupResponse>> continuation
    );

    @GET("/pointing-system/api/v2/stats/overall")
    Object getOverallPoints(
            Continuation<? super Response<UserPointOverall>> continuation
    );

    /**
     * The PointStatus name becomes the path segment; for example, REWARDS gives
     * /point-groups/REWARDS.
     */
    @GET("/pointing-system/api/v2/stats/point-groups/{pointGroup}")
    Object getPointGroupDetails(
            @Path("pointGroup") PointStatus pointGroup,
            Continuation<? super Response<PointingSystemDetailsResponseDto>> continuation
    );

    @GET("/pointing-system/api/v2/stats")
    Object getPointingSystemStats(
            Continuation<? super Response<PointingSystemMainResponseDto>> continuation
    );

    /**
     * Unlike the others, this is a POST with the search text in the body. Each list element
     * becomes its own repeated type or userPoints query parameter.
     */
    @POST("/pointing-system/api/v2/stats/history")
    Object searchHistory(
            @Query("offset") String offset,
            @Query("type") java.util.List<String> type,
            @Query("from") String fromDate,
            @Query("to") String toDate,
            @Query("userPoints") java.util.List<String> statusList,
            @Body SearchTextDto searchText,
            @Query("size") Integer size,
            Continuation<? super Response<HistoryResponse>> continuation
    );

}
