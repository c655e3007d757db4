/*
 * Defines the data operations the points feature calls, each a Kotlin suspend function seen from
 * Java that resumes with an Either of Failure or a result. getPointFlow is the one exception: it
 * resumes with a Flow of PagingData pages of PointTransactionDto, with no Either wrapper.
 */
package digital.neobank.features.points;

import androidx.paging.PagingData;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.Either;
import digital.neobank.core.util.PointDto;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

public interface PointsRepository {
    Object getMyPoints(Continuation<? super Either<Failure, PointDto>> continuation);

    /**
     * Resumes with a List of GainPointDto, the same element type
     * PointsApi.getGainPointConfigurations returns.
     */
    Object getPointDetails(Continuation<? super Either<Failure, List<GainPointDto>>> continuation);

    Object getPointFlow(Continuation<? super Flow<PagingData<PointTransactionDto>>> continuation);

    Object getAvailableProducts(Continuation<? super Either<Failure, List<ProductDto>>> continuation);

    Object getPromotedProducts(Continuation<? super Either<Failure, List<ProductDto>>> continuation);

    Object getUserPointStats(Continuation<? super Either<Failure, UserPointResponse>> continuation);

    Object getPointGainDetails(Continuation<? super Either<Failure, GetPointGainDetailsResponse>> continuation);

    Object getPointUseDetails(Continuation<? super Either<Failure, GetPointUseDetailsResponse>> continuation);

    Object getAdvanceMoneyProducts(Continuation<? super Either<Failure, AvailableProductsResponseDto>> continuation);
}
