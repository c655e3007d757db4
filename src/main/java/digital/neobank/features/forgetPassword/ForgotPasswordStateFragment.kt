/*
 * Shows a fixed password-recovery status screen that holds no data of its own. The back key and
 * the right toolbar action finish the activity. The left action runs the base handling and then
 * navigates along stateLeftAction.
 */
package digital.neobank.features.forgetPassword

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import androidx.navigation.findNavController
import app.ui.binding.CardPairBinding
import digital.neobank.platform.BaseFragment

class ForgotPasswordStateFragment :
    BaseFragment<ForgetPasswordViewModel, CardPairBinding>() {

    private val leftIcon = R.drawable.forgot_password_state_icon

    private val rightIcon = R.drawable.forgot_password_icon

    override fun getLeftIconRes(): Int {
        return leftIcon
    }

    override fun getRightIconRes(): Int {
        return rightIcon
    }

    override fun inflateBinding(): CardPairBinding {
        return CardPairBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Uses its own toolbar color, unlike the other recovery screens.
        setToolbar(
            resources.getString(R.string.forgotPasswordStateTitle),
            Gravity.RIGHT,
            R.color.stateToolbarColor
        )

        installKeyListener(view)
    }

    override fun handleRightClick() {
        requireActivity().finish()
    }

    private fun installKeyListener(view: View) {
        // Focus is requested so the root view's key listener actually receives the back key.
        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.setOnKeyListener { v, keyCode, event -> handleKeyEvent(v, keyCode, event) }
    }

    private fun handleKeyEvent(v: View, keyCode: Int, event: KeyEvent): Boolean {
        // Consuming back here closes the activity rather than returning to an earlier recovery
        // screen.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            requireActivity().finish()
            true
        } else
            false
    }

    override fun handleLeftClick() {
        // The base class handling runs first, then navigation starts from the current view's
        // controller.
        super.handleLeftClick()
        requireView().findNavController().navigate(R.id.stateLeftAction)
    }
}
