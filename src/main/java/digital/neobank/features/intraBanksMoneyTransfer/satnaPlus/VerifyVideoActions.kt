package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus

import androidx.navigation.fragment.findNavController
import digital.neobank.R
import digital.neobank.core.extentions.openLink
import digital.neobank.features.mainPage.navigateSafely

/** The satna plus video verification's (SatnaPlusVerifyVideoFragment) submit: the video guide, where the video is picked. */
class VerifyVideoSubmitAction(private val fragment: SatnaPlusVerifyVideoFragment) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().navigateSafely(R.id.action_satnaPlusVerifyVideoFragment_to_satnaPlusVideoGuideFragment)
    }
}

/** The verification's guide link: the satna plus video guide's page. */
class VerifyVideoGuidAction(private val fragment: SatnaPlusVerifyVideoFragment) : () -> Unit {
    override fun invoke() {
        fragment.activity?.openLink(fragment.getString(R.string.guide_link))
    }
}
