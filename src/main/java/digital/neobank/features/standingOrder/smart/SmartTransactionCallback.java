/*
 * Acts as a single-argument callback for StandingOrderSmartTransactionFragment, passing each
 * incoming value to one of six static handlers chosen by the case index set at construction. Each
 * index expects its own argument type, so whoever creates it must pair the index with a source
 * that emits that type.
 */
package digital.neobank.features.standingOrder.smart;

import CallbackTypes.ValueCallback;

import common.Pair;

import digital.neobank.features.smartTransaction.SyncCustomerContactsResponse;
import digital.neobank.features.smartTransaction.ValidateSmartDestinationNumberResponse;
import digital.neobank.features.standingOrder.StandingOrderListItem;

public final class SmartTransactionCallback implements ValueCallback {
    public SmartTransactionCallback(StandingOrderSmartTransactionFragment standingOrderSmartTransactionFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = standingOrderSmartTransactionFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Case 2 unboxes a Boolean to a primitive, so a null there throws NullPointerException.
        // The default branch passes the Boolean still boxed and can receive null. Indexes above 4
        // or below 0 all reach onDetailsVisibilityChanged.
        switch (this.caseIndex) {
            case 0:
                return StandingOrderSmartTransactionFragment.onBanksLoaded(this.target, (Pair) obj);
            case 1:
                return StandingOrderSmartTransactionFragment.onStandingOrderClicked(this.target, (StandingOrderListItem) obj);
            case 2:
                return StandingOrderSmartTransactionFragment.onPermissionResult(this.target, ((Boolean) obj).booleanValue());
            case 3:
                return StandingOrderSmartTransactionFragment.onValidationResponse(this.target, (ValidateSmartDestinationNumberResponse) obj);
            case 4:
                return StandingOrderSmartTransactionFragment.onSyncResponse(this.target, (SyncCustomerContactsResponse) obj);
            default:
                return StandingOrderSmartTransactionFragment.onDetailsVisibilityChanged(this.target, (Boolean) obj);
        }
    }

    public final StandingOrderSmartTransactionFragment target;

    public final int caseIndex;
}
