package digital.neobank.features.points;

import digital.neobank.core.util.Either;

import kotlin.coroutines.Continuation;

/**
 * Calls finish with an Either holding a failure or a result instead of throwing.
 */
public interface PointsRepository {
    Object getMyPoints(Continuation<? super Either> continuation);

    Object getPointDetails(Continuation<? super Either> continuation);

    /**
     * Delivers a flow instead of a single Either, so results can come more than once.
     */
    Object getPointFlow(Continuation<? super kotlinx.coroutines.flow.i_2> continuation);

    Object getAvailableProducts(Continuation<? super Either> continuation);

    Object getPromotedProducts(Continuation<? super Either> continuation);

    Object getUserPointStats(Continuation<? super Either> continuation);

    Object getPointGainDetails(Continuation<? super Either> continuation);

    Object getPointUseDetails(Continuation<? super Either> continuation);

    Object getAdvanceMoneyProducts(Continuation<? super Either> continuation);
}
