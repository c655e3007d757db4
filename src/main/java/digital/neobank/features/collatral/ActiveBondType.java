/*
 * Two constants, USAGE and GUARANTEE, marked @Keep so code shrinking leaves their names as
 * written; getEntries returns them as a list.
 */
package digital.neobank.features.collatral;

import androidx.annotation.Keep;

@Keep
public enum ActiveBondType {
    USAGE,
    GUARANTEE;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
