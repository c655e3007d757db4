package pickargs

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The disability card photo screen's argument: the change request's id, which the other-documents
 * screen passes (ProfileDocumentOtherDirections.toPickDeafCard) under "requestId".
 */
data class ProfileDocumentPickDeafCardFragmentArgs(val documentId: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ProfileDocumentPickDeafCardFragmentArgs(
            requireNotNull(bundle.getString("requestId")) { "Required argument \"requestId\" is missing" }
        )
    }
}
