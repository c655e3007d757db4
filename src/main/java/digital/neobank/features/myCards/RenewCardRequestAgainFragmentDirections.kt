package digital.neobank.features.myCards

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import digital.neobank.R

/** The request-again screen's action to the renew guide (graph_my_cards_activity), written from its call: no file held it. */
object RenewCardRequestAgainFragmentDirections {

    fun actionRenewCardRequestAgainFragmentToRenewCardFragment() = ActionToRenewCard()

    class ActionToRenewCard : NavDirections {
        private var cardId = "empty"

        fun setCardId(cardId: String): ActionToRenewCard = apply { this.cardId = cardId }

        override val actionId get() = R.id.actionRenewCardRequestAgainFragmentToRenewCardFragment
        override val arguments: Bundle get() = bundleOf("cardId" to cardId)
    }
}
