/*
 * Value callback that forwards either a settle response or a fetched note response to a static
 * bridge of NewEPNSettlementRequestDetailsFragment. It hands that bridge the same follow-up
 * callback given at construction, and the index decides which bridge runs.
 */
package digital.neobank.features.profile.newEPromissoryNote.myEpn.details;

import digital.neobank.features.profile.newEPromissoryNote.GetEpnResponse;
import digital.neobank.features.profile.newEPromissoryNote.SettleEpnRequestResponse;

public final class SettlementRequestChainCallback implements CallbackTypes.ValueCallback {
    public final int index;
    public final NewEPNSettlementRequestDetailsFragment fragment;
    /**
     * Follow-up passed unchanged to whichever bridge runs; this class never calls it itself.
     */
    public final CallbackTypes.NoArgCallback thenAction;

    public SettlementRequestChainCallback(NewEPNSettlementRequestDetailsFragment fragment, CallbackTypes.NoArgCallback thenAction, int index) {
        this.index = index;
        this.fragment = fragment;
        this.thenAction = thenAction;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.index) {
            case 0:
                return NewEPNSettlementRequestDetailsFragment.handleSettleResponseBridge(this.fragment, this.thenAction, (SettleEpnRequestResponse) value);
            // Every index except 0 lands here, so the value must then be a GetEpnResponse.
            default:
                return NewEPNSettlementRequestDetailsFragment.handleFetchedEpnBridge(this.fragment, this.thenAction, (GetEpnResponse) value);
        }
    }
}
