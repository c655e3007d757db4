/*
 * Receives a clicked BillType through ValueCallback and forwards it, together with the stored
 * ListSectionBinding2 and BillTypeSelectAdapter, to a static handler on one of three screens.
 * Index 0 targets the add-bill fragment, 1 the my-bills fragment, and any other index the
 * transactions fragment. The construction index fixes the target for the life of the instance.
 */
package digital.neobank.features.billPayment;

import app.ui.binding.ListSectionBinding2;

import digital.neobank.features.billPayment.transactions.BillPaymentTransactionsFragment;

public final class BillTypeSelectionDispatcher implements CallbackTypes.ValueCallback {
    public final int caseIndex;
    public final ListSectionBinding2 source;
    public final BillTypeSelectAdapter owner;

    public BillTypeSelectionDispatcher(ListSectionBinding2 listSectionBinding2, BillTypeSelectAdapter billTypeSelectAdapter, int i) {
        this.caseIndex = i;
        this.source = listSectionBinding2;
        this.owner = billTypeSelectAdapter;
    }

    @Override // CallbackTypes.ValueCallback
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            // Every branch casts the argument to BillType before calling its handler, so a value
            // of another type throws ClassCastException and no handler runs.
            case 0:
                BillTypeSelectAdapter billTypeSelectAdapter = this.owner;
                BillType billType = (BillType) obj;
                return BillPaymentAddBillFragment.onBillTypeClick(this.source, billTypeSelectAdapter, billType);
            case 1:
                BillTypeSelectAdapter billTypeSelectAdapter2 = this.owner;
                BillType billType2 = (BillType) obj;
                return BillPaymentMyBillsFragment.onTypeItemAction(this.source, billTypeSelectAdapter2, billType2);
            // The binding and adapter are passed through exactly as stored; this class keeps no
            // other state.
            default:
                BillTypeSelectAdapter billTypeSelectAdapter3 = this.owner;
                BillType billType3 = (BillType) obj;
                return BillPaymentTransactionsFragment.invokeBillTypeItemClicked(this.source, billTypeSelectAdapter3, billType3);
        }
    }
}
