/*
 * Relays a compound button's checked-state changes to the address type selection fragment. It
 * calls the home, work or delivery handler for selector 0, 1 or any other number, passing the
 * button and its new checked state unchanged.
 */
package digital.neobank.features.openAccount.identityInfo;

import android.widget.CompoundButton;

public final class AddressTypeCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final OpenAccountAddressTypeSelectionFragment fragment;
    // Chooses which fragment handler this instance forwards to.
    public final int selector;

    public AddressTypeCheckedChangeListener(OpenAccountAddressTypeSelectionFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each branch returns right after its call, so only one handler runs per change.
        switch (this.selector) {
            case 0:
                OpenAccountAddressTypeSelectionFragment.invokeHomeChecked(fragment, buttonView, isChecked);
                return;
            case 1:
                OpenAccountAddressTypeSelectionFragment.invokeWorkChecked(fragment, buttonView, isChecked);
                return;
            default:
                OpenAccountAddressTypeSelectionFragment.invokeDeliveryChecked(fragment, buttonView, isChecked);
                return;
        }
    }
}
