/*
 * Three image kinds, AMOUNT, COPY and NOTHING. @Keep keeps the enum through code shrinking, and
 * getEntries returns one Kotlin entries list built at class load.
 */
package digital.neobank.features.loans.installmentLoan;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum DynamicImageTypeUi {
    AMOUNT,
    COPY,
    NOTHING;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
