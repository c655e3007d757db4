/*
 * Wraps two argument-free VaminoConditionsFragment actions behind invoke(). Case index 0 calls
 * onHelpTextClicked, every other index calls onConfirmClicked, and the fragment method's result is
 * returned.
 */
package digital.neobank.features.loans.vamino;

public final class VaminoConditionsSupplier implements Z3.a_2 {
    public final int caseIndex;
    public final VaminoConditionsFragment fragment;

    public VaminoConditionsSupplier(VaminoConditionsFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return VaminoConditionsFragment.onHelpTextClicked(this.fragment);
            default: {
                return VaminoConditionsFragment.onConfirmClicked(this.fragment);
            }
        }
    }
}
