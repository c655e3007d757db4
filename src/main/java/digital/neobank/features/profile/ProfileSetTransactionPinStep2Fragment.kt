package digital.neobank.features.profile

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import base.BaseFragment
import compat.ColorCompat
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.databinding.ProfileSetTransactionPinStep2Binding
import digital.neobank.R
import extensions.enableView
import extensions.setSafeOnClickListener
import extensions.setVisible
import profile.ProfileSetTransactionPinStep2FragmentArgs
import profile.ProfileSetTransactionPinStep2FragmentDirections
import profile.ProfileViewModel

class ProfileSetTransactionPinStep2Fragment :
    BaseFragment<ProfileViewModel, ProfileSetTransactionPinStep2Binding>() {

    /**
     * Called with every transaction pin set result, including null, and shows the success dialog
     * whatever the value.
     */
    fun onPinSetResult(result: Boolean?) {
        dispatchActivePinDialog(result)
    }

    private fun dispatchActivePinDialog(result: Boolean?) {
        // Declared nullable and assigned late so the confirm listener can dismiss the dialog built
        // further down.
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
        optionalDialogBinding.title.text = title

        optionalDialogBinding.btnOptionalDialogConfirm.setTypeface(
            optionalDialogBinding.btnOptionalDialogConfirm.typeface,
            Typeface.BOLD
        )
        optionalDialogBinding.btnOptionalDialogConfirm.setTextColor(
            ColorCompat.getColor(
                context,
                R.color.colorPrimary1
            )
        )
        optionalDialogBinding.imgOptionalDialog.setImageResource(R.drawable.ic_successfull)
        optionalDialogBinding.imgOptionalDialog.setVisible(true)
        // The success dialog offers a single action, so the cancel button stays hidden although
        // its text and listener are set.
        optionalDialogBinding.btnOptionalDialogCancel.setVisible(false)

        optionalDialogBinding.btnOptionalDialogConfirm.text = desc
        optionalDialogBinding.btnOptionalDialogCancel.text = negativeBtnTitle

        optionalDialogBinding.btnOptionalDialogConfirm.setSafeOnClickListener {
            val biometricManager = BiometricManager.from(requireActivity())
            // The next pin setting screen depends on whether strong biometrics are available
            when (biometricManager.canAuthenticate(BIOMETRIC_STRONG)) {
                BiometricManager.BIOMETRIC_SUCCESS -> {
                    Navigation.findNavController(requireView())
                        .navigate(ProfileSetTransactionPinStep2FragmentDirections.actionProfileSetTransactionPinSettingFragment())

                }
                else -> {
                    // Without strong biometrics, the activity finishes on the next
                    // profile-required emission, not right after this navigation.
                    mViewModel.getIsProfileRequiredLiveData().observe(
                        viewLifecycleOwner,
                        ActivityFinisher(this@ProfileSetTransactionPinStep2Fragment)
                    )
                    Navigation.findNavController(requireView())
                        .navigate(ProfileSetTransactionPinStep2FragmentDirections.actionProfileSetTransactionPinSettingFragment2())

                }
            }

            // The dialog is created after this listener is attached, so it is only non-null here
            // because a click can't happen before show().
            dialog!!.dismiss()
        }
        optionalDialogBinding.btnOptionalDialogCancel.setSafeOnClickListener {  }
        optionalDialogBinding.tvOptionalDialogMessage.text = key
        // Non-cancelable on both builder and dialog, so the user has to pass through the confirm
        // button.
        builder.setCancelable(false)
        dialog = builder.create()
        dialog.setCancelable(false)
        dialog.show()
    }


    /**
     * Zero until setIconResId is called.
     */
    private var iconResId: Int = 0
    private val backIconRes = R.drawable.ico_back

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbarTitle(
            getString(R.string.str_active_transaction_pin)
        )
        binding.btnSetTransactionPinStep2HidePin.setSafeOnClickListener {
            binding.pinView.togglePinVisibility()
        }

        // Fires with the fill state; entering or editing digits hides the mismatch error again,
        // using INVISIBLE so the layout keeps its space.
        binding.pinView.setOtpFillLestener {
            binding.btnSubmitTransactionPinStep2.enableView(it)
            binding.llTransactionPinNotMatchErrorView.setVisibility(View.INVISIBLE)
        }
        // The pin entered on the first step; with no arguments it is null and the submit button
        // gets no click handler.
        val pinToConfirm: String? = arguments?.let {
            ProfileSetTransactionPinStep2FragmentArgs.fromBundle(
                it
            ).pin
        }
        // Only after the pin is confirmed does the submit button get wired up, so an unset pin
        // never reaches the view model.
        pinToConfirm?.let {
            binding.btnSubmitTransactionPinStep2.setSafeOnClickListener {
                onLoginBtnClick(view)
                // A matching entry sends the first-step pin to the view model; a mismatch clears
                // the field and shows the mismatch error.
                if (binding.pinView.getPin().equals(pinToConfirm))
                    mViewModel.setTransactionPin(TransactionPinSetRequestDto(pinToConfirm))
                else {
                    binding.pinView.clearOtp()
                    binding.llTransactionPinNotMatchErrorView.setVisible(true)

                }
            }
        }

        mViewModel.getTransactionPinSetResult().observe(viewLifecycleOwner, Observer {
            onPinSetResult(it)
        })

    }

    override fun onBackClick() {
        activity?.onBackPressed()

    }

    override fun createBinding(): ProfileSetTransactionPinStep2Binding {
        return ProfileSetTransactionPinStep2Binding.inflate(layoutInflater)
    }

    override fun getToolbarIconRes() = iconResId

    fun setIconResId(resId: Int) {
        iconResId = resId
    }

    override fun getNavigationIconRes() = backIconRes
}
