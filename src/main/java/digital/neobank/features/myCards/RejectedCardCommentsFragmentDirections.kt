package digital.neobank.features.myCards

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import digital.neobank.R

/** The rejected card's comments screen's action to the renew request's steps (graph_my_cards_activity), written from its call. */
object RejectedCardCommentsFragmentDirections {

    fun actionRejectCardComments(followRenewId: String): NavDirections = object : NavDirections {
        override val actionId get() = R.id.actionRejectCardComments
        override val arguments get() = bundleOf("followRenewId" to followRenewId)
    }
}
