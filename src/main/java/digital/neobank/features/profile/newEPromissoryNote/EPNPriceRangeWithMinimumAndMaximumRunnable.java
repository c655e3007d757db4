/*
 * Runs one radio-unchecking step on an EPNPriceRangeWithMinimumAndMaximumFragment as a Runnable,
 * the step being chosen by the id given at construction.
 */
package digital.neobank.features.profile.newEPromissoryNote;

public final class EPNPriceRangeWithMinimumAndMaximumRunnable implements Runnable {
    public final int id;
    public final EPNPriceRangeWithMinimumAndMaximumFragment fragment;

    public EPNPriceRangeWithMinimumAndMaximumRunnable(EPNPriceRangeWithMinimumAndMaximumFragment ePNPriceRangeWithMinimumAndMaximumFragment, int id) {
        this.id = id;
        this.fragment = ePNPriceRangeWithMinimumAndMaximumFragment;
    }

    @Override
    public final void run() {
        int i = this.id;
        // Id 0 clears the added-price radio and 1 the maximum-price radio; because the not-1 test
        // comes before the final branch, every id other than 0 and 1 clears the minimum-price
        // radio.
        if (i == 0) {
            EPNPriceRangeWithMinimumAndMaximumFragment.uncheckAddedPriceRadio(this.fragment);
        } else if (i != 1) {
            EPNPriceRangeWithMinimumAndMaximumFragment.uncheckMinimumPriceRadio(this.fragment);
        } else {
            EPNPriceRangeWithMinimumAndMaximumFragment.uncheckMaximumPriceRadio(this.fragment);
        }
    }
}
