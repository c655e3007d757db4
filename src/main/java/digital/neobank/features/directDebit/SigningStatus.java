/*
 * Lists the states a digital signing request can report: waiting for the client's signature,
 * processing, completed or failed.
 */
package digital.neobank.features.directDebit;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum SigningStatus {
    WAIT_FOR_CLIENT_SIGN,
    PROCESSING,
    SIGN_COMPLETED,
    FAILED;

    /**
     * Returns the list built once in the static block from values(), in declaration order.
     */
    public static EnumEntries<SigningStatus> getEntries() {
        return $ENTRIES;
    }

    private static final /* synthetic */ EnumEntries $ENTRIES;

    static {
        SigningStatus[] entries = values();
        $ENTRIES = EnumEntriesKt.enumEntries(entries);
    }
}
