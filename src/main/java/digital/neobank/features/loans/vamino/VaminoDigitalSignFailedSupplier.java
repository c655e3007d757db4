/*
 * Turns two VaminoDigitalSignFailedFragment actions into one argument-free invoke(). Case index 0
 * calls onCancelClicked, every other index calls onDismissClicked, and the fragment method's
 * result is returned.
 */
package digital.neobank.features.loans.vamino;

public final class VaminoDigitalSignFailedSupplier implements Z3.a_2 {
    public final int caseIndex;
    public final VaminoDigitalSignFailedFragment fragment;

    public VaminoDigitalSignFailedSupplier(VaminoDigitalSignFailedFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return VaminoDigitalSignFailedFragment.onCancelClicked(this.fragment);
            default: {
                return VaminoDigitalSignFailedFragment.onDismissClicked(this.fragment);
            }
        }
    }
}
