/*
 * Second step of setting a transaction PIN: the user re-enters the PIN passed in the "pin"
 * argument. A match sends it to the view model, and a mismatch clears the field and shows an
 * error. Each set-PIN result from the view model opens a success dialog that cannot be cancelled.
 * Its confirm button routes by strong-biometric availability to one of two setting destinations.
 * The non-biometric route also subscribes to the close-app event, so the host activity finishes
 * when that event fires.
 */
package digital.neobank.features.profile

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.lifecycle.Observer
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.databinding.ProfileSetTransactionPinStep2Binding
import digital.neobank.platform.BaseFragment
import digital.neobank.R

class ProfileSetTransactionPinStep2Fragment :
    BaseFragment<ProfileViewModel, ProfileSetTransactionPinStep2Binding>() {

    /**
     * Every observed result, null included, goes straight to the success dialog.
     */
    fun onPinSetResult(result: Boolean?) {
        dispatchActivePinDialog(result)
    }

    private fun dispatchActivePinDialog(result: Boolean?) {
        // Declared before the click lambda so the lambda can capture it; it is assigned by
        // create() below, before show(), so by the time confirm can be tapped the !! cannot meet
        // null.
        var dialog: AlertDialog? = null

        val title = getString(R.string.str_active_transaction_pin)
        val context = requireActivity()
        val key = getString(R.string.str_set_transaction_pin_done)

        val desc = context.getString(R.string.str_got_it)

        val negativeBtnTitle = context.getString(R.string.cancel_txt)
        val builder: AlertDialog.Builder =
            AlertDialog.Builder(context, R.style.full_screen_dialog_with_dim)
        val optionalDialogBinding: DialogOptionalBinding =
            DialogOptionalBinding.inflate(LayoutInflater.from(context))
        builder.setView(optionalDialogBinding.root)
        optionalDialogBinding.txtOptionalDialogTitle.text = title

        optionalDialogBinding.btnOptionalDialogConfirm.setTypeface(
            optionalDialogBinding.btnOptionalDialogConfirm.typeface,
            Typeface.BOLD
        )
        optionalDialogBinding.btnOptionalDialogConfirm.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.colorPrimary1
            )
        )
        optionalDialogBinding.imgOptionalDialog.setImageResource(R.drawable.ic_successfull)
        optionalDialogBinding.imgOptionalDialog.setVisible(true)
        // Only the confirm button is shown, making it the single way to leave the dialog.
        optionalDialogBinding.btnOptionalDialogCancel.setVisible(false)

        optionalDialogBinding.btnOptionalDialogConfirm.text = desc
        optionalDialogBinding.btnOptionalDialogCancel.text = negativeBtnTitle

        optionalDialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            val biometricManager = BiometricManager.from(requireActivity())
            // The next pin setting screen depends on whether strong biometrics are available
            when (biometricManager.canAuthenticate(BIOMETRIC_STRONG)) {
                BiometricManager.BIOMETRIC_SUCCESS -> {
                    Navigation.findNavController(requireView())
                        .navigate(R.id.action_profile_set_transaction_pin_step2_to_setting)

                }
                else -> {
                    // Observed with viewLifecycleOwner, so the ActivityFinisher is detached when
                    // this fragment's view is destroyed; until then any close-app emission
                    // finishes the host activity.
                    viewModel.closeAppEvent().observe(
                        viewLifecycleOwner,
                        ActivityFinisher(this@ProfileSetTransactionPinStep2Fragment)
                    )
                    Navigation.findNavController(requireView())
                        .navigate(R.id.action_profile_set_transaction_pin_step2_to_setting2)

                }
            }

            dialog!!.dismiss()
        }
        optionalDialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {  }
        optionalDialogBinding.txtOptionalDialogMessage.text = key
        // Set on both builder and dialog, so a back press or an outside touch leaves the dialog
        // open until confirm dismisses it.
        builder.setCancelable(false)
        dialog = builder.create()
        dialog.setCancelable(false)
        dialog.show()
    }


    /**
     * Stays 0 unless setIconResId is called; getLeftIconRes returns it unchanged.
     */
    private var iconResId: Int = 0
    private val backIconRes = R.drawable.ico_back

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(
            getString(R.string.str_active_transaction_pin)
        )
        binding.btnSetTransactionPinStep2HidePin.setOnDebouncedClickListener {
            binding.pinView.togglePinVisibility()
        }

        // Each fill-state change passes its flag to the submit button's enabled state and hides
        // the mismatch error again; INVISIBLE keeps its layout space, so the screen does not
        // shift.
        binding.pinView.otpFillLestener = {
            binding.btnSubmitTransactionPinStep2.setButtonEnabled(it)
            binding.llTransactionPinNotMatchErrorView.setVisibility(View.INVISIBLE)
        }
        val pinToConfirm: String? = arguments?.getString("pin")
        // Without a "pin" argument the submit button gets no click listener, so tapping it does
        // nothing.
        pinToConfirm?.let {
            binding.btnSubmitTransactionPinStep2.setOnDebouncedClickListener {
                hideKeyboard(view)
                // Plain string equality against the first-step PIN; e.g. first "1234" and re-entry
                // "1243" clears the field and shows the error instead of calling the view model.
                if (binding.pinView.getPin().equals(pinToConfirm))
                    viewModel.setTransactionPin(TransactionPinSetRequestDto(pinToConfirm))
                else {
                    binding.pinView.clearPin()
                    binding.llTransactionPinNotMatchErrorView.setVisible(true)

                }
            }
        }

        // Registered on each view creation with viewLifecycleOwner; each emitted result opens a
        // new success dialog.
        viewModel.getTransactionPinSetResult().observe(viewLifecycleOwner, Observer {
            onPinSetResult(it)
        })

    }

    /**
     * Pairs with getRightIconRes returning the back arrow, so this action defers to the activity's
     * back handling.
     */
    override fun handleRightClick() {
        activity?.onBackPressed()

    }

    override fun inflateBinding(): ProfileSetTransactionPinStep2Binding {
        return ProfileSetTransactionPinStep2Binding.inflate(layoutInflater)
    }

    override fun getLeftIconRes() = iconResId

    fun setIconResId(resId: Int) {
        iconResId = resId
    }

    override fun getRightIconRes() = backIconRes
}
