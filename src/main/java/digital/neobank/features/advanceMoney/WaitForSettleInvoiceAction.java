/*
 * Turns a no-argument callback into a call on AdvanceMoneyWatiForSettleInvoiceFragment. Id 0 runs
 * the primary action, and any other id runs the secondary one, with the bound fragment passed as
 * the target.
 */
package digital.neobank.features.advanceMoney;

import functions.NoArgCallback;

public final class WaitForSettleInvoiceAction implements NoArgCallback {
    public final int callbackId;
    public final AdvanceMoneyWatiForSettleInvoiceFragment target;

    public WaitForSettleInvoiceAction(AdvanceMoneyWatiForSettleInvoiceFragment advanceMoneyWatiForSettleInvoiceFragment, int i) {
        this.callbackId = i;
        this.target = advanceMoneyWatiForSettleInvoiceFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.callbackId) {
            case 0:
                return AdvanceMoneyWatiForSettleInvoiceFragment.onPrimaryAction(this.target);
            // Every id other than 0 falls here, so an unexpected id runs the secondary action.
            default:
                return AdvanceMoneyWatiForSettleInvoiceFragment.onSecondaryAction(this.target);
        }
    }
}
