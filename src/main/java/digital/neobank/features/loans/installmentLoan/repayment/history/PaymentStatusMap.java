/*
 * Maps payment status ordinals to case numbers: 1 for not paid, 2 for paid and 3 for in progress.
 * Every other status ordinal stays 0.
 */
package digital.neobank.features.loans.installmentLoan.repayment.history;

import digital.neobank.features.advanceMoney.PaymentStatus;

// Ordinal lookup table used by switch statements over PaymentStatus.
public abstract class PaymentStatusMap {
    public static final int[] $SwitchMap$digital$neobank$features$advanceMoney$PaymentStatus;

    static {
        int[] iArr = new int[PaymentStatus.values().length];
        // Each constant gets its own try block, so a constant absent at run time leaves only its
        // own slot at 0 while the rest are still filled.
        try {
            iArr[PaymentStatus.NOT_PAID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[PaymentStatus.PAID.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            iArr[PaymentStatus.IN_PROGRESS_PAYMENT.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        $SwitchMap$digital$neobank$features$advanceMoney$PaymentStatus = iArr;
    }
}
