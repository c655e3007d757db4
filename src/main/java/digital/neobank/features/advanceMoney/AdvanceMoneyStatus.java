/*
 * Lists the lifecycle states of an advance money request, from assessment through loan creation,
 * disbursement, deposit and settlement to final states. @Keep stops code shrinking from removing
 * or renaming the constants.
 */
package digital.neobank.features.advanceMoney;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

@Keep
public enum AdvanceMoneyStatus {
    WAIT_FOR_ASSESSMENT,
    WAIT_FOR_VERIFY,
    VERIFIED,
    REJECTED,
    WAIT_FOR_STEPS_COMPLETION,
    CREATE_LOAN,
    CREATE_LOAN_WAGE_HOLD,
    CONFIRM_LOAN,
    CONFIRM_LOAN_WAGE_HOLD,
    DISBURSE_LOAN,
    DISBURSE_LOAN_WAGE_HOLD,
    WAIT_FOR_DEPOSIT,
    WAIT_FOR_SETTLEMENT,
    SETTLEMENT,
    SETTLED,
    CANCELED,
    COMPLETED,
    NOT_EXIST,
    /**
     * CANCELLED is a constant of its own, separate from CANCELED above, so an equality check
     * against one does not match the other.
     */
    CANCELLED,
    CONFIRMED,

    ;

    @NotNull
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }
}
