/*
 * Adapts an EPNPriceRangeFragment to a no-argument callback whose id picks the handler: 0 runs the
 * confirm handler and any other id runs the back handler, returning whatever that handler returns.
 */
package digital.neobank.features.profile.newEPromissoryNote;

public final class EPNPriceRangeCallable implements CallbackTypes.NoArgCallback {
    public final int id;
    public final EPNPriceRangeFragment fragment;

    public EPNPriceRangeCallable(EPNPriceRangeFragment ePNPriceRangeFragment, int id) {
        this.id = id;
        this.fragment = ePNPriceRangeFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return EPNPriceRangeFragment.onConfirmClick(this.fragment);
            default:
                return EPNPriceRangeFragment.onBackClick(this.fragment);
        }
    }
}
