/*
 * The same three lowercase constants, small, medium and large, as the ImgSizes in the parent
 * package, yet a distinct type that cannot be assigned to it.
 */
package digital.neobank.features.billPaymentNew.redesign;

import androidx.annotation.Keep;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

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
