/*
 * Runs one of four NewMyBankinoEpnFragment handlers as a no-argument callback: retry, empty view,
 * paging-adapter creation or back. The id fixed at construction picks the handler. The stored
 * fragment is passed in, and the handler's result is returned unchanged.
 */
package digital.neobank.features.profile.newEPromissoryNote.myEpn;

import kotlin.jvm.functions.Function0;

public final class MyBankinoEpnSupplier implements a_2 {
    // Selects which fragment handler this instance runs
    public final int id;
    public final NewMyBankinoEpnFragment fragment;

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return NewMyBankinoEpnFragment.onRetryRequested(this.fragment);
            case 1:
                return NewMyBankinoEpnFragment.showEmptyView(this.fragment);
            case 2:
                // For this id the return value is whatever createPagingAdapter produces, so a
                // caller using id 2 depends on that result rather than on a side effect.
                return NewMyBankinoEpnFragment.createPagingAdapter(this.fragment);
            default:
                // Every id outside 0 to 2 lands on the back handler.
                return NewMyBankinoEpnFragment.handleBackClick(this.fragment);
        }
    }

    public MyBankinoEpnSupplier(NewMyBankinoEpnFragment newMyBankinoEpnFragment, int i) {
        this.id = i;
        this.fragment = newMyBankinoEpnFragment;
    }
}
