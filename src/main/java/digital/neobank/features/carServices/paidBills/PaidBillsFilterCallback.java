/*
 * Binds a CarServicesPaidBillsFilterFragment to one of four static handlers picked by selector: 0
 * calls onFromDateClicked, 1 onToDateClicked, 2 onSubmitClick, and any other value, negatives
 * included, onClearFiltersClick. The same fragment, fixed at construction, is passed to whichever
 * handler runs, and its result is returned.
 */
package digital.neobank.features.carServices.paidBills;

import Z3.a_2;

// Routes a no-argument callback to the filter screen action chosen by selector.
public final class PaidBillsFilterCallback implements a_2 {
    public final int selector;
    public final CarServicesPaidBillsFilterFragment fragment;

    public PaidBillsFilterCallback(CarServicesPaidBillsFilterFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return switch (selector) {
            case 0 -> CarServicesPaidBillsFilterFragment.onFromDateClicked(fragment);
            case 1 -> CarServicesPaidBillsFilterFragment.onToDateClicked(fragment);
            case 2 -> CarServicesPaidBillsFilterFragment.onSubmitClick(fragment);
            default -> CarServicesPaidBillsFilterFragment.onClearFiltersClick(fragment);
        };
    }
}
