/*
 * Click listener for OtherCardSelectFragment that forwards the fragment and the clicked view to
 * its confirm, back or check-all handler according to type.
 */
package digital.neobank.features.cardToCard;

import android.view.View;

public final class OtherCardClickListener implements View.OnClickListener {
    // Selects which fragment handler the click is forwarded to
    public final int type;
    public final OtherCardSelectFragment fragment;

    public OtherCardClickListener(OtherCardSelectFragment otherCardSelectFragment, int type) {
        this.type = type;
        this.fragment = otherCardSelectFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch ( this.type )
        {
            case 0:
                OtherCardSelectFragment.handleConfirm( this.fragment, view );
                return;
            case 1:
                OtherCardSelectFragment.handleBackClick( this.fragment, view );
                return;
            default:
                // Every type other than 0 and 1, not only 2, triggers the check-all handler.
                OtherCardSelectFragment.handleCheckAll( this.fragment, view );
                return;
        }
    }
}
