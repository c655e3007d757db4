/*
 * Binds an owner and a list position into a no-argument Kotlin function. When invoked, it calls
 * one of two ReceiptActionsHelper methods for that position, so one class can serve both item
 * actions.
 */
package digital.neobank.features.profile.document.drugStore;

import kotlin.jvm.functions.Function0;

public final class ReceiptStepCallback implements Function0 {
    public final int index;
    // 0 forwards to the primary item action, any other value to the secondary one
    public final int kind;
    public final ReceiptActions owner;

    /**
     * The index is captured when the callback is created, and invoke passes that stored value
     * unchanged.
     */
    public ReceiptStepCallback(ReceiptActions owner, int index, int kind) {
        this.index = index;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ReceiptActions.ReceiptActionsHelper.onItemPrimaryAction(this.owner, this.index);
            default:
                return ReceiptActions.ReceiptActionsHelper.onItemSecondaryAction(this.owner, this.index);
        }
    }
}
