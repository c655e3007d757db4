/*
 * Enum of two constants, annotated Keep, exposing them through an entries list created once from
 * values().
 */
package digital.neobank.features.myCards;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum PaymentMethod {
    INTERNAL, IPG;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
