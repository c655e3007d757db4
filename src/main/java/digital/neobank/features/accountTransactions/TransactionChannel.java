/*
 * Names the channels a transaction can come through, from card and cash movements to loans, fund
 * units and fees. @Keep stops code shrinking from removing or renaming the constants. That matters
 * wherever a constant is looked up by its name.
 */
package digital.neobank.features.accountTransactions;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum TransactionChannel {
    ATM_DEBIT,
    BILL_PAYMENT,
    CANCEL_FUND_UNIT,
    CARD_CREDIT,
    CARD_DEBIT,
    CASH_CREDIT,
    CASH_DEBIT,
    CELLULAR_RECHARGE,
    DIGITAL_SIGNATURE,
    FUND_UNIT_DIFF,
    FUND_UNIT_PROFIT,
    INTERNAL_CREDIT,
    INTERNAL_DEBIT,
    LOAN_DISBURSEMENT,
    LOAN_SETTLEMENT,
    OTHER,
    PAYA_CREDIT,
    PAYA_DEBIT,
    POL_CREDIT,
    POL_DEBIT,
    POL_REFUND,
    PROMISSORY_NOTE,
    PURCHASE,
    PURCHASE_FUND_UNIT,
    SATNA_CREDIT,
    SATNA_DEBIT,
    TOP_UP,
    WAGE;

    /**
     * Cached once in declaration order, so reordering the constants changes the positions
     * getEntries reports.
     */
    private static final EnumEntries<TransactionChannel> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<TransactionChannel> getEntries() {
        return $ENTRIES;
    }
}
