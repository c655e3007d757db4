/*
 * Holds one int constant, 3435, which @Keep keeps from being removed by shrinking.
 */
package digital.neobank.features.profile;

import androidx.annotation.Keep;

public final class ProfileEntitiesKt {
    @Keep
    public static final int REQUEST_FORGET_TRANSACTION_PIN_VERIFY_VIDEO_CODE = 3435;
}
