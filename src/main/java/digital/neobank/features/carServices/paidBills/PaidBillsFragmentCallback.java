/*
 * Binds a CarServicesPaidBillsFragment to one of six static handlers picked by selector: 0 calls
 * scrollListToTopAction, 1 navigateBackAction, 2 onClearAllDatesAction, 3 onClearFromDateAction
 * and 4 clearFromDateAction. Any other value, negatives included, falls to openFilterScreenAction.
 * The fragment fixed at construction goes to whichever handler runs, and invoke returns that
 * handler's result.
 */
package digital.neobank.features.carServices.paidBills;

import Z3.a_2;

// Routes a no-argument callback to the paid bills screen action chosen by selector.
public final class PaidBillsFragmentCallback implements a_2 {
    public final int selector;
    public final CarServicesPaidBillsFragment fragment;

    public PaidBillsFragmentCallback(CarServicesPaidBillsFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return switch (selector) {
            case 0 -> CarServicesPaidBillsFragment.scrollListToTopAction(fragment);
            case 1 -> CarServicesPaidBillsFragment.navigateBackAction(fragment);
            case 2 -> CarServicesPaidBillsFragment.onClearAllDatesAction(fragment);
            case 3 -> CarServicesPaidBillsFragment.onClearFromDateAction(fragment);
            case 4 -> CarServicesPaidBillsFragment.clearFromDateAction(fragment);
            default -> CarServicesPaidBillsFragment.openFilterScreenAction(fragment);
        };
    }
}
