/*
 * Observer for the edit-address fragment's LiveData that forwards each emitted value, untyped, to
 * a static province or city refresh handler.
 */
package digital.neobank.features.address;

import androidx.lifecycle.Observer;

public final class AddressObserver implements Observer {
    public final int caseIndex;
    public final EditAddressFragment fragment;

    public AddressObserver(EditAddressFragment editAddressFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = editAddressFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // 0 selects the province refresh; every other index selects the city refresh, so only two
        // distinct behaviors exist.
        switch (this.caseIndex) {
            case 0:
                EditAddressFragment.onProvinceRefresh(this.fragment, obj);
                return;
            default:
                EditAddressFragment.onCityRefresh(this.fragment, obj);
                return;
        }
    }
}
