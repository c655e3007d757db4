/*
 * Lists four tag colors and maps each to its color resource through getTagColor; getEntries
 * returns a list built once from values().
 */
package digital.neobank.features.carServices;

import digital.neobank.R;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.NoWhenBranchMatchedException;


@Keep
public enum TagColor {
    BLUE,
    RED,
    GREEN,
    GRAY;
    
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getTagColor() {
        // Every constant has a case, for example RED returns R.color.redTag. The default branch
        // and its NoWhenBranchMatchedException are reached only if a constant is added without a
        // case.
        switch (this) {
            case BLUE:
                return R.color.blueTag;
            case GREEN:
                return R.color.greenTag;
            case GRAY:
                return R.color.grayTag;
            case RED:
                return R.color.redTag;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
