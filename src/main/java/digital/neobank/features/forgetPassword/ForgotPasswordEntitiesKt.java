/*
 * Holds two public constants: an int code and a version string, the latter marked @Keep against
 * shrinking.
 */
package digital.neobank.features.forgetPassword;

import androidx.annotation.Keep;

public final class ForgotPasswordEntitiesKt {
    public static final int DEFAULT_TIMEOUT_CODE = 3456;

    @Keep
    public static final String constVersion = "0.0.1-SNAPSHOT";
}
