/*
 * Sends a callback value to one of three static handlers on a term deposit transactions fragment,
 * passing along the fragment held by this instance. Id 0 treats the value as a receipt response,
 * id 1 as a transaction response, and every other id as a list.
 */
package app.navigation;

import CallbackTypes.ValueCallback;

import digital.neobank.features.broker.termDeposit.ReceiptResponse;
import digital.neobank.features.broker.termDeposit.TermDepositTransactionResponse;
import digital.neobank.features.broker.termDeposit.history.TermDepositTransactionsFragment;

import java.util.List;

public final class TermDepositFragmentResultHandler implements ValueCallback {
    public final int callbackId;
    /**
     * Captured at construction and passed to every handler, so the callback holds a reference to
     * the fragment for as long as the callback itself is held.
     */
    public final TermDepositTransactionsFragment fragment;

    public TermDepositFragmentResultHandler(TermDepositTransactionsFragment termDepositTransactionsFragment, int callbackId) {
        this.callbackId = callbackId;
        this.fragment = termDepositTransactionsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.callbackId) {
            case 0:
                return TermDepositTransactionsFragment.openReceiptCallback$lambda$2(this.fragment, (ReceiptResponse) obj);
            case 1:
                return TermDepositTransactionsFragment.loadWithdrawalCallback$lambda$1(this.fragment, (TermDepositTransactionResponse) obj);
            default:
                return TermDepositTransactionsFragment.showTransactionsCallback$lambda$0(this.fragment, (List) obj);
        }
    }
}
