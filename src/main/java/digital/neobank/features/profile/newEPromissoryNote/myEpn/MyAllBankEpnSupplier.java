/*
 * Runs the back, reload or dismiss handler of NewMyAllBankEpnFragment as a no-argument callback.
 * The choice comes from the id fixed at construction, and the handler's return value is returned
 * unchanged.
 */
package digital.neobank.features.profile.newEPromissoryNote.myEpn;

import kotlin.jvm.functions.Function0;

public final class MyAllBankEpnSupplier implements a_2 {
    // Selects which fragment handler this instance runs
    public final int id;
    public final NewMyAllBankEpnFragment fragment;

    @Override
    public final Object invoke() {
        int id = this.id;
        if (id == 0) {
            return NewMyAllBankEpnFragment.handleBackClick(this.fragment);
        }
        if (id == 1) {
            return NewMyAllBankEpnFragment.handleReloadRequest(this.fragment);
        }
        // Reached by every id except 0 and 1, so an unexpected id dismisses the dialog.
        return NewMyAllBankEpnFragment.handleDismissDialog(this.fragment);
    }

    public MyAllBankEpnSupplier(NewMyAllBankEpnFragment newMyAllBankEpnFragment, int i) {
        this.id = i;
        this.fragment = newMyAllBankEpnFragment;
    }
}
