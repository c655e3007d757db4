/*
 * Runs one of two NewMyBankinoEpnFragment handlers as a one-argument callback. Id 0 casts the
 * argument to j_2 for the paging update, and any other id casts it to Boolean for the reload
 * handler.
 */
package digital.neobank.features.profile.newEPromissoryNote.myEpn;

import R3.j_2;

import kotlin.jvm.functions.Function1;

public final class MyBankinoEpnCallback implements l_2 {
    // Selects which fragment handler this instance runs
    public final int id;
    public final NewMyBankinoEpnFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        if (this.id != 0) {
            // Every non-zero id reaches the reload handler, not only 1.
            return NewMyBankinoEpnFragment.onReloadOnChange(this.fragment, (Boolean) obj);
        }
        return NewMyBankinoEpnFragment.onPagingUpdate(this.fragment, (j_2) obj);
    }

    public MyBankinoEpnCallback(NewMyBankinoEpnFragment newMyBankinoEpnFragment, int i) {
        this.id = i;
        this.fragment = newMyBankinoEpnFragment;
    }
}
