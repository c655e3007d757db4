/*
 * Maps each payment status ordinal to a small case number. Only the in-progress status is set, to
 * 1, and every other ordinal stays at 0.
 */
package digital.neobank.features.loans.installmentLoan.repayment.history;

import digital.neobank.features.advanceMoney.PaymentStatus;

// Ordinal lookup table used by switch statements over PaymentStatus.
public abstract class InProgressPaymentStatusMap {
    public static final int[] $SwitchMap$digital$neobank$features$advanceMoney$PaymentStatus;

    static {
        int[] iArr = new int[PaymentStatus.values().length];
        // Catching NoSuchFieldError keeps class initialization from failing if the constant is
        // absent at run time. Its slot then stays 0.
        try {
            iArr[PaymentStatus.IN_PROGRESS_PAYMENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$digital$neobank$features$advanceMoney$PaymentStatus = iArr;
    }
}
