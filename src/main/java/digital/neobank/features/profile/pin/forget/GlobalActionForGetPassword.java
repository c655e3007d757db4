/*
 * Lists four global actions and exposes them as a Kotlin EnumEntries list built once when the
 * class loads.
 */
package digital.neobank.features.profile.pin.forget;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum GlobalActionForGetPassword {
    CARDTOCARD,
    INTERNAL,
    INTRA,
    EMPTY;

    private static final EnumEntries<GlobalActionForGetPassword> ENTRIES;

    static {
        GlobalActionForGetPassword[] values;
        values = values();
        // Wrapping the values() array once lets getEntries return the same list on every call.
        ENTRIES = EnumEntriesKt.enumEntries(values);
    }

    public static EnumEntries<GlobalActionForGetPassword> getEntries() {
        return ENTRIES;
    }
}
