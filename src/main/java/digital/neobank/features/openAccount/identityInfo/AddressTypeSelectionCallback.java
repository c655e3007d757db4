/*
 * Dispatches values observed by the address type selection fragment to one of six static handlers,
 * chosen once by the selector. Selector 0 takes a GeneralServerError, 1 an address category and 2
 * a Failure. Selectors 3, 4 and the default branch each take an address DTO, for the home, work
 * and delivery address respectively.
 */
package digital.neobank.features.openAccount.identityInfo;

import CallbackTypes.ValueCallback;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;
import digital.neobank.features.myCards.UserAddressCategory;
import digital.neobank.features.openAccount.UserAddressDto;

public final class AddressTypeSelectionCallback implements ValueCallback {
    public final OpenAccountAddressTypeSelectionFragment fragment;
    // Chooses which fragment handler this instance forwards to.
    public final int selector;

    public AddressTypeSelectionCallback(OpenAccountAddressTypeSelectionFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.selector) {
            case 0:
                return OpenAccountAddressTypeSelectionFragment.invokeServerError(this.fragment, (GeneralServerError) value);
            case 1:
                return OpenAccountAddressTypeSelectionFragment.invokeCategoryChanged(this.fragment, (UserAddressCategory) value);
            case 2:
                return OpenAccountAddressTypeSelectionFragment.invokeFailure(this.fragment, (Failure) value);
            case 3:
                return OpenAccountAddressTypeSelectionFragment.invokeHomeAddressChanged(this.fragment, (UserAddressDto) value);
            case 4:
                return OpenAccountAddressTypeSelectionFragment.invokeWorkAddressChanged(this.fragment, (UserAddressDto) value);
            default:
                return OpenAccountAddressTypeSelectionFragment.invokeDeliveryAddressChanged(this.fragment, (UserAddressDto) value);
        }
    }
}
