/*
 * Adapts one value-callback interface to three static handlers on NewEpnSettlementAmountFragment.
 * The integer fixed at construction decides which handler receives each value, and the fragment it
 * holds is passed along with that value.
 */
package digital.neobank.features.profile.newEPromissoryNote.myEpn.details;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;
import digital.neobank.features.profile.newEPromissoryNote.CreateEpnActionResponse;

public final class NewEpnSettlementAmountFragmentCallback
        implements CallbackTypes.ValueCallback {
    /**
     * 0 selects the failure handler and 1 the created-response handler; every other value,
     * negative ones included, selects the server-error handler.
     */
    public final int callbackId;
    public final NewEpnSettlementAmountFragment fragment;

    public NewEpnSettlementAmountFragmentCallback(NewEpnSettlementAmountFragment fragment, int callbackId) {
        this.callbackId = callbackId;
        this.fragment = fragment;
    }

    // Routes the result to the fragment handler selected by callbackId.
    @Override
    public final Object invoke(Object value) {
        // The value is cast to the chosen handler's parameter type, so passing a Failure to an
        // instance built with id 1 throws ClassCastException.
        switch (callbackId) {
            case 0:
                return NewEpnSettlementAmountFragment.onSettlementFailure(fragment, (Failure) value);
            case 1:
                return NewEpnSettlementAmountFragment.onSettlementActionCreated(fragment, (CreateEpnActionResponse) value);
            default:
                return NewEpnSettlementAmountFragment.onSettlementServerError(fragment, (GeneralServerError) value);
        }
    }
}
