/*
 * Two kept enum constants, SMS and TTS, with an entries list that is built once from values() and
 * returned by getEntries().
 */
package digital.neobank.features.profile;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum OtpLine {
    SMS,
    TTS;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
