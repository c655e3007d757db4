/*
 * Dispatches for DrugstoreRevokeReasonFragment. Kind 0 forwards the reject reason the user chose,
 * and any other kind forwards the RejectReasonsResponse returned by the reject request.
 */
package digital.neobank.features.drugStore;

import digital.neobank.features.profile.document.drugStore.GetReceiptRejectReasonItemResponse;
import digital.neobank.features.profile.document.drugStore.RejectReasonsResponse;

public final class RevokeReasonCallbackAdapter implements CallbackTypes.ValueCallback {
    public final int kind;
    public final DrugstoreRevokeReasonFragment target;

    public RevokeReasonCallbackAdapter(DrugstoreRevokeReasonFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0:
                return DrugstoreRevokeReasonFragment.onRejectReasonSelected(target, (GetReceiptRejectReasonItemResponse) p0);
        }
        // Every kind except 0 falls through here. p0 must be a RejectReasonsResponse, or the cast
        // throws.
        return DrugstoreRevokeReasonFragment.onRejectReasonsResult(target, (RejectReasonsResponse) p0);
    }
}
