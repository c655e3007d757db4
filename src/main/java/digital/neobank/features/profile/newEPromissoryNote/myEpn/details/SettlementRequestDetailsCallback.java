/*
 * Value callback feeding one of four NewEPNSettlementRequestDetailsFragment bridges, picked by
 * index: a fetched document, a boolean flag, a Failure, or a GeneralServerError. Each branch casts
 * the value to what its bridge takes and returns the bridge's result.
 */
package digital.neobank.features.profile.newEPromissoryNote.myEpn.details;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;
import digital.neobank.features.profile.newEPromissoryNote.FetchEpnDocumentResponse;

public final class SettlementRequestDetailsCallback implements CallbackTypes.ValueCallback {
    public final int index;
    public final NewEPNSettlementRequestDetailsFragment fragment;

    public SettlementRequestDetailsCallback(NewEPNSettlementRequestDetailsFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.index) {
            case 0:
                return NewEPNSettlementRequestDetailsFragment.openDocumentBridge(this.fragment, (FetchEpnDocumentResponse) value);
            case 1:
                boolean isOpenBridge;
                // Unboxing means a null value here throws NullPointerException rather than
                // reaching the bridge.
                isOpenBridge = ((Boolean) value).booleanValue();
                return NewEPNSettlementRequestDetailsFragment.handleEpnActionBridge(this.fragment, isOpenBridge);
            case 2:
                return NewEPNSettlementRequestDetailsFragment.handleFailureBridge(this.fragment, (Failure) value);
            default:
                // Any index outside 0 to 2 treats the value as a GeneralServerError.
                return NewEPNSettlementRequestDetailsFragment.handleServerErrorBridge(this.fragment, (GeneralServerError) value);
        }
    }
}
