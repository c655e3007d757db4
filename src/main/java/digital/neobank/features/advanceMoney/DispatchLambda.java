/*
 * Adapts the adapter's click handlers to a Kotlin Function1. Which handler runs is fixed when the
 * instance is built, so one class can stand for each of them.
 */
package digital.neobank.features.advanceMoney;

import kotlin.jvm.functions.Function1;

// Dispatches to one of the adapter's click lambdas, chosen by selector
public final class DispatchLambda
implements Function1 {
    /**
     * 0, 1 and 2 pick the settled, pending and not-settled handlers; any other value, negatives
     * included, picks the waiting handler.
     */
    public final int selector;
    public final AdvanceMoneyAdapter owner;

    public DispatchLambda(AdvanceMoneyAdapter advanceMoneyAdapter, int selector) {
        this.selector = selector;
        this.owner = advanceMoneyAdapter;
    }

    @Override
    public final Object invoke(Object p) {
        switch (this.selector) {
            case 0:
                return AdvanceMoneyAdapter.lambdaClickSettled(this.owner, p);
            case 1:
                return AdvanceMoneyAdapter.lambdaClickPending(this.owner, p);
            case 2:
                return AdvanceMoneyAdapter.lambdaClickNotSettled(this.owner, p);
            default:
                return AdvanceMoneyAdapter.lambdaClickWaiting(this.owner, p);
        }
    }
}
