/*
 * Dispatches one-argument callbacks for IntraBanksTransactionTypeSelectionFragment. Kind 0 passes
 * a chosen IntraTransferTypeDto to onTypeSelected, and any other kind passes the loaded
 * IntraTransferTypeResponseDto to onTypesLoaded.
 */
package digital.neobank.features.intraBanksMoneyTransfer;

import callbacks.ValueCallback;

public final class IntraBanksTypeSelectionHandler implements ValueCallback {
    public final IntraBanksTransactionTypeSelectionFragment fragment;
    public final int kind;

    public IntraBanksTypeSelectionHandler(IntraBanksTransactionTypeSelectionFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p0) {
        // A single type and the whole response use different kinds, so the kind must match the
        // object the caller passes in.
        switch (this.kind) {
            case 0:
                return IntraBanksTransactionTypeSelectionFragment.onTypeSelected(this.fragment, (IntraTransferTypeDto) p0);
            default:
                return IntraBanksTransactionTypeSelectionFragment.onTypesLoaded(this.fragment, (IntraTransferTypeResponseDto) p0);
        }
    }
}
