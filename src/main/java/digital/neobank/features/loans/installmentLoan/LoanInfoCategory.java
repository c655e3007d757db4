/*
 * Two loan-info categories, ADDITIONAL_INFO and APPLICATION_GUIDE; getEntries returns one Kotlin
 * entries list built from values() when the enum loads.
 */
package digital.neobank.features.loans.installmentLoan;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum LoanInfoCategory {
    ADDITIONAL_INFO,
    APPLICATION_GUIDE;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
