/*
 * Adapts two AddressFragment actions to Kotlin's no-argument function type: type 0 calls
 * onAddDeliveryAddress, any other value calls onSubmitAddress, and the handler's result is
 * returned as is.
 */
package digital.neobank.features.address;

import kotlin.jvm.functions.Function0;

public final class AddressFragmentSupplier implements Function0 {

    public final int type;
    public final AddressFragment fragment;

    @Override
    public final Object invoke() {
        int i = this.type;
        AddressFragment addressFragment = this.fragment;
        switch (i) {
            case 0: {
                return AddressFragment.onAddDeliveryAddress(addressFragment);
            }
        }
        return AddressFragment.onSubmitAddress(addressFragment);
    }

    public AddressFragmentSupplier(AddressFragment addressFragment, int i) {
        this.type = i;
        this.fragment = addressFragment;
    }
}
