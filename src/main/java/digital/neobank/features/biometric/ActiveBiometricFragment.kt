/*
 * Offers to turn on strong biometric login, with a skip path when the hosting activity's intent
 * asks for one. onViewCreated reads the EXTRA_NEED_IGNORE_BIOMETRIC_ACTIVATION flag once. That
 * flag shows or hides the optional dialog, decides whether back presses are intercepted, and makes
 * handleBack skip rather than go back. Skipping goes to the invitation code screen or the main
 * screen, depending on a second intent flag. The activate button checks BIOMETRIC_STRONG
 * availability and moves to the password step only on success.
 */
package digital.neobank.features.biometric

import android.os.Bundle
import android.view.View
import androidx.biometric.BiometricManager
import android.widget.Toast
import androidx.navigation.Navigation
import digital.neobank.databinding.FragmentActiveBiometricBinding
import digital.neobank.R
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment

class ActiveBiometricFragment : BaseFragment<BiometricViewModel, FragmentActiveBiometricBinding>() {

    /**
     * Never reassigned here, so the left icon resource stays 0.
     */
    private var menuResId: Int = 0
    private val backIconRes: Int = R.drawable.ico_back

    /**
     * Written only in onViewCreated; the cancel button, handleBack and the back-press registration
     * all depend on it.
     */
    private var needIgnoreBiometricActivation = false

    override fun getLeftIconRes(): Int {
        return menuResId
    }

    override fun getRightIconRes(): Int {
        return backIconRes
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = getString(R.string.str_active_biometric)
        setToolbar(title)
        // A missing activity, intent, extras or key all yield false.
        needIgnoreBiometricActivation =
            activity?.intent?.extras?.getBoolean("EXTRA_NEED_IGNORE_BIOMETRIC_ACTIVATION", false) ?: false
        // The dialog and its cancel button appear only when skipping is allowed.
        if (needIgnoreBiometricActivation) {
            binding.layoutOptionalDialog.visibility = View.VISIBLE
            binding.btnOptionalDialogCancel.visibility = View.VISIBLE
        } else {
            binding.layoutOptionalDialog.visibility = View.GONE
            binding.btnOptionalDialogCancel.visibility = View.GONE
        }
        binding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            // Skipping opens the invitation code screen when that extra is true, otherwise the
            // main screen with the card-notice flag false.
            if (needsInvitationCode()) {
                navigator.openInvitationCode(true)
            } else {
                navigator.openMainWithCardNotice(requireActivity(), false)
            }
        }

        binding.btnActiveBiometric.setOnDebouncedClickListener {
            val biometricManager = BiometricManager.from(requireActivity())
            // Only BIOMETRIC_SUCCESS navigates. Unavailable hardware, no hardware, unknown status
            // and no enrolled biometrics each show a toast, and any other result does nothing
            // because the when has no else branch.
            when (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)) {
                BiometricManager.BIOMETRIC_SUCCESS ->
                    Navigation.findNavController(view).navigateSafely(
                        R.id.action_active_biometric_screen_to_active_biometric_password_screen
                    )

                BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE ->
                    activity?.let {
                        Toast.makeText(
                            it, getString(R.string.str_authentication_detection_out_of_rich), Toast.LENGTH_SHORT
                        ).show()
                    }
                BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE ->
                    activity?.let {
                        Toast.makeText(
                            it, getString(R.string.str_your_device_can_not_save_sensitive_info), Toast.LENGTH_SHORT
                        ).show()
                    }
                BiometricManager.BIOMETRIC_STATUS_UNKNOWN,
                BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED ->
                    activity?.let {
                        Toast.makeText(
                            it, getString(R.string.str_set_min_one_finger), Toast.LENGTH_SHORT
                        ).show()
                    }
            }
        }
        // Back is intercepted only in the skippable case; otherwise the default back behaviour is
        // left alone.
        if (needIgnoreBiometricActivation) {
            registerBackPressCallback { handleBack() }
        }
    }

    /**
     * The right icon is the back arrow, so tapping it follows the same back logic.
     */
    override fun handleRightClick() {
        handleBack()
    }

    override fun inflateBinding(): FragmentActiveBiometricBinding {
        return FragmentActiveBiometricBinding.inflate(layoutInflater)
    }

    /**
     * In the optional case back acts as skip with the same invitation code check as the cancel
     * button.
     */
    private fun handleBack() {
        if (needIgnoreBiometricActivation) {
            if (needsInvitationCode()) {
                navigator.openInvitationCode(true)
            } else {
                navigator.openMainWithCardNotice(requireActivity(), false)
            }
        } else {
            activity?.onBackPressed()
        }
    }

    /**
     * Unlike the read in onViewCreated, a null activity, intent or extras makes the !! throw,
     * while a missing key yields false.
     */
    private fun needsInvitationCode(): Boolean {
        return activity?.intent?.extras?.getBoolean("EXTRA_NEED_INVITATION_CODE", false)!!
    }

}
