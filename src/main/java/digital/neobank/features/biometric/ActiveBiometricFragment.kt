package digital.neobank.features.biometric

import android.os.Bundle
import android.view.View
import androidx.biometric.BiometricManager
import androidx.navigation.Navigation
import biometric.BiometricViewModel
import digital.neobank.databinding.FragmentActiveBiometricBinding
import digital.neobank.R
import extensions.setClickListener
import extensions.showToast
import navigation.navigateTo
import platform.BaseBindingFragment

class ActiveBiometricFragment : BaseBindingFragment<BiometricViewModel, FragmentActiveBiometricBinding>() {

    /**
     * Zero means no toolbar menu is inflated.
     */
    private var menuResId: Int = 0
    private val backIconRes: Int = R.drawable.ico_back

    private var needIgnoreBiometricActivation = false

    override fun toolbarMenuRes(): Int {
        return menuResId
    }

    override fun navigationIconRes(): Int {
        return backIconRes
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = getString(R.string.str_active_biometric)
        setToolbarTitle(title)
        // The !! throws if the activity, its intent or its extras are missing; a missing key alone
        // yields false.
        needIgnoreBiometricActivation =
            activity?.intent?.extras?.getBoolean("EXTRA_NEED_IGNORE_BIOMETRIC_ACTIVATION", false)!!
        // When activation is optional, the skip option is shown so the user can continue without
        // enabling biometrics.
        if (needIgnoreBiometricActivation) {
            binding().layoutOptionalDialog.visibility = View.VISIBLE
            binding().btnOptionalDialogCancel.visibility = View.VISIBLE
        } else {
            binding().layoutOptionalDialog.visibility = View.GONE
            binding().btnOptionalDialogCancel.visibility = View.GONE
        }
        binding().btnOptionalDialogCancel.setClickListener {
            // Skipping still has to pass through the invitation code step when the launching
            // intent asks for it.
            if (needsInvitationCode()) {
                navigator().openInvitationCode(true)
            } else {
                navigator().continueFlow(requireActivity())
            }
        }

        binding().btnActiveBiometric.setClickListener {
            val biometricManager = BiometricManager.from(requireActivity())
            // Only strong biometrics count; weak or device credential setups fall into the error
            // branches.
            when (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)) {
                BiometricManager.BIOMETRIC_SUCCESS ->
                    Navigation.findNavController(view).navigateTo(
                        R.id.action_active_biometric_screen_to_active_biometric_password_screen
                    )

                BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE ->
                    activity?.let {
                        it.showToast(
                            getString(R.string.str_authentication_detection_out_of_rich)
                        )
                    }
                BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE ->
                    activity?.let {
                        it.showToast(
                            getString(R.string.str_your_device_can_not_save_sensitive_info)
                        )
                    }
                // An unknown status is treated the same as no enrolled fingerprint. Any other
                // result is ignored without feedback.
                BiometricManager.BIOMETRIC_STATUS_UNKNOWN,
                BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED ->
                    activity?.let {
                        it.showToast(
                            getString(R.string.str_set_min_one_finger)
                        )
                    }
            }
        }
        // Back only continues the flow in the optional case; otherwise the default back behaviour
        // stays.
        if (needIgnoreBiometricActivation) {
            setOnBackPressedAction { handleBack() }
        }
    }

    override fun onNavigationIconClicked() {
        handleBack()
    }

    override fun inflateBinding(): FragmentActiveBiometricBinding {
        return FragmentActiveBiometricBinding.inflate(layoutInflater)
    }

    /**
     * In the optional case back acts as skip without the invitation code check, unlike the cancel
     * button.
     */
    private fun handleBack() {
        if (needIgnoreBiometricActivation) {
            navigator().continueFlow(requireActivity())
        } else {
            activity?.onBackPressed()
        }
    }

    private fun needsInvitationCode(): Boolean {
        return activity?.intent?.extras?.getBoolean("EXTRA_NEED_INVITATION_CODE", false)!!
    }

}
