package digital.neobank.features.collatral;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * Serializable, so a value can be passed as an argument that picks the screen to open first.
 */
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

    /**
     * Lists the constants in the order they are declared.
     */
    private static final U3.a_2 $ENTRIES = U3.b_2.c(values());

    public static U3.a_2 getEntries() {
        return $ENTRIES;
    }
}
