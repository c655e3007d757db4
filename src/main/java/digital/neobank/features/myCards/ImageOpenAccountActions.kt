package digital.neobank.features.myCards

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import digital.neobank.R

/** The renewal's user image step's (ManageBankCardUserImageOpenAccount) back: the screen's own back. */
class ImageOpenAccountBackAction(private val fragment: ManageBankCardUserImageOpenAccount) : () -> Unit {
    override fun invoke() = fragment.handleRightClick()
}

/** Its guide link: the renewal's video guide for the card (the guide that keeps the card number, which sends the request
 *  and records the video), as the other video steps' guide links and submits both open their guide. */
class ImageOpenAccountGuideAction(private val fragment: ManageBankCardUserImageOpenAccount) : () -> Unit {
    override fun invoke() {
        val cardId = ManageBankCardNavArgs.fromBundle(fragment.arguments ?: bundleOf()).cardId
        fragment.findNavController().navigate(R.id.actionManageBankCardUserImageToRenewCardGuide, bundleOf("cardId" to cardId))
    }
}

/** Its submit: the same video guide. */
class ImageOpenAccountSubmitAction(fragment: ManageBankCardUserImageOpenAccount) : () -> Unit by ImageOpenAccountGuideAction(fragment)
