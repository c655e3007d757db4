/*
 * Presents two VaminoWaitForSettleInvoiceFragment back actions through one argument-free invoke().
 * Case index 0 calls onBackClicked, every other index calls onBackNavigated, and the fragment
 * method's result is returned.
 */
package digital.neobank.features.loans.vamino;

public final class VaminoWaitForSettleSupplier implements Z3.a_2 {
    public final int caseIndex;
    public final VaminoWaitForSettleInvoiceFragment fragment;

    public VaminoWaitForSettleSupplier(VaminoWaitForSettleInvoiceFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return VaminoWaitForSettleInvoiceFragment.onBackClicked(this.fragment);
            default: {
                return VaminoWaitForSettleInvoiceFragment.onBackNavigated(this.fragment);
            }
        }
    }
}
