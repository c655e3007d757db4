/*
 * Reports whether the device can use strong (class 3) biometrics through androidx
 * BiometricManager, with each helper calling canAuthenticate(BIOMETRIC_STRONG) afresh and keeping
 * no state. One turns the status into a yes/no for offering biometrics, one returns the raw status
 * code, and one logs why the check failed.
 */
package digital.neobank.core.extentions

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG

fun Activity.isBiometricAvailable(): Boolean {
    val biometricManager: BiometricManager = BiometricManager.from(this);
    // Only missing, unavailable or unsupported hardware gives false. Any other status, such as
    // none enrolled, counts as available, so enrolment has to be checked separately.
    return when (biometricManager.canAuthenticate(
        BIOMETRIC_STRONG
    )) {
        BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> false
        BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED -> false
        BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> false
        else -> true
    }
}


fun Activity.getAuthenticatorStatus() =
    BiometricManager.from(this).canAuthenticate(
        BIOMETRIC_STRONG
    )


fun Context.logBiometricStatus(): Boolean {
    val biometricManager: BiometricManager = BiometricManager.from(this)
    when (biometricManager
        .canAuthenticate(
            BIOMETRIC_STRONG
        )
    ) {
        // Everything is ok
        BiometricManager.BIOMETRIC_SUCCESS -> return true
        BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE ->
            Log.d("MY_APP_TAG", "No biometric features available on this device.")
        BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE ->
            Log.d("MY_APP_TAG", "Biometric features are currently unavailable.")
        BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED ->
            Log.d("MY_APP_TAG", "The user hasn't associated " +
                    "any biometric credentials with their account.")
    }
    return false
}
