package digital.neobank.features.chargePackage;

import androidx.annotation.Keep;

import enums.EnumEntryList;
import enums.EnumEntryLists;

/**
 * Same names as ImageSize but ordered small, medium, large; the two enums are not interchangeable
 * by ordinal.
 */
@Keep
public enum ImgSizes {
    small,
    medium,
    large;

    private static final EnumEntryList entries = EnumEntryLists.of(values());

    public static EnumEntryList getEntries() {
        return entries;
    }
}
