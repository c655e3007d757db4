/*
 * Shows a wait-for-verification screen with a right-aligned title and a right toolbar icon. The
 * system back press and the right icon both call finishFlow, so either one leaves the screen the
 * same way.
 */
package digital.neobank.features.profile.digitalSignature

import digital.neobank.R

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.CardItemBinding14
import digital.neobank.features.mainPage.MainActivity
import digital.neobank.platform.BaseFragment

class DigitalSignatureWaitForForVerifyFragment :
    BaseFragment<DigitalSignatureViewModel, CardItemBinding14>() {

    override fun getLeftIconRes() = 0

    override fun getRightIconRes() = R.drawable.wait_for_verify_right_icon

    override fun inflateBinding() = CardItemBinding14.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(requireContext().getString(R.string.waitForVerifyTitle), Gravity.RIGHT, R.color.toolbarColor)

        registerBackPressCallback { finishFlow() }
    }

    override fun handleRightClick() = finishFlow()

    // Pops back when opened from the return destination, otherwise restarts the main screen.
    private fun finishFlow() {
        // Only the entry directly below this screen is checked. If there is no previous entry, the
        // comparison is false and MainActivity is started.
        val previousDestinationIsSame = findNavController().previousBackStackEntry?.destination
            ?.id == R.id.returnDestination
        if (previousDestinationIsSame) {
            findNavController().popBackStack()
        } else {
            // If MainActivity is already in the task, CLEAR_TOP finishes the activities above it,
            // so this flow is removed from the stack.
            startActivity(
                Intent(requireContext(), MainActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
