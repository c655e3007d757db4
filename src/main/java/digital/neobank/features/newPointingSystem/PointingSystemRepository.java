/*
 * Data-layer contract over the pointing-system endpoints. Each suspend call resolves to an Either
 * holding a Failure or the decoded payload, so callers branch on that result rather than on HTTP
 * responses.
 */
package digital.neobank.features.newPointingSystem;

import androidx.paging.PagingData;
import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.Either;

import kotlin.coroutines.Continuation;

public interface PointingSystemRepository {
    Object getCommandHistory(
            String commandSpecificationTypeString,
            CommandSpecificationType commandSpecificationType,
            CommandTypeFilter commandTypeFilter,
            Continuation<? super Either<Failure, HistoryItemResponse>> continuation
    );
    Object getPointGroups(
            Continuation<? super Either<Failure, GroupResponse>> continuation
    );

    Object getOverallPoints(
            Continuation<? super Either<Failure, UserPointOverall>> continuation
    );

    Object getPointGroupDetails(
            PointStatus pointStatus,
            Continuation<? super Either<Failure, PointingSystemDetailsResponseDto>> continuation
    );

    Object getPointingSystemStats(
            Continuation<? super Either<Failure, PointingSystemMainResponseDto>> continuation
    );

    /**
     * Unlike the other methods, this one resolves to a Flow of PagingData pages instead of an
     * Either, so history items arrive page by page as the Flow is collected.
     */
    Object getFilteredHistory(
            java.util.List<? extends CommandTypeFilter> types,
            String fromDate,
            String toDate,
            java.util.List<String> statusList,
            String text,
            Continuation<? super kotlinx.coroutines.flow.Flow<PagingData<HistoryItem>>> continuation
    );

}
