/*
 * Loan lifecycle states. @Keep preserves the constant names under code shrinking, so conversion by
 * name keeps matching.
 */
package digital.neobank.features.advanceMoney;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum LoanStatus {
    /**
     * CANCELED and CANCELLED are distinct constants, so a check for one does not match the other.
     */
    CANCELED,
    CANCELLED,
    COMPLETED,
    CONFIRM_LOAN,
    CONFIRM_LOAN_WAGE_HOLD,
    CREATE_LOAN,
    CREATE_LOAN_WAGE_HOLD,
    DISBURSE_LOAN,
    DISBURSE_LOAN_WAGE_HOLD,
    NOT_EXIST,
    REJECTED,
    SETTLED,
    SETTLEMENT,
    VERIFIED,
    WAIT_FOR_ASSESSMENT,
    WAIT_FOR_DEPOSIT,
    WAIT_FOR_SETTLEMENT,
    WAIT_FOR_STEPS_COMPLETION,
    WAIT_FOR_VERIFY;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
