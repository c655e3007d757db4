/*
 * Wraps two static calls on AdvanceMoneyRequestMoneyFragment behind a no-argument invoke, choosing
 * between them by a stored case number.
 */
package digital.neobank.features.advanceMoney;

public final class AdvanceMoneyRequestSupplier implements Z3.a_2 {
    public final int caseId;
    public final AdvanceMoneyRequestMoneyFragment fragment;

    public AdvanceMoneyRequestSupplier(AdvanceMoneyRequestMoneyFragment advanceMoneyRequestMoneyFragment, int i) {
        this.caseId = i;
        this.fragment = advanceMoneyRequestMoneyFragment;
    }

    @Override
    public final Object invoke() {
        // Whatever the chosen handler returns becomes the result of invoke. Case 0 reaches
        // onPlusSetup and any other number reaches onMinusAmountCheck.
        switch (this.caseId) {
            case 0:
                return AdvanceMoneyRequestMoneyFragment.onPlusSetup(this.fragment);
            default:
                return AdvanceMoneyRequestMoneyFragment.onMinusAmountCheck(this.fragment);
        }
    }
}
