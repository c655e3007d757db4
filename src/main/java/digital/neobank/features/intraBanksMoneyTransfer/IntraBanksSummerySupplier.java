/*
 * No-argument callback that runs one of five IntraBanksTransactionSummeryFragment actions by kind
 * and returns its result. Kinds 0 and 1 show a reason or hint, 2 shows a failure toast, 3 a
 * warning toast, and any other kind an info toast.
 */
package digital.neobank.features.intraBanksMoneyTransfer;

import callbacks.NoArgCallback;

public final class IntraBanksSummerySupplier implements NoArgCallback {
    public final IntraBanksTransactionSummeryFragment fragment;
    public final int kind;

    public IntraBanksSummerySupplier(IntraBanksTransactionSummeryFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Kind 4 and any larger value fall through to the info toast.
        switch (this.kind) {
            case 0:
                return IntraBanksTransactionSummeryFragment.showReasonOrHint(this.fragment);
            case 1:
                return IntraBanksTransactionSummeryFragment.showReasonOrHintCallback(this.fragment);
            case 2:
                return IntraBanksTransactionSummeryFragment.showFailureToastCallback(this.fragment);
            case 3:
                return IntraBanksTransactionSummeryFragment.showWarningToastCallback(this.fragment);
            default:
                return IntraBanksTransactionSummeryFragment.showInfoToastCallback(this.fragment);
        }
    }
}
