package digital.neobank.features.myCards

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import digital.neobank.R

/** The new card request's video screen's argument (graph renewCardVerifyVideoFragment): the request's id, "requestId". */
data class RenewCardVerifyVideoFragmentArgs(val requestId: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = RenewCardVerifyVideoFragmentArgs(bundle.getString("requestId") ?: "")
    }
}

object RenewCardVerifyVideoFragmentDirections {
    /** After the video: the request's fees and its submission (graph faceExposurePreparationFragment), for the request. */
    fun actionRenewCardVideoScreenToConfirmScreen(requestId: String): NavDirections = object : NavDirections {
        override val actionId get() = R.id.actionRenewCardVideoScreenToConfirmScreen
        override val arguments get() = bundleOf("requestId" to requestId)
    }
}

/** The renewal's user image step's argument (graph manageBankCardUserImageOpenAccount): the card, "cardId" ("empty" unset). */
data class ManageBankCardNavArgs(val cardId: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ManageBankCardNavArgs(bundle.getString("cardId") ?: "empty")
    }
}
