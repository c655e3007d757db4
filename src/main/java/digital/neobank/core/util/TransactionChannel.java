/*
 * Lists twenty-five transaction channel constants, from PURCHASE and BILL_PAYMENT through fund
 * unit, transfer, cash, card and loan entries, ending with OTHER. Each constant stores one fixed
 * label string, which the constructor sets and getValue reads. getEntries returns a list of all
 * constants built once from values(), and ordinals follow declaration order.
 */
package digital.neobank.core.util;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum TransactionChannel {

    /**
     * Each argument is a Unicode-escaped literal. The compiler resolves the escapes, so value
     * holds the resulting characters rather than the backslash sequences.
     */
    PURCHASE("\u062e\u0631\u064a\u062f \u06a9\u0627\u0644\u0627 \u0648 \u062e\u062f\u0645\u0627\u062a"),
    BILL_PAYMENT("\u067e\u0631\u062f\u0627\u062e\u062a \u0642\u0628\u0636"),
    FUND_UNIT_DIFF("\u0645\u0627\u0628\u0647\u200c\u0627\u0644\u062a\u0641\u0627\u0648\u062a \u0635\u062f\u0648\u0631 \u0648\u0627\u062d\u062f\u0647\u0627\u06cc \u0633\u0631\u0645\u0627\u06cc\u0647\u200c\u06af\u0630\u0627\u0631\u06cc"),
    CANCEL_FUND_UNIT("\u0627\u0628\u0637\u0627\u0644 \u0648\u0627\u062d\u062f\u0647\u0627\u06cc \u0633\u0631\u0645\u0627\u06cc\u0647\u200c\u06af\u0630\u0627\u0631\u06cc"),
    FUND_UNIT_PROFIT("\u0648\u0627\u0631\u06cc\u0632 \u0633\u0648\u062f \u0648\u0627\u062d\u062f\u0647\u0627\u06cc \u0633\u0631\u0645\u0627\u06cc\u0647\u200c\u06af\u0630\u0627\u0631\u06cc"),
    CELLULAR_RECHARGE("\u062e\u0631\u06cc\u062f \u0634\u0627\u0631\u0698"),
    WAGE("\u06a9\u0627\u0631\u0645\u0632\u062f"),
    POL_CREDIT("\u062f\u0631\u06cc\u0627\u0641\u062a \u0648\u062c\u0647 \u067e\u0644"),
    POL_DEBIT("\u0627\u0646\u062a\u0642\u0627\u0644 \u0648\u062c\u0647 \u067e\u0644"),
    POL_REFUND("\u0628\u0627\u0632\u06af\u0634\u062a \u0648\u062c\u0647 \u067e\u0644"),
    PAYA_CREDIT("\u062f\u0631\u06cc\u0627\u0641\u062a \u0648\u062c\u0647 \u067e\u0627\u06cc\u0627"),
    PAYA_DEBIT("\u0627\u0646\u062a\u0642\u0627\u0644 \u0648\u062c\u0647 \u067e\u0627\u06cc\u0627"),
    SATNA_CREDIT("\u062f\u0631\u06cc\u0627\u0641\u062a \u0648\u062c\u0647 \u0633\u0627\u062a\u0646\u0627"),
    SATNA_DEBIT("\u0627\u0646\u062a\u0642\u0627\u0644 \u0648\u062c\u0647 \u0633\u0627\u062a\u0646\u0627"),
    CASH_CREDIT("\u0648\u0627\u0631\u06cc\u0632 \u0646\u0642\u062f\u06cc"),
    CASH_DEBIT("\u0628\u0631\u062f\u0627\u0634\u062a \u0646\u0642\u062f\u06cc"),
    PURCHASE_FUND_UNIT("\u0635\u062f\u0648\u0631 \u0648\u0627\u062d\u062f\u0647\u0627\u06cc \u0633\u0631\u0645\u0627\u06cc\u0647\u200c\u06af\u0630\u0627\u0631\u06cc"),
    INTERNAL_DEBIT("\u0627\u0646\u062a\u0642\u0627\u0644 \u0648\u062c\u0647 \u062f\u0627\u062e\u0644\u06cc"),
    INTERNAL_CREDIT("\u062f\u0631\u06cc\u0627\u0641\u062a \u0648\u062c\u0647 \u062f\u0627\u062e\u0644\u06cc"),
    ATM_DEBIT("\u0628\u0631\u062f\u0627\u0634\u062a \u0648\u062c\u0647 \u0627\u0632 \u062e\u0648\u062f\u067e\u0631\u062f\u0627\u0632"),
    CARD_DEBIT("\u0627\u0646\u062a\u0642\u0627\u0644 \u0627\u0632 \u06a9\u0627\u0631\u062a"),
    CARD_CREDIT("\u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0632 \u06a9\u0627\u0631\u062a"),
    LOAN_SETTLEMENT("\u062a\u0633\u0648\u06cc\u0647 \u062a\u0633\u0647\u06cc\u0644\u0627\u062a"),
    LOAN_DISBURSEMENT("\u0648\u0627\u0631\u06cc\u0632 \u062a\u0633\u0647\u06cc\u0644\u0627\u062a"),
    OTHER("\u0645\u062a\u0641\u0631\u0642\u0647");

    /**
     * Initialized only after every constant has been constructed, so values() already holds all
     * twenty-five when the list is built.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Final and set once per constant, so a label cannot change after class initialization.
     */
    private final String value;

    TransactionChannel(String value) {
        this.value = value;
    }

    public static EnumEntries<TransactionChannel> getEntries() {
        return $ENTRIES;
    }

    /**
     * Returns the label exactly as passed to the constructor. name() and toString() still give the
     * constant's identifier, not this label.
     */
    public final String getValue() {
        return this.value;
    }
}
