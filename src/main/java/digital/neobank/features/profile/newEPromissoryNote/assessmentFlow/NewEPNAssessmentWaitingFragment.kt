/*
 * Shows a waiting screen built from a Lottie and text layout with a fixed toolbar title and no
 * actions of its own. Its only behaviour is going back: system back and toolbar back both unwind
 * to the destination id passed in the navigation args.
 */
package digital.neobank.features.profile.newEPromissoryNote.assessmentFlow

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding.LottieTextBinding2
import digital.neobank.features.profile.newEPromissoryNote.EpnPromissoryNoteViewModel
import digital.neobank.platform.BaseFragment
import digital.neobank.R

class NewEPNAssessmentWaitingFragment :
    BaseFragment<EpnPromissoryNoteViewModel, LottieTextBinding2>() {

    override fun getLeftIconRes() = menuId
    override fun getRightIconRes() = R.drawable.ic_back
    private var menuId = 0
    /**
     * The args are read lazily from the fragment arguments the first time navArgs is accessed.
     */
    private val navArgsLazy = navArgs<NewEpnAssessmentWaitingFragmentArgs>()
    val navArgs: NewEpnAssessmentWaitingFragmentArgs get() = navArgsLazy.value

    override fun inflateBinding() = LottieTextBinding2.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.nrcPay), Gravity.RIGHT, R.color.toolbarColor)

        // This callback replaces the default back handling, so back unwinds to popStackId instead
        // of simply leaving this screen.
        registerBackPressCallback {
            navigateBack()
        }
    }

    override fun handleRightClick() {
        navigateBack()
    }

    private fun navigateBack() {
        // Because inclusive is false, the popStackId destination stays on the stack and becomes
        // the visible screen.
        findNavController().popBackStack(navArgs.popStackId, false)
    }
}
