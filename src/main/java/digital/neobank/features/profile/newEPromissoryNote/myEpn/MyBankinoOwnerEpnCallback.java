/*
 * Runs one of three NewMyBankinoOwnerEpnFragment handlers as a one-argument callback. The id fixed
 * at construction picks the handler. The argument is cast to the type that handler takes: a j_2
 * for id 0, a GetBankinoEpnListItemResponse for id 1, and a GetEpnResponse for any other id.
 */
package digital.neobank.features.profile.newEPromissoryNote.myEpn;

import R3.j_2;

import kotlin.jvm.functions.Function1;

import digital.neobank.features.profile.newEPromissoryNote.GetBankinoEpnListItemResponse;
import digital.neobank.features.profile.newEPromissoryNote.GetEpnResponse;

public final class MyBankinoOwnerEpnCallback implements l_2 {
    // Selects which fragment handler this instance runs
    public final int id;
    public final NewMyBankinoOwnerEpnFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                return NewMyBankinoOwnerEpnFragment.onLoadResult(this.fragment, (j_2) obj);
            case 1:
                return NewMyBankinoOwnerEpnFragment.onBankinoItemSelected(this.fragment, (GetBankinoEpnListItemResponse) obj);
            default:
                // Every id other than 0 and 1 reaches the owner response handler, so an unexpected
                // id expects a GetEpnResponse argument.
                return NewMyBankinoOwnerEpnFragment.onOwnerEpnResponse(this.fragment, (GetEpnResponse) obj);
        }
    }

    public MyBankinoOwnerEpnCallback(NewMyBankinoOwnerEpnFragment newMyBankinoOwnerEpnFragment, int i) {
        this.id = i;
        this.fragment = newMyBankinoOwnerEpnFragment;
    }
}
