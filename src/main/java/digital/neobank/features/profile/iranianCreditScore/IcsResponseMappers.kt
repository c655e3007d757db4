/*
 * Serves credit-score reports to the repository interface from the API. Report lists are paged: a
 * Pager of 30 items per page builds a new ICSReportPagingSource for the requested status filter
 * whenever it needs one. Confirm, create and latest-report requests each go through
 * SafeApiCaller's safeCallMapped. Each one passes the network call, a mapper and a fresh empty
 * response DTO, and returns an Either of Failure or the response.
 */
package digital.neobank.features.profile.iranianCreditScore

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import digital.neobank.core.base.SafeApiCaller
import digital.neobank.core.util.Either
import digital.neobank.platform.NetworkChecker
import kotlinx.coroutines.flow.Flow
import digital.neobank.core.exception.Failure

class IcsResponseMappers(
    networkHandler: NetworkChecker,
    private val network: IranianCreditScoreApi
) : SafeApiCaller(networkHandler), IranianCreditScoreRepository {
    override suspend fun watchScoreReports(status: Status?): Flow<PagingData<ItemICSReport>> {
        // The factory is a lambda because the Paging library requires a new PagingSource after
        // each invalidation. A source that has been invalidated cannot be reused.
        val pager = Pager(
            PagingConfig(pageSize = 30),
            pagingSourceFactory = { createReportPagingSource(status) }
        )
        return pager.flow
    }

    override suspend fun confirmScoreReport(dto: ConfirmICSRequestDto): Either<Failure, ConfirmICSResponseDto> {
        return safeCallMapped(
            { network.confirmScoreReport(dto) },
            ::mapConfirmResponse,
            ConfirmICSResponseDto()
        )
    }

    private fun createReportPagingSource(status: Status?): ICSReportPagingSource {
        return ICSReportPagingSource(network, status)
    }

    override suspend fun createScoreReport(dto: ICSCreateRequestDto): Either<Failure, ICSCreateResponseDto> =
        safeCallMapped(
            { network.createScoreReport(dto) },
            ::mapCreateResponse,
            ICSCreateResponseDto()
        )

    /**
     * The status is sent as given to the API, which selects the latest report in that status.
     */
    override suspend fun getLatestScoreReport(status: Status): Either<Failure, LatestICSResponseDto> {
        return safeCallMapped(
            { network.getLatestScoreReport(status) },
            ::mapLatestResponse,
            LatestICSResponseDto()
        )
    }

    /**
     * These mappers return their input unchanged, so the DTO from the API reaches the caller as it
     * is.
     */
    private fun mapConfirmResponse(input: ConfirmICSResponseDto): ConfirmICSResponseDto =
        input

    private fun mapCreateResponse(input: ICSCreateResponseDto): ICSCreateResponseDto =
        input

    private fun mapLatestResponse(input: LatestICSResponseDto): LatestICSResponseDto =
        input
}
