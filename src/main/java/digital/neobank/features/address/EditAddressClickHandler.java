/*
 * One-argument callback for the edit-address fragment. Five cases forward a String from text
 * fields (street, postal code, description, city and address), and one forwards a Unit to the
 * back-navigation handler.
 */
package digital.neobank.features.address;

import common.Unit;

import functions.ValueCallback;

public final class EditAddressClickHandler implements ValueCallback {
    public final int caseIndex;
    public final EditAddressFragment fragment;

    public EditAddressClickHandler(EditAddressFragment editAddressFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = editAddressFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                return EditAddressFragment.onStreetTextChanged(this.fragment, (String) obj);
            case 1:
                return EditAddressFragment.onPostalCodeTextChanged(this.fragment, (String) obj);
            case 2:
                return EditAddressFragment.onDescriptionChanged(this.fragment, (String) obj);
            case 3:
                // Expects Unit, not a String; passing text for this index throws
                // ClassCastException.
                return EditAddressFragment.navigateBackTap(this.fragment, (Unit) obj);
            case 4:
                return EditAddressFragment.onCityTextChangedHandler(this.fragment, (String) obj);
            // Any index from 5 upward, or a negative one, routes to the address text handler.
            default:
                return EditAddressFragment.onAddressTextChanged(this.fragment, (String) obj);
        }
    }
}
