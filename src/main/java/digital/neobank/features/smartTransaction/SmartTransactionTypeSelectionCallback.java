/*
 * Single-argument callback for the transaction-type selection fragment. The index set at
 * construction picks which of three static handlers receives the value, which is cast to a
 * ValuePair for index 0 and to an OtpResultDto otherwise. The handler's result is returned.
 */
package digital.neobank.features.smartTransaction;

import callbacks.ValueCallback;
import digital.neobank.core.util.OtpResultDto;
import shared.ValuePair;

public final class SmartTransactionTypeSelectionCallback implements ValueCallback {
    public final int caseIndex;
    public final SmartTransactionTypeSelectionFragment fragment;

    public SmartTransactionTypeSelectionCallback(SmartTransactionTypeSelectionFragment smartTransactionTypeSelectionFragment, int i) {
        this.caseIndex = i;
        this.fragment = smartTransactionTypeSelectionFragment;
    }

    @Override // callbacks.ValueCallback
    public final Object invoke(Object obj) {
        int i = this.caseIndex;
        SmartTransactionTypeSelectionFragment smartTransactionTypeSelectionFragment = this.fragment;
        // caseIndex selects which fragment handler receives the value
        switch (i) {
            case 0:
                return SmartTransactionTypeSelectionFragment.onPairResult(smartTransactionTypeSelectionFragment, (ValuePair) obj);
            case 1:
                return SmartTransactionTypeSelectionFragment.onOtpResult(smartTransactionTypeSelectionFragment, (OtpResultDto) obj);
            default:
                // Index 1 and the default case both take an OtpResultDto but call different
                // handlers, so the index, not the value's type, decides which one runs.
                return SmartTransactionTypeSelectionFragment.onOtpResultReceived(smartTransactionTypeSelectionFragment, (OtpResultDto) obj);
        }
    }
}
