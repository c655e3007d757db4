/*
 * Abstracts the credit score operations behind suspend functions: single-shot calls complete with
 * an Either holding either a Failure or the response DTO, while report history is exposed as a
 * Flow of PagingData pages filtered by status.
 */
package digital.neobank.features.profile.iranianCreditScore;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.Either;
import kotlin.coroutines.Continuation;
import androidx.paging.PagingData;
import kotlinx.coroutines.flow.Flow;

public interface IranianCreditScoreRepository {

    Object getLatestScoreReport(Status status, Continuation<? super Either<Failure, LatestICSResponseDto>> continuation);

    Object watchScoreReports(Status status, Continuation<? super Flow<PagingData<ItemICSReport>>> continuation);

    Object confirmScoreReport(ConfirmICSRequestDto request, Continuation<? super Either<Failure, ConfirmICSResponseDto>> continuation);

    Object createScoreReport(ICSCreateRequestDto request, Continuation<? super Either<Failure, ICSCreateResponseDto>> continuation);
}
