/*
 * Forwards a single argument to one of four AdvanceStatusAdapter click handlers, picked by the
 * case index fixed at construction. Indices 0, 1 and 2 select onLoanClick, onLoanSettledClick and
 * onAdvanceMoneyItemClick, and any other value selects onLoanItemClick. The argument is passed on
 * without a cast.
 */
package digital.neobank.features.loans.vamino;

public final class VaminoDelegatingFunction implements Z3.l_2 {
    public final int caseIndex;
    public final AdvanceStatusAdapter delegate;

    public VaminoDelegatingFunction(AdvanceStatusAdapter delegate, int caseIndex) {
        this.caseIndex = caseIndex;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(Object p) {
        switch (this.caseIndex) {
            case 0:
                return AdvanceStatusAdapter.onLoanClick(this.delegate, p);
            case 1:
                return AdvanceStatusAdapter.onLoanSettledClick(this.delegate, p);
            case 2:
                return AdvanceStatusAdapter.onAdvanceMoneyItemClick(this.delegate, p);
            default: {
                return AdvanceStatusAdapter.onLoanItemClick(this.delegate, p);
            }
        }
    }
}
