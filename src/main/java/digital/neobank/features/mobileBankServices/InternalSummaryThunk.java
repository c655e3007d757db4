/*
 * Wraps three no-argument InternalTransactionSummeryFragment callbacks (positive click, negative
 * click, dialog closed) as one invoke. The selector picks which one runs; 2 and every other value
 * close the dialog.
 */
package digital.neobank.features.mobileBankServices;

public final class InternalSummaryThunk implements Z3.a_2 {
    public final int selector;
    public final InternalTransactionSummeryFragment fragment;

    public InternalSummaryThunk(InternalTransactionSummeryFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return InternalTransactionSummeryFragment.onPositiveClick(this.fragment);
            case 1:
                return InternalTransactionSummeryFragment.onNegativeClick(this.fragment);
            default:
                return InternalTransactionSummeryFragment.onDialogClosed(this.fragment);
        }
    }
}
