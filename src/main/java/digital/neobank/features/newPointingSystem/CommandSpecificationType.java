/*
 * Kinds of point command, sent by constant name as the type query value of the command history
 * request and accepted by the repository's history lookup.
 */
package digital.neobank.features.newPointingSystem;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum CommandSpecificationType {
    GAIN,
    DIRECT_SPEND,
    FREEZE_SPEND,
    FREEZE,
    UNFREEZE,
    CALC,
    BLOCK,
    UNBLOCK,
    UPDATE_GAIN_COMMAND;

    public static EnumEntries<CommandSpecificationType> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries<CommandSpecificationType> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
