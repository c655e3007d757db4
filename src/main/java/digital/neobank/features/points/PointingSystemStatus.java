/*
 * Maps each of four point statuses to a color resource in getColor and a drawable in getIcon, each
 * through a switch over every constant.
 */
package digital.neobank.features.points;

import androidx.annotation.Keep;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import digital.neobank.R;

@Keep
public enum PointingSystemStatus {
    SPENT,
    FROZEN,
    EXPIRED,
    ACTIVE;
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    public static EnumEntries getEntries() {
        return ENTRIES;
    }
    public final int getColor() {
        switch (this) {
            // FROZEN is the only status yielding 0 instead of an R.color id, and 0 is Android's
            // ID_NULL value.
            case FROZEN:
                return 0;
            case SPENT:
                return R.color.colorWarning;
            case ACTIVE:
                return R.color.colorAccent;
            case EXPIRED:
                return R.color.black_grey;
            // Reached only by a constant with no case above; with all four constants listed, none
            // does.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
    public final int getIcon() {
        switch (this) {
            // FROZEN and EXPIRED share ic_clock, so only getColor tells them apart.
            case FROZEN:
                return R.drawable.ic_clock;
            case SPENT:
                return R.drawable.ic_map_marker_2;
            case ACTIVE:
                return R.drawable.ic_check_circle;
            case EXPIRED:
                return R.drawable.ic_clock;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
