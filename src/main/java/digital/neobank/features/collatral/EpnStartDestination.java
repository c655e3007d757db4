/*
 * Eight constants naming start points, marked @Keep so code shrinking leaves them as written;
 * getEntries lists them in declaration order.
 */
package digital.neobank.features.collatral;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public enum EpnStartDestination implements Serializable {
    HOME,
    ASSESSMENT,
    GUARANTEE,
    SELECT_PRICE,
    EPN_DETAILS,
    NOT_COMPLETED,
    VAMINO,
    SAME_AMOUNTS;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
