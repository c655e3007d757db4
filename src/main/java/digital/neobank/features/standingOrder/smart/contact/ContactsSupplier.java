/*
 * Bundles five argument-free actions of StandingOrderContactsFragment behind one NoArgCallback
 * class. The case index from construction selects which static handler runs, and invoke returns
 * its result.
 */
package digital.neobank.features.standingOrder.smart.contact;

import CallbackTypes.NoArgCallback;

public final class ContactsSupplier implements NoArgCallback {
    public ContactsSupplier(StandingOrderContactsFragment standingOrderContactsFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = standingOrderContactsFragment;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 to 3 map to onSubmitClicked, onDataLoaded, onBackNavigation and
        // onRetryClicked. Index 4 and any value outside 0 to 3 call onInitialLoad.
        switch (this.caseIndex) {
            case 0:
                return StandingOrderContactsFragment.onSubmitClicked(this.target);
            case 1:
                return StandingOrderContactsFragment.onDataLoaded(this.target);
            case 2:
                return StandingOrderContactsFragment.onBackNavigation(this.target);
            case 3:
                return StandingOrderContactsFragment.onRetryClicked(this.target);
            default:
                return StandingOrderContactsFragment.onInitialLoad(this.target);
        }
    }

    public final StandingOrderContactsFragment target;

    public final int caseIndex;
}
