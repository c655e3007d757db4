/*
 * Lists image sizes in the order small, large, medium, so their ordinals are 0, 1 and 2.
 */
package digital.neobank.features.chargePackage;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum ImageSize {
    small,
    large,
    medium;

    private static final EnumEntries<ImageSize> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ImageSize> getEntries() {
        return entries;
    }
}
