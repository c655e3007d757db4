package digital.neobank.features.profile.newEPromissoryNote.guarantee.assessmentFlow

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import digital.neobank.features.profile.newEPromissoryNote.EpnPromissoryNoteViewModel
import digital.neobank.platform.BaseFragment
import app.ui.binding.AnimatedMessageBinding

/**
 * Waiting screen for a pending guarantee; both back press and content-ready return to
 * the note home (homeFragment).
 */
class NewEpnGuaranteeWaitingFragment : BaseFragment<EpnPromissoryNoteViewModel, AnimatedMessageBinding>() {

    private val toolbarTitleId = 0

    override fun getLeftIconRes(): Int = toolbarTitleId

    override fun getRightIconRes(): Int = R.drawable.toolbar_right_icon

    override fun inflateBinding(): AnimatedMessageBinding =
        AnimatedMessageBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(
            getString(R.string.epn_guarantee_waiting_title),
            Gravity.RIGHT,
            R.color.resColorPreviousIcon
        )

        registerBackPressCallback {
            navigateBack()
        }
    }

    override fun handleRightClick() {
        navigateBack()
    }

    private fun navigateBack() {
        // Unlike the success screen, a false result from popBackStack is ignored, so the screen
        // stays if the note home is absent.
        findNavController().popBackStack(R.id.homeFragment, false)
    }
}
