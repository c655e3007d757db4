/*
 * Wraps a fragment and a receipt in a no-argument function that runs one of two receipt handlers
 * on the settlement invoice fragment. Which handler runs depends only on which constructor built
 * the object: fragment-first selects the primary action, receipt-first the secondary one.
 */
package digital.neobank.features.advanceMoney;

import digital.neobank.core.util.ReceiptDto;

import kotlin.jvm.functions.Function0;

public final class SettlementReceiptProvider implements Function0 {
    public final int variant;
    public final AdvanceMoneySettlementInvoiceFragment fragment;
    public final ReceiptDto receipt;

    public SettlementReceiptProvider(ReceiptDto receiptDto, AdvanceMoneySettlementInvoiceFragment advanceMoneySettlementInvoiceFragment) {
        // Receipt-first argument order fixes variant 1, so invoke calls onReceiptSecondaryAction.
        this.variant = 1;
        this.receipt = receiptDto;
        this.fragment = advanceMoneySettlementInvoiceFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only 0 selects the primary handler; variant 1 and any other value go to the secondary
        // one.
        switch (this.variant) {
            case 0:
                return AdvanceMoneySettlementInvoiceFragment.onReceiptPrimaryAction(this.receipt, this.fragment);
            default:
                return AdvanceMoneySettlementInvoiceFragment.onReceiptSecondaryAction(this.receipt, this.fragment);
        }
    }
    public SettlementReceiptProvider(AdvanceMoneySettlementInvoiceFragment advanceMoneySettlementInvoiceFragment, ReceiptDto receiptDto) {
        // Fragment-first argument order fixes variant 0, so invoke calls onReceiptPrimaryAction.
        this.variant = 0;
        this.fragment = advanceMoneySettlementInvoiceFragment;
        this.receipt = receiptDto;
    }
}
