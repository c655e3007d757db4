/*
 * No-argument action bound to one note response and one fragment, running either the PDF download
 * bridge or the treasury-id copy bridge. The constructor's parameter order alone sets which one
 * runs.
 */
package digital.neobank.features.profile.newEPromissoryNote.myEpn.details;

import digital.neobank.features.profile.newEPromissoryNote.GetEpnResponse;

public final class SettlementRequestDetailsAction implements CallbackTypes.NoArgCallback {
    public final int index;
    public final GetEpnResponse response;
    public final NewEPNSettlementRequestDetailsFragment fragment;

    /**
     * Response-first parameter order sets index 0, the download bridge.
     */
    public SettlementRequestDetailsAction(GetEpnResponse response, NewEPNSettlementRequestDetailsFragment fragment) {
        this.index = 0;
        this.response = response;
        this.fragment = fragment;
    }

    /**
     * Fragment-first parameter order sets index 1, the copy bridge.
     */
    public SettlementRequestDetailsAction(NewEPNSettlementRequestDetailsFragment fragment, GetEpnResponse response) {
        this.index = 1;
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return NewEPNSettlementRequestDetailsFragment.downloadPdfBridge(this.response, this.fragment);
            default:
                NewEPNSettlementRequestDetailsFragment fragment = this.fragment;
                return NewEPNSettlementRequestDetailsFragment.copyTreasuryIdBridge(this.response, fragment);
        }
    }
}
