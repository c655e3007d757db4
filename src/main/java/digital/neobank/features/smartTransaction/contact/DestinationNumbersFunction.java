/*
 * Routes a single-argument callback to one of four fragment handlers chosen by the index fixed at
 * construction. Each branch casts the argument to the type its handler takes (a sync response, a
 * String, a Unit or a List) and returns the handler's result.
 */
package digital.neobank.features.smartTransaction.contact;

import ResultTypes.Unit;

import CallbackTypes.ValueCallback;

import digital.neobank.features.smartTransaction.SyncCustomerContactsResponse;

import java.util.List;

/**
 * Dispatches a single-argument callback to the fragment handler selected by {@code callbackIndex}.
 */
public final class DestinationNumbersFunction implements ValueCallback {

    public final int callbackIndex;
    public final SmartTransactionMyBankinoDestinationNumbersFragment fragment;

    public DestinationNumbersFunction(SmartTransactionMyBankinoDestinationNumbersFragment fragment, int callbackIndex) {
        this.callbackIndex = callbackIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1) {
        // Indices 0 to 2 select a handler directly. Index 3 and any other value fall to the
        // default, so index 7 behaves exactly like 3.
        switch (this.callbackIndex) {
            case 0: return SmartTransactionMyBankinoDestinationNumbersFragment.bridgeHandleSyncResponse(fragment, (SyncCustomerContactsResponse) p1);
            case 1: return SmartTransactionMyBankinoDestinationNumbersFragment.bridgeNavigateToTransfer(fragment, (String) p1);
            case 2: return SmartTransactionMyBankinoDestinationNumbersFragment.bridgeDeleteSucceeded(fragment, (Unit) p1);
            // The List is passed as a raw type, so its element type is not checked here.
            default: return SmartTransactionMyBankinoDestinationNumbersFragment.bridgeSubmitContacts(fragment, (List) p1);
        }
    }
}
