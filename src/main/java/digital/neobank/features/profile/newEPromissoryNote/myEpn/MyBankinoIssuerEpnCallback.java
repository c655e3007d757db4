/*
 * Runs one of five NewMyBankinoIssuerEpnFragment handlers as a one-argument callback. The id fixed
 * at construction picks the handler. Before the call, the argument is cast to the type that
 * handler takes: GetLastEpnResponse for 0, GetEpnResponse for 1, z_2 for 2, j_2 for 3, and
 * GetBankinoEpnListItemResponse for any other id. The handler's result is returned unchanged.
 */
package digital.neobank.features.profile.newEPromissoryNote.myEpn;

import R3.j_2;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import digital.neobank.features.profile.newEPromissoryNote.GetBankinoEpnListItemResponse;
import digital.neobank.features.profile.newEPromissoryNote.GetEpnResponse;
import digital.neobank.features.profile.newEPromissoryNote.GetLastEpnResponse;

public final class MyBankinoIssuerEpnCallback implements l_2 {
    // Selects which fragment handler this instance runs
    public final int id;
    public final NewMyBankinoIssuerEpnFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                return NewMyBankinoIssuerEpnFragment.onLastEpnResponse(this.fragment, (GetLastEpnResponse) obj);
            case 1:
                return NewMyBankinoIssuerEpnFragment.handleEpnResponse(this.fragment, (GetEpnResponse) obj);
            case 2:
                // The cast for this id differs from its neighbours. A caller wired to id 2 must
                // pass a z_2, or a ClassCastException is thrown here.
                return NewMyBankinoIssuerEpnFragment.onUnitResult(this.fragment, (z_2) obj);
            case 3:
                return NewMyBankinoIssuerEpnFragment.onPagingUpdate(this.fragment, (j_2) obj);
            default:
                // Every id outside 0 to 3 is treated as a list-item click.
                return NewMyBankinoIssuerEpnFragment.onListItemClicked(this.fragment, (GetBankinoEpnListItemResponse) obj);
        }
    }

    public MyBankinoIssuerEpnCallback(NewMyBankinoIssuerEpnFragment newMyBankinoIssuerEpnFragment, int i) {
        // The constructor does not check the id, so an out-of-range value quietly selects the
        // default branch.
        this.id = i;
        this.fragment = newMyBankinoIssuerEpnFragment;
    }
}
