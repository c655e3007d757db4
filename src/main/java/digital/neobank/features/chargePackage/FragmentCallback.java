/*
 * Adapts two handlers of the amount-selection fragment to the one-argument callback interface.
 * Case 0 passes a Boolean to onFavoriteToggled, and any other id passes a List to
 * onAmountRangesChanged, each with the stored fragment.
 */
package digital.neobank.features.chargePackage;

import callbacks.ValueCallback;

import java.util.List;

public final class FragmentCallback implements ValueCallback {
    public final int caseId;
    public final ChargePackageSelectAmountHamraheAvalAndRightTelFragment fragment;

    public FragmentCallback(ChargePackageSelectAmountHamraheAvalAndRightTelFragment fragment, int caseId) {
        super();
        this.caseId = caseId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.caseId) {
            case 0:
                // A value that is not a Boolean throws ClassCastException at this cast.
                return ChargePackageSelectAmountHamraheAvalAndRightTelFragment.onFavoriteToggled(this.fragment, (Boolean) value);
            default:
                return ChargePackageSelectAmountHamraheAvalAndRightTelFragment.onAmountRangesChanged(this.fragment, (List) value);
        }
    }
}
