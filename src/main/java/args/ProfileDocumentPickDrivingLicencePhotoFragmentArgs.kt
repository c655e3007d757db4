package args

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The driving licence photo screen's argument: the change request's id, which the other-documents
 * screen passes (ProfileDocumentOtherDirections.toPickDrivingLicencePhoto) under "requestId".
 */
data class ProfileDocumentPickDrivingLicencePhotoFragmentArgs(val requestId: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ProfileDocumentPickDrivingLicencePhotoFragmentArgs(
            requireNotNull(bundle.getString("requestId")) { "Required argument \"requestId\" is missing" }
        )
    }
}
