package digital.neobank.features.profile;

import androidx.annotation.Keep;

@Keep
public enum OtpLine {
    SMS,
    TTS;

    /**
     * The entries list is built once from values() and shared by every caller of getEntries.
     */
    private static final U3.a_2 $ENTRIES = U3.b_2.c(values());

    public static U3.a_2 getEntries() {
        return $ENTRIES;
    }
}
