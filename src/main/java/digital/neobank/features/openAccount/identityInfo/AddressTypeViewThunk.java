/*
 * Holds a view alongside the address type selection fragment so that a trigger with no argument
 * can later open editing for an address. Selector 0 edits the work address and any other selector
 * edits the delivery address, and each handler receives the stored fragment and view.
 */
package digital.neobank.features.openAccount.identityInfo;

import CallbackTypes.NoArgCallback;

import android.view.View;

public final class AddressTypeViewThunk implements NoArgCallback {
    public final OpenAccountAddressTypeSelectionFragment fragment;
    public final View view;
    // Chooses which fragment handler this instance forwards to.
    public final int selector;

    public AddressTypeViewThunk(OpenAccountAddressTypeSelectionFragment fragment, View view, int selector) {
        this.selector = selector;
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return OpenAccountAddressTypeSelectionFragment.invokeEditWorkAddress(fragment, view);
            default:
                return OpenAccountAddressTypeSelectionFragment.invokeEditDeliveryAddress(fragment, view);
        }
    }
}
