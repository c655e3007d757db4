/*
 * Routes single values from several sources into StandingOrderContactsFragment. The index chosen
 * at construction decides whether the value is treated as a sync response, a loaded list, a
 * refresh signal or search text.
 */
package digital.neobank.features.standingOrder.smart.contact;

import CallbackTypes.ValueCallback;

import common.Unit;

import digital.neobank.features.smartTransaction.SyncCustomerContactsResponse;

import java.util.List;

public final class ContactsCallback implements ValueCallback {
    public ContactsCallback(StandingOrderContactsFragment standingOrderContactsFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = standingOrderContactsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Casts are unchecked, so a mismatched index and source throw ClassCastException. The List
        // in case 1 is raw, so its element type is not checked here. A null String in the default
        // branch passes straight through.
        switch (this.caseIndex) {
            case 0:
                return StandingOrderContactsFragment.onSyncResponse(this.target, (SyncCustomerContactsResponse) obj);
            case 1:
                return StandingOrderContactsFragment.onContactsLoaded(this.target, (List) obj);
            case 2:
                return StandingOrderContactsFragment.onRefreshRequested(this.target, (Unit) obj);
            default:
                return StandingOrderContactsFragment.onSearchTextChanged(this.target, (String) obj);
        }
    }

    public final StandingOrderContactsFragment target;

    public final int caseIndex;
}
