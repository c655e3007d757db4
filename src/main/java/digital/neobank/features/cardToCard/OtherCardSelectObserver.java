/*
 * LiveData observer bound to OtherCardSelectFragment. onChanged casts each value and forwards it
 * to the Boolean handler for kind 0, or to the list handler for every other kind.
 */
package digital.neobank.features.cardToCard;

import androidx.lifecycle.Observer;

import java.util.List;

// Forwards an observed value to the fragment handler selected by kind.
public final class OtherCardSelectObserver implements Observer {
    public final int kind;
    public final OtherCardSelectFragment fragment;

    public OtherCardSelectObserver(OtherCardSelectFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object p0) {
        switch (this.kind) {
            case 0:
                OtherCardSelectFragment.onBooleanChanged(this.fragment, (Boolean) p0);
                return;
            // Any kind but 0 lands here, so a Boolean delivered to such an observer fails the List
            // cast.
            default:
                OtherCardSelectFragment.onListChanged(this.fragment, (List) p0);
                return;
        }
    }
}
