/*
 * Routes a single value to one of three static handlers of
 * SatnaPlusTransactionRequestsHistoryFragment, chosen by the selector fixed at construction. The
 * stored fragment is always passed first, and the handler's return value is returned unchanged.
 */
package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.history;

import CallbackTypes.ValueCallback;
import ValueTypes.Pair;

import digital.neobank.features.intraBanksMoneyTransfer.SatnaPlusRecordResponse;

public final class TransactionRequestsResultHandler implements ValueCallback {

    public final SatnaPlusTransactionRequestsHistoryFragment fragment;
    public final int selector;

    public TransactionRequestsResultHandler(final SatnaPlusTransactionRequestsHistoryFragment fragment, final int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(final Object p0) {
        // The value is cast to the type the chosen handler expects: a SatnaPlusRecordResponse for
        // 0, a Boolean for 1 and a Pair otherwise. A value of another type throws
        // ClassCastException, while null passes the cast.
        switch (selector) {
            case 0:
                return SatnaPlusTransactionRequestsHistoryFragment.handleRecordSelected(fragment, (SatnaPlusRecordResponse) p0);
            case 1:
                return SatnaPlusTransactionRequestsHistoryFragment.handleFilterReset(fragment, (Boolean) p0);
            default:
                return SatnaPlusTransactionRequestsHistoryFragment.handlePagingData(fragment, (Pair) p0);
        }
    }
}
