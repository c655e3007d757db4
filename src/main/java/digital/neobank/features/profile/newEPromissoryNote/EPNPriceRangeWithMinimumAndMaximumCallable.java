/*
 * Wraps an EPNPriceRangeWithMinimumAndMaximumFragment as a no-argument callback for the fragment's
 * confirm and back handlers, with the id fixed at construction choosing between them.
 */
package digital.neobank.features.profile.newEPromissoryNote;

public final class EPNPriceRangeWithMinimumAndMaximumCallable implements CallbackTypes.NoArgCallback {
    public final int id;
    public final EPNPriceRangeWithMinimumAndMaximumFragment fragment;

    public EPNPriceRangeWithMinimumAndMaximumCallable(EPNPriceRangeWithMinimumAndMaximumFragment ePNPriceRangeWithMinimumAndMaximumFragment, int id) {
        this.id = id;
        this.fragment = ePNPriceRangeWithMinimumAndMaximumFragment;
    }

    @Override
    public final Object invoke() {
        // Only 0 selects confirm; every other id, negatives included, falls through to back.
        switch (this.id) {
            case 0:
                return EPNPriceRangeWithMinimumAndMaximumFragment.onConfirmClick(this.fragment);
            default:
                return EPNPriceRangeWithMinimumAndMaximumFragment.onBackClick(this.fragment);
        }
    }
}
