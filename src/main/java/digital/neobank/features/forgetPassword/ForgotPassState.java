package digital.neobank.features.forgetPassword;

import androidx.annotation.Keep;

/**
 * Kept so the constant names survive shrinking; renaming a constant changes the name the code
 * matches on.
 */
@Keep
public enum ForgotPassState {
    REJECTED,
    NEW_TOKEN,
    SET_NEW_PASSWORD,
    UPLOAD_VIDEO,
    REVIEW_VIDEO,
    VERIFY_OTP,
    NOT_EXIST,
    VERIFIED;

    /**
     * Built once from values(), so the entry order follows declaration order.
     */
    private static final EnumEntriesHolder.EnumEntries $ENTRIES = EnumEntriesHolder.EnumEntriesFactory.entriesOf(values());

    public static EnumEntriesHolder.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
