/*
 * Lists the settlement states an advance can be in, from not settled through pending and waiting
 * to settled; @Keep keeps the constant names through shrinking.
 */
package digital.neobank.features.advanceMoney;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

@Keep
public enum AdvanceStatus {

    NOT_SETTLED,
    SETTLED,
    PENDING,
    WAIT_FOR_SETTLED;


    @NotNull
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }
}
