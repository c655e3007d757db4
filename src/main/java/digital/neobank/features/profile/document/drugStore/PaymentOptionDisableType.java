/*
 * Two levels, error and info, for a disabled payment option, plus an EnumEntries list built once
 * and returned by getEntries.
 */
package digital.neobank.features.profile.document.drugStore;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum PaymentOptionDisableType {

    ERROR,
    INFO;

    private static final EnumEntries<PaymentOptionDisableType> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PaymentOptionDisableType> getEntries() {
        return ENTRIES;
    }

}
