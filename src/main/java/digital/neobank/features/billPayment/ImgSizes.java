/*
 * Enum with three size constants; getEntries returns one list that is built from values() when the
 * class loads.
 */
package digital.neobank.features.billPayment;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import androidx.annotation.Keep;

@Keep
public enum ImgSizes {
    small,
    medium,
    large;

    private static final EnumEntries<ImgSizes> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ImgSizes> getEntries() {
        return $ENTRIES;
    }
}
