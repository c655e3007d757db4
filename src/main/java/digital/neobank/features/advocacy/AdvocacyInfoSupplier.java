/*
 * Wraps two static AdvocacyInfoFragment calls behind a no-argument invoke, picked by a stored case
 * number.
 */
package digital.neobank.features.advocacy;

public final class AdvocacyInfoSupplier implements Z3.a_2 {
    public final int caseId;
    public final AdvocacyInfoFragment fragment;

    public AdvocacyInfoSupplier(AdvocacyInfoFragment advocacyInfoFragment, int i) {
        this.caseId = i;
        this.fragment = advocacyInfoFragment;
    }

    @Override
    public final Object invoke() {
        // Case 0 calls onCancelClick and any other number calls onAdvocacyClick, returning the
        // handler's result.
        switch (this.caseId) {
            case 0:
                return AdvocacyInfoFragment.onCancelClick(this.fragment);
            default:
                return AdvocacyInfoFragment.onAdvocacyClick(this.fragment);
        }
    }
}
