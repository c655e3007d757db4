package digital.neobank.features.carServices;

import androidx.annotation.Keep;

import enumsupport.EnumEntries;
import enumsupport.EnumEntriesFactory;

import kotlin.NoWhenBranchMatchedException;

import app.resources2.ColorIds;

@Keep
public enum TagColor {
    BLUE,
    RED,
    GREEN,
    GRAY;
    
    private static final EnumEntries $ENTRIES = EnumEntriesFactory.of(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    /**
     * Returns a color resource id for each constant; a constant added to the enum without a case
     * here reaches the default and throws NoWhenBranchMatchedException.
     */
    public final int getTagColor() {
        switch (this) {
            case BLUE:
                return ColorIds.blueTag;
            case GREEN:
                return ColorIds.greenTag;
            case GRAY:
                return ColorIds.grayTag;
            case RED:
                return ColorIds.redTag;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
