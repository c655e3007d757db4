package digital.neobank.features.myCards

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import digital.neobank.R
import digital.neobank.core.util.BankCardDto

/** The block screen's argument (graph blockCardScreen): the card to block, under "cardDto". */
data class BlockBankCardFragmentArgs(val cardDto: BankCardDto?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = BlockBankCardFragmentArgs(bundle.getParcelable("cardDto"))
    }
}

object BlockBankCardFragmentDirections {
    /** The blocked card's screen for the card as the bank answered its block, under "arg". */
    fun actionBlockCardScreenToBlockedCardScreen(arg: BankCardDto): NavDirections =
        CardScreenDirections(R.id.actionBlockCardScreenToBlockedCardScreen, bundleOf("arg" to arg))
}

/** The blocked card's screen's argument (graph blockedCardScreen): the card, under "arg". */
data class BlockedCardFragmentArgs(val arg: BankCardDto?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = BlockedCardFragmentArgs(bundle.getParcelable("arg"))
    }
}

object BlockedCardFragmentDirections {
    /** The card's new renew request, by its id: the renew request's steps (graph newCardDeliveryFragment). */
    fun actionBlockedCardScreenToRenewCardScreen(followRenewId: String): NavDirections =
        CardScreenDirections(R.id.actionBlockedCardScreenToRenewCardScreen, bundleOf("followRenewId" to followRenewId))
}

/** The activation's success screen's argument (graph activeBankCardSuccessFragment): the card's number. */
data class ActiveBankCardSuccessFragmentArgs(val cardNo: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ActiveBankCardSuccessFragmentArgs(bundle.getString("cardNo"))
    }
}

/** An action of the block screens with its arguments. */
private class CardScreenDirections(override val actionId: Int, override val arguments: Bundle) : NavDirections
