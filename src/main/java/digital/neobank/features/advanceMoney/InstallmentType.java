/*
 * Four installment categories. @Keep stops code shrinking from removing or renaming the constants,
 * so lookups by name keep working.
 */
package digital.neobank.features.advanceMoney;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum InstallmentType {
    FIRST_UNPAID_INSTALLMENT,
    ALL_INSTALLMENTS,
    ALL_PAID_INSTALLMENTS,
    ALL_UNPAID_INSTALLMENTS;

    /**
     * Built once from values(), so it lists the constants in declaration order.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
