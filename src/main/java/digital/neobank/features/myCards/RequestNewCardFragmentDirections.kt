package digital.neobank.features.myCards

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import digital.neobank.R

/**
 * The new card request's action to the request's video (RenewCardVerifyVideoFragment, which reads requestId), written
 * from its call.
 */
object RequestNewCardFragmentDirections {

    fun actionRequestNewCardToRenewCardVerifyVideo(requestId: String): NavDirections = object : NavDirections {
        override val actionId get() = R.id.actionRequestNewCardToRenewCardVerifyVideo
        override val arguments get() = bundleOf("requestId" to requestId)
    }
}
