/*
 * Adapts LiveData observers for the transaction description screen. Both indexes receive a
 * ReceiptResponse, and the index chooses whether onReceiptChanged or onReceiptResponseChanged
 * handles it with the stored fragment.
 */
package digital.neobank.features.accountTransactions;

import androidx.lifecycle.Observer;

public final class DescriptionReceiptObserver implements Observer {
    public final int index;
    public final AccountTransactionDescriptionFragment fragment;

    public DescriptionReceiptObserver(AccountTransactionDescriptionFragment accountTransactionDescriptionFragment, int i) {
        this.index = i;
        this.fragment = accountTransactionDescriptionFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Only index 0 reaches onReceiptChanged; any other value, not just 1, goes to
        // onReceiptResponseChanged.
        switch (this.index) {
            case 0:
                AccountTransactionDescriptionFragment.onReceiptChanged(this.fragment, (ReceiptResponse) obj);
                return;
            default:
                AccountTransactionDescriptionFragment.onReceiptResponseChanged(this.fragment, (ReceiptResponse) obj);
                return;
        }
    }
}
