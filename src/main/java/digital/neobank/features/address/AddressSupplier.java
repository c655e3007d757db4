/*
 * No-argument callback that turns a fixed caseIndex into one of five static actions on the
 * edit-address fragment: submit, one of two province taps, or one of two city taps.
 */
package digital.neobank.features.address;

import functions.NoArgCallback;

public final class AddressSupplier implements NoArgCallback {
    public final int caseIndex;
    public final EditAddressFragment fragment;

    public AddressSupplier(EditAddressFragment editAddressFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = editAddressFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return EditAddressFragment.onSubmitTap(this.fragment);
            case 1:
                return EditAddressFragment.onProvinceTapAlt(this.fragment);
            case 2:
                return EditAddressFragment.onProvinceTap(this.fragment);
            case 3:
                return EditAddressFragment.onCityTap(this.fragment);
            // Every index other than 0 to 3 opens the alternate city tap handler.
            default:
                return EditAddressFragment.onCityTapAlt(this.fragment);
        }
    }
}
