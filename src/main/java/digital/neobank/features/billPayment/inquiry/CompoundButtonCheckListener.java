/*
 * Routes a switch or checkbox check change to the favourite handler of one of five bill inquiry
 * screens, passing the shared form binding and the new checked state through unchanged.
 */
package digital.neobank.features.billPayment.inquiry;

import android.widget.CompoundButton;

import app.ui.binding.TextInputFormBinding4;

public final class CompoundButtonCheckListener implements CompoundButton.OnCheckedChangeListener {
    // Chooses which inquiry fragment handles the change.
    public final int selector;

    /**
     * The binding is handed to whichever handler is chosen; the listener itself never reads it.
     */
    public final TextInputFormBinding4 owner;

    public CompoundButtonCheckListener(TextInputFormBinding4 compoundBinding, int i) {
        this.selector = i;
        this.owner = compoundBinding;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isAuto) {
        // 0 selects electricity, 1 gas, 2 mobile and 3 telephone; any other value, negative ones
        // included, goes to the water screen.
        switch (this.selector) {
            case 0:
                BillElectricityInquiryFragment.onFavoriteCheckedChanged(this.owner, compoundButton, isAuto);
                return;
            case 1:
                BillGasInquiryFragment.onFavoriteSwitchChanged(this.owner, compoundButton, isAuto);
                return;
            case 2:
                BillMobileInquiryFragment.onFavoriteCheckChanged(this.owner, compoundButton, isAuto);
                return;
            case 3:
                BillTelephoneInquiryFragment.onFavoriteChanged(this.owner, compoundButton, isAuto);
                return;
            default:
                BillWaterInquiryFragment.onFavoriteCheckedChanged(this.owner, compoundButton, isAuto);
                return;
        }
    }
}
