/*
 * Sends a click to the form fragment's next, previous or submit handler, chosen by the kind fixed
 * at construction, and passes the clicked view along.
 */
package digital.neobank.features.intraBanksMoneyTransfer;

import android.view.View;

public final class IntraBanksFormClickListener implements View.OnClickListener {
    public final int kind;

    public IntraBanksFormClickListener(IntraBanksFormFragment intraBanksFormFragment, int i) {
        this.kind = i;
        this.fragment = intraBanksFormFragment;
    }

    public final IntraBanksFormFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 is next and 1 is previous; any other kind submits, so an unexpected value triggers
        // submission rather than being ignored.
        switch (this.kind) {
            case 0:
                IntraBanksFormFragment.onNextClick(this.fragment, view);
                return;
            case 1:
                IntraBanksFormFragment.onPreviousClick(this.fragment, view);
                return;
            default:
                IntraBanksFormFragment.onSubmitClick(this.fragment, view);
                return;
        }
    }
}
