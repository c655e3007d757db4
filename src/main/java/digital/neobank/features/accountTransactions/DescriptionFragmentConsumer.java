/*
 * Adapts single-argument callbacks for the transaction description screen. It passes the stored
 * fragment and the incoming value to one of two static methods on
 * AccountTransactionDescriptionFragment, chosen by index.
 */
package digital.neobank.features.accountTransactions;

import callbacks.ValueCallback;

public final class DescriptionFragmentConsumer implements ValueCallback {
    public final int index;
    public final AccountTransactionDescriptionFragment fragment;

    public DescriptionFragmentConsumer(AccountTransactionDescriptionFragment accountTransactionDescriptionFragment, int i) {
        this.index = i;
        this.fragment = accountTransactionDescriptionFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Index 0 takes a Boolean; every other index takes a TransactionDescriptionDto, and a
        // mismatch throws ClassCastException.
        switch (this.index) {
            case 0:
                return AccountTransactionDescriptionFragment.showDescriptionText$lambda$7(this.fragment, (Boolean) obj);
            default:
                return AccountTransactionDescriptionFragment.onDescriptionReceived(this.fragment, (TransactionDescriptionDto) obj);
        }
    }
}
