/*
 * Routes a two-argument callback to one of two fragment handlers chosen by the index fixed at
 * construction. It casts both arguments to the types that handler takes and returns its result.
 */
package digital.neobank.features.smartTransaction.contact;

import kotlin.jvm.functions.Function2;

/**
 * Dispatches a two-argument callback to the fragment handler selected by {@code callbackIndex}.
 */
public final class DestinationNumbersBiFunction implements Function2 {

    public final int callbackIndex;
    public final SmartTransactionMyBankinoDestinationNumbersFragment fragment;

    public DestinationNumbersBiFunction(SmartTransactionMyBankinoDestinationNumbersFragment fragment, int callbackIndex) {
        this.callbackIndex = callbackIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.callbackIndex) {
            // Both arguments are cast to Boolean, so an argument of another type fails here with
            // ClassCastException, before the handler runs.
            case 0: return SmartTransactionMyBankinoDestinationNumbersFragment.bridgeNoAccountsState(fragment, (Boolean) p1, (Boolean) p2);
            // Any index other than 0 lands here, with the first argument cast to Integer and the
            // second to Boolean.
            default: return SmartTransactionMyBankinoDestinationNumbersFragment.bridgeUpdateSelection(fragment, (Integer) p1, (Boolean) p2);
        }
    }
}
