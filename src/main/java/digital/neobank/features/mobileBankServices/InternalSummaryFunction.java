/*
 * Adapts four InternalTransactionSummeryFragment callbacks to a one-argument invoke. A selector
 * fixed at construction picks the callback, and the held fragment is passed along with the cast
 * value.
 */
package digital.neobank.features.mobileBankServices;

import java.util.List;

public final class InternalSummaryFunction implements Z3.l_2 {
    public final int selector;
    public final InternalTransactionSummeryFragment fragment;

    public InternalSummaryFunction(InternalTransactionSummeryFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        // Any selector other than 0, 1 or 2 takes the default path, so the value must then be an
        // InternalTransactionResultDto, or the cast throws.
        switch (this.selector) {
            case 0:
                return InternalTransactionSummeryFragment.onBanksLoaded(this.fragment, (List) value);
            case 1:
                return InternalTransactionSummeryFragment.onReasonsLoaded(this.fragment, (List) value);
            case 2:
                return InternalTransactionSummeryFragment.onTransactionConfirmed(this.fragment, (TransactionConfrimResultDto) value);
            default:
                return InternalTransactionSummeryFragment.onTransactionSubmitted(this.fragment, (InternalTransactionResultDto) value);
        }
    }
}
