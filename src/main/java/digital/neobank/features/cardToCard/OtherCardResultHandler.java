/*
 * ValueCallback for OtherCardSelectFragment. Type 0 treats the result as a Failure for
 * showToastLabel, and any other type treats it as ResultDeleteCards for logHelpSelection.
 */
package digital.neobank.features.cardToCard;

import callback.ValueCallback;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.ResultDeleteCards;

public final class OtherCardResultHandler implements ValueCallback {
    // Selects which fragment handler invoke forwards to
    public final int type;
    public final OtherCardSelectFragment fragment;

    public OtherCardResultHandler(OtherCardSelectFragment otherCardSelectFragment, int type) {
        this.type = type;
        this.fragment = otherCardSelectFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch ( this.type )
        {
            case 0:
                return OtherCardSelectFragment.showToastLabel( this.fragment, (Failure)obj );
            default:
                // The cast throws ClassCastException if a non-zero type is given a Failure result.
                return OtherCardSelectFragment.logHelpSelection( this.fragment, (ResultDeleteCards)obj );
        }
    }
}
