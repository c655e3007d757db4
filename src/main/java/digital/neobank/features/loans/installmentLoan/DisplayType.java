/*
 * Two display styles, BULLET_POINT and COUNTER, plus a Kotlin entries list built once from
 * values() when the enum loads.
 */
package digital.neobank.features.loans.installmentLoan;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum DisplayType {
    BULLET_POINT,
    COUNTER;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
