/*
 * Adapts a one-argument callback to DrugstoreMainFragment, casting the value to a Boolean
 * product-type flag or to a buyer response depending on kind.
 */
package digital.neobank.features.drugStore;

import digital.neobank.features.profile.document.drugStore.GetBuyerResponse;

public final class DrugstoreMainCallback implements CallbackTypes.ValueCallback {
    public final int kind;
    public final DrugstoreMainFragment fragment;

    public DrugstoreMainCallback(DrugstoreMainFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        // Only kind 0 reaches onProductTypeChanged; every other kind casts the value to
        // GetBuyerResponse.
        switch (kind) {
            case 0:
                return DrugstoreMainFragment.onProductTypeChanged(fragment, (Boolean) value);
            default:
                return DrugstoreMainFragment.onBuyerLoaded(fragment, (GetBuyerResponse) value);
        }
    }
}
