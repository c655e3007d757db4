/*
 * Forwards a single value from the address page to one of six static fragment handlers chosen by
 * the fixed selector. Selectors 0, 1, 2, 4 and the default branch receive text for the description
 * counter, main street, city, postal code and description. Selector 3 receives a Boolean reporting
 * that dialogs were dismissed.
 */
package digital.neobank.features.openAccount.identityInfo;

import CallbackTypes.ValueCallback;

public final class AddressPageCallback implements ValueCallback {
    public final OpenAccountAddressPageFragment fragment;
    // Chooses which fragment handler this instance forwards to.
    public final int selector;

    public AddressPageCallback(OpenAccountAddressPageFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.selector) {
            case 0:
                return OpenAccountAddressPageFragment.onDescriptionCounterChanged(this.fragment, (String) value);
            case 1:
                return OpenAccountAddressPageFragment.onMainStreetTextChanged(this.fragment, (String) value);
            case 2:
                return OpenAccountAddressPageFragment.onCityChanged(this.fragment, (String) value);
            case 3:
                // This is the only branch that expects a Boolean; every other branch casts the
                // value to String, so one instance can only serve one kind of input.
                return OpenAccountAddressPageFragment.onDialogsDismissed(this.fragment, (Boolean) value);
            case 4:
                return OpenAccountAddressPageFragment.onPostalCodeChanged(this.fragment, (String) value);
            default:
                return OpenAccountAddressPageFragment.onDescriptionChanged(this.fragment, (String) value);
        }
    }
}
