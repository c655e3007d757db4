/*
 * No-argument callback that calls one of three OtherCardSelectFragment handlers by type and
 * returns that handler's result to the caller.
 */
package digital.neobank.features.cardToCard;

import callback.NoArgCallback;

public final class OtherCardSupplier implements NoArgCallback {
    // Selects which fragment handler invoke forwards to
    public final int type;
    public final OtherCardSelectFragment fragment;

    public OtherCardSupplier(OtherCardSelectFragment otherCardSelectFragment, int type) {
        this.type = type;
        this.fragment = otherCardSelectFragment;
    }

    @Override
    public final Object invoke() {
        switch ( this.type )
        {
            case 0:
                return OtherCardSelectFragment.scheduleClearSearch( this.fragment );
            case 1:
                return OtherCardSelectFragment.showDestinationDialog( this.fragment );
            default:
                // Every type other than 0 and 1 closes the dialog, so an unexpected type does this
                // rather than failing.
                return OtherCardSelectFragment.closeDialog( this.fragment );
        }
    }
}
