/*
 * Serves points data by putting each PointsApi call through safeCallMapped from SafeApiCaller.
 * Every call returns Either, with a Failure or the result. The same three arguments go to each
 * call: the request, a mapper that returns the response unchanged, and a value of the result type
 * to fall back on. Transaction history is the exception, and is paged through the Paging library
 * rather than loaded in one call.
 */
package digital.neobank.features.points

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import digital.neobank.core.base.SafeApiCaller
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.Either
import digital.neobank.core.util.PointDto
import digital.neobank.platform.NetworkChecker
import kotlinx.coroutines.flow.Flow

class PointRepositoryImpl(
    private val network: PointsApi,
    networkHandler: NetworkChecker,
) : SafeApiCaller(networkHandler), PointsRepository {

    override suspend fun getPointUseDetails(): Either<Failure, GetPointUseDetailsResponse> =
        safeCallMapped({ network.getPointUseDetails() }, {
            // The identity mapper means the API response type is the repository's result type.
            it
        }, GetPointUseDetailsResponse())

    override suspend fun getMyPoints(): Either<Failure, PointDto> =
        safeCallMapped({ network.getMyPoints() }, {
            // The fallback is a points value built from zero.
            it
        }, PointDto(0L))

    override suspend fun getPointDetails(): Either<Failure, List<GainPointDto>> =
        safeCallMapped({ network.getGainPointConfigurations() }, {
            it
        }, emptyList())

    override suspend fun getPromotedProducts(): Either<Failure, List<ProductDto>> =
        safeCallMapped({ network.getPromotedProducts() }, {
            it
        }, emptyList())

    override suspend fun getAdvanceMoneyProducts(): Either<Failure, AvailableProductsResponseDto> =
        safeCallMapped(
            { network.getAdvanceMoneyProducts() },
            { it },
            AvailableProductsResponseDto.empty()
        )

    override suspend fun getPointGainDetails(): Either<Failure, GetPointGainDetailsResponse> =
        safeCallMapped(
            { network.getPointGainDetails() },
            { it },
            GetPointGainDetailsResponse()
        )

    override suspend fun getUserPointStats(): Either<Failure, UserPointResponse> =
        safeCallMapped(
            { network.getUserPointStats() },
            { it },
            UserPointResponse()
        )

    override suspend fun getAvailableProducts(): Either<Failure, List<ProductDto>> =
        safeCallMapped(
            { network.getAvailableProducts() },
            { it },
            emptyList()
        )

    override suspend fun getPointFlow(): Flow<PagingData<PointTransactionDto>> {
        // Pages hold 20 transactions, and the next page loads once the user scrolls within 2 items
        // of the loaded edge.
        return Pager(
            config = PagingConfig(pageSize = 20, prefetchDistance = 2),
            pagingSourceFactory = { PointTransactionPagingSource(network) }
        ).flow
    }
}
