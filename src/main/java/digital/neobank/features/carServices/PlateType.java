/*
 * Distinguishes car and motorcycle plates; getEntries returns an EnumEntries list made once from
 * values(), with CAR first.
 */
package digital.neobank.features.carServices;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum PlateType {
    CAR,
    MOTOR_CYCLE;
    
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
