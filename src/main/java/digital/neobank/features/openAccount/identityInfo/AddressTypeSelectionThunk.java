/*
 * Wraps the address type selection fragment in a callback that takes no argument. When run, it
 * selects the home address for selector 0, the work address for selector 1 or, for any other
 * selector, the delivery address, using the fragment's static handlers. It returns whatever that
 * handler returns.
 */
package digital.neobank.features.openAccount.identityInfo;

import CallbackTypes.NoArgCallback;

public final class AddressTypeSelectionThunk implements NoArgCallback {
    public final OpenAccountAddressTypeSelectionFragment fragment;
    // Chooses which fragment handler this instance forwards to.
    public final int selector;

    public AddressTypeSelectionThunk(OpenAccountAddressTypeSelectionFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return OpenAccountAddressTypeSelectionFragment.invokeSelectHomeAddress(this.fragment);
            case 1:
                return OpenAccountAddressTypeSelectionFragment.invokeSelectWorkAddress(this.fragment);
            default:
                return OpenAccountAddressTypeSelectionFragment.invokeSelectDeliveryAddress(this.fragment);
        }
    }
}
