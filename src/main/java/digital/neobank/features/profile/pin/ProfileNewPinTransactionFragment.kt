/*
 * Shows a PIN entry screen that passes the PIN to ProfileViewModel once six characters are typed,
 * then lets the user continue to the digital signature screen. The view model's pinScreenViewState
 * sets the toolbar title through showStateMessage, and a text watcher submits the PIN and enables
 * or disables the continue button. Screenshots of the window are blocked from onViewCreated until
 * onDestroy. onPinSaved sets autoFocusPin to false before navigating, so if this fragment's view
 * is created again after the user comes back, the keyboard stays hidden.
 */
package digital.neobank.features.profile.pin

import digital.neobank.R

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.navigation.fragment.findNavController
import app.ui.binding.PinScreenBinding
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.showSoftKeyboard as showKeyboard
import digital.neobank.features.profile.ProfileViewModel
import digital.neobank.platform.BaseFragment
import digital.neobank.R.color
import digital.neobank.R.drawable
import digital.neobank.R.id
import digital.neobank.R.string

class ProfileNewPinTransactionFragment : BaseFragment<ProfileViewModel, PinScreenBinding>() {


    override fun onDestroy() {
        super.onDestroy()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    /**
     * Stays true until onPinSaved runs, and onViewCreated reads it to decide whether to show or
     * hide the keyboard.
     */
    var autoFocusPin = true

    override fun getLeftIconRes(): Int
        = titleRes

    override fun getRightIconRes(): Int
        = rightIconResId

    private var titleRes = 0
    private val rightIconResId = drawable.ic_toolbar_right


    override fun inflateBinding() = PinScreenBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // FLAG_SECURE blocks screenshots and screen recording of the window while a PIN is typed
        // here; onDestroy clears it again on the same activity window.
        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        // Because the observer is tied to viewLifecycleOwner, a recreated view does not add a
        // second live observer.
        viewModel.pinScreenViewState.observe(viewLifecycleOwner, ::showStateMessage)

        if (autoFocusPin) {
            binding.pinField.showKeyboard(requireContext())
        } else {
            hideKeyboard(view)
        }

        binding.pinField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Submit once the full six-digit PIN has been entered
                if (s.toString().length == 6) {
                    hideKeyboard(view)
                    // The watcher runs on every edit, so deleting a digit and typing it again
                    // submits the PIN a second time.
                    viewModel.submitPin(binding.pinField.text.toString())
                    binding.button.setButtonEnabled(true)
                } else {
                    // Any length other than six, whether shorter or longer, disables the button
                    // again.
                    binding.button.setButtonEnabled(false)
                }
            }
        })

        binding.button.setOnDebouncedClickListener(::onPinSaved)


    }

    /**
     * The right toolbar icon works as a back action and pops this screen.
     */
    override fun handleRightClick() {
        findNavController().navigateUp()
    }

    /**
     * Each state only changes the toolbar title, but Resolved also shows the subtitle, and no
     * other branch hides it again.
     */
    private fun showStateMessage(state: ProfileViewModel.ProfileViewState) {
        when (state) {
            is ProfileViewModel.ProfileViewState.Resolved -> {
                setToolbar(getString(string.lbl_new_pin), Gravity.RIGHT, color.message_color)
                binding.subtitleText.setVisible(true)
            }

            is ProfileViewModel.ProfileViewState.Empty -> {
                setToolbar(getString(string.new_password), Gravity.RIGHT, color.message_color)
            }
            is ProfileViewModel.ProfileViewState.Pending -> {
                setToolbar(getString(string.forget_pin), Gravity.RIGHT, color.message_color)
            }

        }
    }


    /**
     * Navigation does not depend on the result of submitPin; only the six-character check gates
     * this button.
     */
    private fun onPinSaved() {
        autoFocusPin = false
        findNavController().navigate(R.id.digitalSignatureFragment)
    }
}
