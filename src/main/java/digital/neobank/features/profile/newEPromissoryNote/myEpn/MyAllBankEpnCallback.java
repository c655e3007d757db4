/*
 * Runs one of three NewMyAllBankEpnFragment handlers as a one-argument callback. The id fixed at
 * construction picks the handler. The argument is cast to the type that handler takes: a j_2 for
 * id 0, a Boolean for id 1, and an AllEpnHistoryItems for any other id.
 */
package digital.neobank.features.profile.newEPromissoryNote.myEpn;

import R3.j_2;

import kotlin.jvm.functions.Function1;

import digital.neobank.features.profile.newEPromissoryNote.AllEpnHistoryItems;

public final class MyAllBankEpnCallback implements l_2 {
    // Selects which fragment handler this instance runs
    public final int id;
    public final NewMyAllBankEpnFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        int id = this.id;
        if (id == 0) {
            return NewMyAllBankEpnFragment.handleHistoryLoaded(this.fragment, (j_2) obj);
        }
        if (id == 1) {
            return NewMyAllBankEpnFragment.handleReloadOnChange(this.fragment, (Boolean) obj);
        }
        // Every id other than 0 and 1 reaches the item-click handler. If the argument is not an
        // AllEpnHistoryItems, the cast throws ClassCastException.
        return NewMyAllBankEpnFragment.handleHistoryItemClick(this.fragment, (AllEpnHistoryItems) obj);
    }

    public MyAllBankEpnCallback(NewMyAllBankEpnFragment newMyAllBankEpnFragment, int i) {
        this.id = i;
        this.fragment = newMyAllBankEpnFragment;
    }
}
