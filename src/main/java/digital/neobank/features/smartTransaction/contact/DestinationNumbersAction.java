/*
 * Routes a parameterless callback to one of five static handlers on
 * SmartTransactionMyBankinoDestinationNumbersFragment and returns whatever that handler returns.
 * The index chosen at construction picks the handler. The fragment and index are final, so one
 * instance always calls the same handler.
 */
package digital.neobank.features.smartTransaction.contact;

import CallbackTypes.NoArgCallback;

/**
 * Dispatches a no-argument action to the {@link SmartTransactionMyBankinoDestinationNumbersFragment}
 * handler selected by {@code callbackIndex}.
 */
public final class DestinationNumbersAction implements NoArgCallback {

    /**
     * Indices 0 to 3 each pick their own handler. Every other value, such as 4, 9 or -1, reaches
     * the default branch.
     */
    public final int callbackIndex;
    public final SmartTransactionMyBankinoDestinationNumbersFragment fragment;

    public DestinationNumbersAction(SmartTransactionMyBankinoDestinationNumbersFragment fragment, int callbackIndex) {
        this.callbackIndex = callbackIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.callbackIndex) {
            case 0: return SmartTransactionMyBankinoDestinationNumbersFragment.bridgeCloseSearch(fragment);
            case 1: return SmartTransactionMyBankinoDestinationNumbersFragment.bridgeDeleteContacts(fragment);
            case 2: return SmartTransactionMyBankinoDestinationNumbersFragment.bridgeCheckAllToggled(fragment);
            case 3: return SmartTransactionMyBankinoDestinationNumbersFragment.bridgeDeleteRequested(fragment);
            // Catch-all branch: any index outside 0 to 3 calls bridgeClearSearchText.
            default: return SmartTransactionMyBankinoDestinationNumbersFragment.bridgeClearSearchText(fragment);
        }
    }
}
