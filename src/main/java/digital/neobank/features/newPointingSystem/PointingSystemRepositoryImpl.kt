/*
 * Implements PointingSystemRepository over PointingSystemApi. Each one-shot request runs through
 * SafeApiCaller.safeCallMapped with an identity transform and a per-call default object, and
 * returns Either<Failure, T>. Filtered history is exposed as a paged Flow instead, where a Pager
 * builds HistoryPagingSource instances that share the same api and the caller's filter arguments.
 * The api field is the only state, and both paths use it.
 */
package digital.neobank.features.newPointingSystem

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import digital.neobank.core.base.SafeApiCaller
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.Either
import digital.neobank.features.newPointingSystem.history.HistoryPagingSource
import digital.neobank.platform.NetworkChecker
import kotlinx.coroutines.flow.Flow

/**
 * networkHandler only goes to the SafeApiCaller superclass, while network serves both the direct
 * calls and every paging source.
 */
class PointingSystemRepositoryImpl(
    private val network: PointingSystemApi,
    networkHandler: NetworkChecker
) : SafeApiCaller(networkHandler), PointingSystemRepository {

    /**
     * The transform returns the response unchanged, so the api's Dto is also the result type, and
     * createDefault() supplies the default argument.
     */
    override suspend fun getPointingSystemStats(): Either<Failure, PointingSystemMainResponseDto> =
        safeCallMapped(
            block = { network.getPointingSystemStats() },
            transform = { it },
            default = PointingSystemMainResponseDto.createDefault()
        )

    override suspend fun getOverallPoints(): Either<Failure, UserPointOverall> =
        safeCallMapped(
            block = { network.getOverallPoints() },
            transform = { it },
            default = UserPointOverall()
        )

    override suspend fun getPointGroups(): Either<Failure, GroupResponse> =
        safeCallMapped(
            block = { network.getPointGroups() },
            transform = { it },
            default = GroupResponse()
        )

    /**
     * The three nullable filters go to the api as given, in the same order.
     */
    override suspend fun getCommandHistory(
        type: String?,
        specificationType: CommandSpecificationType?,
        filter: CommandTypeFilter?,
    ): Either<Failure, HistoryItemResponse> =
        safeCallMapped(
            block = {
                network.getCommandHistory(type, specificationType, filter)
            },
            transform = { it },
            default = HistoryItemResponse()
        )

    /**
     * No request runs here, and pages load only once the Flow is collected. Pager calls the
     * factory whenever it needs a new PagingSource, such as after invalidation, so each refresh
     * gets a fresh HistoryPagingSource with the same captured filters. With pageSize 20 and
     * prefetchDistance 2, the next page is requested when the UI comes within 2 items of the
     * loaded edge.
     */
    override suspend fun getFilteredHistory(
        tabs: List<CommandTypeFilter>?,
        selectedChannelIds: String?,
        dateRange: String?,
        selectedPointTypeIds: List<String>?,
        selectedVerificationStatusIds: String?,
    ): Flow<PagingData<HistoryItem>> =
        Pager(
            config = PagingConfig(pageSize = 20, prefetchDistance = 2),
            pagingSourceFactory = {
                createHistoryPagingSource(
                    tabs,
                    selectedChannelIds,
                    dateRange,
                    selectedPointTypeIds,
                    selectedVerificationStatusIds
                )
            }
        ).flow

    /**
     * Forwards the arguments in order to the source's commandType, commandKind, startDateTime,
     * receiverIds and commandText parameters.
     */
    private fun createHistoryPagingSource(
        tabs: List<CommandTypeFilter>?,
        selectedChannelIds: String?,
        dateRange: String?,
        selectedPointTypeIds: List<String>?,
        selectedVerificationStatusIds: String?
    ): PagingSource<String, HistoryItem> =
        HistoryPagingSource(
            network,
            tabs,
            selectedChannelIds,
            dateRange,
            selectedPointTypeIds,
            selectedVerificationStatusIds
        )

    override suspend fun getPointGroupDetails(filter: PointStatus?): Either<Failure, PointingSystemDetailsResponseDto> =
        safeCallMapped(
            block = { network.getPointGroupDetails(filter) },
            transform = { it },
            default = PointingSystemDetailsResponseDto.createDefault()
        )
}
