package digital.neobank.features.profile.document

import android.os.Bundle

/**
 * The driving licence's show screen's argument (ProfileDocumentShowDrivingLicencePhotoFragment), as
 * the password step's showDrivingLicencePhotoAction puts it: whether its sides may be sent ("canInit").
 */
class DrivingLicenceShowArgs(val allContentVerified: Boolean) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = DrivingLicenceShowArgs(bundle.getBoolean("canInit"))
    }
}
