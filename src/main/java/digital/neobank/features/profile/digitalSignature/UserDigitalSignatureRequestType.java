/*
 * Names the two request kinds, ISSUE and REVOKE. @Keep protects them from code shrinking.
 */
package digital.neobank.features.profile.digitalSignature;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum UserDigitalSignatureRequestType {
    ISSUE,
    REVOKE;

    /**
     * Cached once in declaration order, with ISSUE first and REVOKE second.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
