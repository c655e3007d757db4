package showargs

import android.os.Bundle

/**
 * The disability card's show screen's argument (ProfileDocumentShowDeafCardFragment), as the
 * password step's showDeafCardAction puts it: whether a change of the card may start ("canInit").
 */
class ProfileDocumentShowDeafCardFragmentArgs(val canChange: Boolean) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ProfileDocumentShowDeafCardFragmentArgs(bundle.getBoolean("canInit"))
    }
}
