/*
 * Maps three VaminoTransactionPinFragment actions onto one argument-free invoke(). Index 0 calls
 * onConfirmAction, 1 calls onBackAction, any other value calls onResendAction, and the fragment
 * method's result is returned to the caller.
 */
package digital.neobank.features.loans.vamino;

public final class VaminoTransactionPinSupplier implements Z3.a_2 {
    public final int caseIndex;
    public final VaminoTransactionPinFragment fragment;

    public VaminoTransactionPinSupplier(VaminoTransactionPinFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return VaminoTransactionPinFragment.onConfirmAction(this.fragment);
            case 1:
                return VaminoTransactionPinFragment.onBackAction(this.fragment);
            default: {
                return VaminoTransactionPinFragment.onResendAction(this.fragment);
            }
        }
    }
}
