/*
 * One View.OnClickListener class that forwards each click, with its wrapped listener and the
 * clicked view, to one of four static dispatchers on OpenAccountStepView.
 */
package digital.neobank.core.components;

import android.view.View;

public final class SwitchingClickListener implements View.OnClickListener {

    public final int kind;
    public final View.OnClickListener listener;

    public SwitchingClickListener(View.OnClickListener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kinds do not map to slots in numeric order: kind 0 goes to slot 4, kind 1 to slot 2,
        // kind 2 to slot 1, and any other kind to slot 3.
        switch (this.kind) {
            case 0:
                OpenAccountStepView.dispatchClickSlot4(this.listener, view);
                return;
            case 1:
                OpenAccountStepView.dispatchClickSlot2(this.listener, view);
                return;
            case 2:
                OpenAccountStepView.dispatchClickSlot1(this.listener, view);
                return;
            default:
                OpenAccountStepView.dispatchClickSlot3(this.listener, view);
                return;
        }
    }
}
