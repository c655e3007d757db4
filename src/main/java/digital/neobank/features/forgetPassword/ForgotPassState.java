/*
 * Enumerates the forgot-password states. @Keep protects their names from shrinking, and a Kotlin
 * entries list is built once from values() and cached.
 */
package digital.neobank.features.forgetPassword;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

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

    private static final EnumEntries<ForgotPassState> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ForgotPassState> getEntries() {
        return $ENTRIES;
    }
}
