package digital.neobank.features.broker.termDeposit;

import androidx.annotation.Keep;

@Keep
public enum TermDepositTransactionType {

    /**
     * Constant order fixes ordinal values and the order of getEntries, so reordering changes both.
     */
    DEPOSIT,
    INTEREST_PAYOUT,
    WITHDRAWAL,
    MATURITY_PAYOUT;

    private static final U3.a_2 $ENTRIES = U3.b_2.c(values());

    public static U3.a_2 getEntries() {
        return $ENTRIES;
    }
}
