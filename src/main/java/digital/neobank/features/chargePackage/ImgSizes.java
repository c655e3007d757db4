/*
 * Lists image sizes small, medium, large; unlike ImageSize, medium comes before large, so the two
 * enums' ordinals differ.
 */
package digital.neobank.features.chargePackage;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum ImgSizes {
    small,
    medium,
    large;

    private static final EnumEntries<ImgSizes> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ImgSizes> getEntries() {
        return entries;
    }
}
