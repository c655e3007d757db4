/*
 * Lists the three OtpLine constants, EMAIl, SMS and TTS, with getEntries returning a list built
 * once from values().
 */
package digital.neobank.features.carServices;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum OtpLine {
    EMAIl,
    SMS,
    TTS;
    
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
