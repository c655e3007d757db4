/*
 * Carries a Pair captured at construction and hands it, with the fragment, to one of three static
 * handlers of StandingOrderDestinationsNumbersFragment. The handler is chosen by the case index.
 */
package digital.neobank.features.standingOrder.smart;

import CallbackTypes.NoArgCallback;

import common.Pair;

public final class DestinationsNumbersSupplier implements NoArgCallback {
    public DestinationsNumbersSupplier(StandingOrderDestinationsNumbersFragment standingOrderDestinationsNumbersFragment, Pair pair, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = standingOrderDestinationsNumbersFragment;
        this.argument = pair;
    }

    @Override
    public final Object invoke() {
        // The same stored Pair goes to every branch. 0 calls onSearchOpened, 1 calls
        // onToggleCheckAll, and any other index reaches onSelectionLoaded.
        switch (this.caseIndex) {
            case 0:
                return StandingOrderDestinationsNumbersFragment.onSearchOpened(this.target, this.argument);
            case 1:
                return StandingOrderDestinationsNumbersFragment.onToggleCheckAll(this.target, this.argument);
            default:
                return StandingOrderDestinationsNumbersFragment.onSelectionLoaded(this.target, this.argument);
        }
    }

    public final Pair argument;
    public final StandingOrderDestinationsNumbersFragment target;

    public final int caseIndex;
}
