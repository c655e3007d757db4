/*
 * Runs one of three NewMyBankinoGuaranteeEpnFragment handlers as a one-argument callback. The id
 * fixed at construction picks the handler. The argument is cast to the type that handler takes: a
 * j_2 for id 0, a GetEpnResponse for id 1, and a GetBankinoEpnListItemResponse for any other id.
 */
package digital.neobank.features.profile.newEPromissoryNote.myEpn;

import R3.j_2;

import kotlin.jvm.functions.Function1;

import digital.neobank.features.profile.newEPromissoryNote.GetBankinoEpnListItemResponse;
import digital.neobank.features.profile.newEPromissoryNote.GetEpnResponse;

public final class MyBankinoGuaranteeEpnCallback implements l_2 {
    // Selects which fragment handler this instance runs
    public final int id;
    public final NewMyBankinoGuaranteeEpnFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        int id = this.id;
        if (id == 0) {
            return NewMyBankinoGuaranteeEpnFragment.onPagingUpdate(this.fragment, (j_2) obj);
        }
        if (id == 1) {
            // If the argument is not a GetEpnResponse, the cast throws ClassCastException before
            // the handler runs.
            return NewMyBankinoGuaranteeEpnFragment.handleEpnResponse(this.fragment, (GetEpnResponse) obj);
        }
        // Every id other than 0 and 1 is treated as a list-item click, so an out-of-range id
        // expects a GetBankinoEpnListItemResponse argument.
        return NewMyBankinoGuaranteeEpnFragment.onListItemClicked(this.fragment, (GetBankinoEpnListItemResponse) obj);
    }

    public MyBankinoGuaranteeEpnCallback(NewMyBankinoGuaranteeEpnFragment newMyBankinoGuaranteeEpnFragment, int i) {
        this.id = i;
        this.fragment = newMyBankinoGuaranteeEpnFragment;
    }
}
