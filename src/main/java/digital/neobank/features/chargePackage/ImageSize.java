package digital.neobank.features.chargePackage;

import androidx.annotation.Keep;

import enums.EnumEntryList;
import enums.EnumEntryLists;

/**
 * Kept by name at runtime; constant order is small, large, medium, so ordinals differ from
 * ImgSizes.
 */
@Keep
public enum ImageSize {
    small,
    large,
    medium;

    private static final EnumEntryList entries = EnumEntryLists.of(values());

    public static EnumEntryList getEntries() {
        return entries;
    }
}
