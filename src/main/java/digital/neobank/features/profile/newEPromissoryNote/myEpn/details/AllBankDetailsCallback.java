/*
 * Adapts three single-value handlers of NewEpnAllBankDetailsFragment to one value callback, chosen
 * by the index set at construction. invoke() casts the incoming value to the type the chosen
 * handler takes and returns that handler's result.
 */
package digital.neobank.features.profile.newEPromissoryNote.myEpn.details;

import digital.neobank.features.profile.newEPromissoryNote.FetchEpnDocumentResponse;
import digital.neobank.features.profile.newEPromissoryNote.GetEpnDetailsResponse;

public final class AllBankDetailsCallback implements CallbackTypes.ValueCallback {
    public final int index;
    public final NewEpnAllBankDetailsFragment fragment;

    public AllBankDetailsCallback(NewEpnAllBankDetailsFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        // A value of the wrong type throws ClassCastException at the cast; any index besides 0 and
        // 1 routes to onDetailsReceived.
        switch (this.index) {
            case 0:
                return NewEpnAllBankDetailsFragment.onDocumentFetched(this.fragment, (FetchEpnDocumentResponse) value);
            case 1:
                return NewEpnAllBankDetailsFragment.onIssuerInfoRequested(this.fragment, (Boolean) value);
            default:
                return NewEpnAllBankDetailsFragment.onDetailsReceived(this.fragment, (GetEpnDetailsResponse) value);
        }
    }
}
