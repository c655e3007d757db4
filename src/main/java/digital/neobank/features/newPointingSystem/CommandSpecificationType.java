package digital.neobank.features.newPointingSystem;

import androidx.annotation.Keep;

@Keep
public enum CommandSpecificationType {
    /**
     * Sent as the type query value of history requests, so constant names must match the server.
     */
    GAIN,
    DIRECT_SPEND,
    FREEZE_SPEND,
    FREEZE,
    UNFREEZE,
    CALC,
    BLOCK,
    UNBLOCK,
    UPDATE_GAIN_COMMAND;

    public static U3.a_2 getEntries() {
        return $ENTRIES;
    }

    /**
     * Built once from values(), in declaration order.
     */
    private static final U3.a_2 $ENTRIES = U3.b_2.c(values());
}
