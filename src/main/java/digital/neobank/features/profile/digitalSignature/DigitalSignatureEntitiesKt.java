/*
 * Shared string constants for the digital signature feature. @Keep stops code shrinking from
 * removing or renaming them.
 */
package digital.neobank.features.profile.digitalSignature;

import androidx.annotation.Keep;

public final class DigitalSignatureEntitiesKt {
    @Keep
    public static final String DIGITAL_SIGNATURE_KEY_NAME = "BankinoDigitalSignatureKey";
    @Keep
    public static final String INCORRECT_PHONE_NUMBER = "3701";
}
