package args

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The verified driving licence's screen argument: whether a change of it may start, which the
 * other-documents screen passes (ProfileDocumentOtherDirections.toDrivingLicence) under "canInit".
 */
data class ProfileDocumentDrivingLicenceFragmentArgs(val isDrivingLicenseVerify: Boolean) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ProfileDocumentDrivingLicenceFragmentArgs(bundle.getBoolean("canInit"))
    }
}
