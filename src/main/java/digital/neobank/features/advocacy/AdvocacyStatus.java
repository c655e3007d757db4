/*
 * Enumerates eight advocacy states, each carrying a text value fixed at construction and returned
 * by getValue.
 */
package digital.neobank.features.advocacy;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum AdvocacyStatus {
    PENDING(""),
    CONDITIONS_MET(""),
    AWAITING_CONFIRMATION("\u062f\u0631 \u0627\u0646\u062a\u0638\u0627\u0631 \u062a\u0627\u06cc\u06cc\u062f"),
    AWAITING_REVOCATION("در انتظار لغو"),
    CONFIRMED("\u062b\u0628\u062a \u0646\u0627\u0645"),
    REJECTED(""),
    REVOKED("\u0644\u063a\u0648 \u0637\u0631\u062d"),
    EXPIRED("");


    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    /**
     * Set once per constant by the constructor and never changed. Four constants receive an empty
     * string.
     */
    private final String value;

    AdvocacyStatus(String value) {
        this.value = value;
    }

    /**
     * Returns the list built from values() at class initialization, in declaration order.
     */
    public static EnumEntries getEntries() {
        return entries;
    }

    public final String getValue() {
        return this.value;
    }
}
