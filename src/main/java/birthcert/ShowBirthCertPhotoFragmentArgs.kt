package birthcert

import android.os.Bundle

/**
 * The birth certificate's show screen's argument (ProfileDocumentShowBirthCertPhotoFragment), as
 * the password step's showBirthCertPhotoAction puts it: whether a new one may start ("canInit").
 */
class ShowBirthCertPhotoFragmentArgs(val canSubmit: Boolean) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ShowBirthCertPhotoFragmentArgs(bundle.getBoolean("canInit"))
    }
}
