/*
 * Forwards values from the transactions screen to static handlers of the stored
 * DirectDebitTransactionsFragment. Depending on $id, the value is a Boolean refresh signal, a
 * Pair, a Y_2 value or a selected TransactionSummary.
 */
package digital.neobank.features.directDebit;

import androidx.paging.Y_2;

import functions.ValueCallback;

import tuples.Pair;

public final /* synthetic */ class DirectDebitTransactionsCallbacks implements ValueCallback {
    public final /* synthetic */ DirectDebitTransactionsFragment f$0;
    public final /* synthetic */ int $id;

    public /* synthetic */ DirectDebitTransactionsCallbacks(DirectDebitTransactionsFragment directDebitTransactionsFragment, int i) {
        this.$id = i;
        this.f$0 = directDebitTransactionsFragment;
    }

    @Override // functions.ValueCallback
    public final Object invoke(Object obj) {
        switch (this.$id) {
            case 0:
                return DirectDebitTransactionsFragment.onRefreshRequested$lambda$0(this.f$0, (Boolean) obj);
            case 1:
                // This Pair is tuples.Pair, not the kotlin.Pair used by DirectDebitRepository, so
                // a value of the other class fails the cast.
                return DirectDebitTransactionsFragment.onAmountAndStatusChanged$lambda$0(this.f$0, (Pair) obj);
            case 2:
                return DirectDebitTransactionsFragment.onPagingDataSubmitted(this.f$0, (Y_2) obj);
            default:
                return DirectDebitTransactionsFragment.onTransactionSelected$lambda$0(this.f$0, (TransactionSummary) obj);
        }
    }
}
