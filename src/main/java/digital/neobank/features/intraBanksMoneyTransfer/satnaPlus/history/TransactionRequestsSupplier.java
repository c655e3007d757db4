/*
 * Exposes two no-argument actions of SatnaPlusTransactionRequestsHistoryFragment as a
 * NoArgCallback; the selector set at construction picks which one runs on the stored fragment.
 */
package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.history;

import CallbackTypes.NoArgCallback;

public final class TransactionRequestsSupplier implements NoArgCallback {

    public final SatnaPlusTransactionRequestsHistoryFragment fragment;
    public final int selector;

    public TransactionRequestsSupplier(final SatnaPlusTransactionRequestsHistoryFragment fragment, final int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Only 0 dismisses; any other selector handles the filter click.
        switch (selector) {
            case 0:
                return SatnaPlusTransactionRequestsHistoryFragment.handleDismiss(fragment);
            default:
                return SatnaPlusTransactionRequestsHistoryFragment.handleFilterClick(fragment);
        }
    }
}
