/*
 * Enumerates the three constants CHANGE, FORGOT and SET. getEntries returns one shared Kotlin
 * EnumEntries list, built once from values() in declaration order.
 */
package digital.neobank.features.cardPins;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum PinTYpe {

    CHANGE,
    FORGOT,
    SET;


    private static final EnumEntries<PinTYpe> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PinTYpe> getEntries() {
        return ENTRIES;
    }
}
