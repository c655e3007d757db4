/*
 * Three constants in fixed order, with ordinals from 0 for small to 2 for large.
 */
package digital.neobank.features.billPaymentNew;

import androidx.annotation.Keep;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum ImgSizes {
    small,
    medium,
    large;

    /**
     * Built once when the class loads, from values(), so it keeps the declaration order.
     */
    private static final EnumEntries<ImgSizes> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ImgSizes> getEntries() {
        return $ENTRIES;
    }
}
