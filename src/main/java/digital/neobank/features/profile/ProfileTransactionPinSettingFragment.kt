/*
 * Drives the transaction PIN settings screen. A switch mirrors `viewModel.isPinEnabled()`, and
 * buttons lead to the remove, change and forgot-PIN flows. When the host `ProfileSettingActivity`
 * carries a "reset-transaction-pin" notification action, it fetches the PIN status and feeds
 * `resetPinResultLiveData` into `createProtectedRequest()`, then navigates according to the status
 * that comes back in `createProtectedResultLiveData`. Each observer is removed before it is
 * re-added. A snapshot of the current LiveData value stops an old cached result from being handled
 * again. The host activity must be both a `BaseActivity` and a `ProfileSettingActivity`, or the
 * casts throw.
 */
package digital.neobank.features.profile

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.core.os.bundleOf
import androidx.navigation.Navigation.findNavController
import digital.neobank.R
import digital.neobank.core.extentions.dialNumber
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.util.CreateProtectedRequestStatus
import digital.neobank.core.util.CreateProtectedResultDto
import digital.neobank.databinding.ProfileTransactionPinSettingBinding
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

class ProfileTransactionPinSettingFragment :
    BaseFragment<ProfileViewModel, ProfileTransactionPinSettingBinding>() {


    /**
     * The right toolbar icon acts as back, through `handleRightClick`.
     */
    private val backIconRes = R.drawable.ico_back

    override fun getRightIconRes() = backIconRes

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.str_transaction_pin))
        // Runs once here, and again on every emission of the activity's `liveEvent`, through
        // `onResetActionObserved`.
        observeResetPinAction()

        // Goes to the same PIN type screen that non-verified create-protected statuses fall back
        // to.
        binding.btnForgotTransactionPin.setOnDebouncedClickListener {
            navigateToPinType()
        }

        (activity as BaseActivity).liveEvent.observe(
            viewLifecycleOwner,
            ::onResetActionObserved
        )
        // Initial state only; `onResume` sets it again after `refreshPinState()`.
        binding.pinSwitch.isChecked = viewModel.isPinEnabled()
        // If the check says no PIN exists, the screen backs out by itself.
        viewModel.transactionPinResult.observe(viewLifecycleOwner, ::onPinCheckResult)

        binding.btnRemoveTransactionPin.setOnDebouncedClickListener {
            // With a PIN enabled, removal goes straight to verification; otherwise the device's
            // strong-biometric status decides.
            if (viewModel.isPinEnabled()) {
                findNavController(view)
                    .navigate(R.id.action_profile_transaction_pin_setting_fragment_to_profile_verify_transaction_pin_screen)
            } else {
                // Biometric availability status of the device
                when (BiometricManager.from(activity ?: return@setOnDebouncedClickListener).canAuthenticate(BIOMETRIC_STRONG)) {
                    // If `activity` is null the listener returns early. Only result 0 navigates;
                    // 1, 11, 12 and -1 show a snackbar, and any other value does nothing.
                    1 -> {
                        showSnackbar(text = getString(R.string.str_authentication_detection_out_of_rich))

                    }
                    11 -> {
                        showSnackbar(text = getString(R.string.str_set_min_one_finger))

                    }
                    12 -> {
                        showSnackbar(text = getString(R.string.str_your_device_can_not_save_sensitive_info))

                    }
                    // Same verification destination as the PIN-enabled branch.
                    0 -> {
                        findNavController(view)
                            .navigate(R.id.action_profile_transaction_pin_setting_fragment_to_profile_verify_transaction_pin_screen)
                    }
                    -1 -> {
                        showSnackbar(text = getString(R.string.str_set_min_one_finger))
                    }
                }
            }
        }

        binding.btnChangeTransactionPin.setOnDebouncedClickListener {
            findNavController(view)
                .navigate(R.id.action_profile_transaction_pin_setting_fragment_to_profile_change_transaction_pin_step_1_screen)
        }

        // Sends the left toolbar action to the privacy settings screen.
        onLeftClick = {
            findNavController(requireView()).navigate(R.id.action_profile_transaction_pin_setting_to_privacy_settings)
        }

    }


    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        viewModel.refreshPinState()
        // Removing first keeps repeated resumes from stacking duplicate observers on the same
        // `viewLifecycleOwner`.
        viewModel.pinEnabledState.removeObservers(viewLifecycleOwner)
        viewModel.pinEnabledState.observe(
            viewLifecycleOwner,
            ::onPinEnabledChanged
        )
        binding.pinSwitch.isChecked = viewModel.isPinEnabled()
    }

    private fun navigateToPinType() {
        findNavController(requireView()).navigate(R.id.action_profile_transaction_pin_setting_to_pin_type)
    }

    override fun getLeftIconRes() = 0

    override fun inflateBinding() = ProfileTransactionPinSettingBinding.inflate(layoutInflater)

    private fun observeResetPinAction() {
        // Reads the host's pending notification action; nothing is observed for any other action
        // type or a null action.
        if ((activity as ProfileSettingActivity).notificationAction?.actionType == "reset-transaction-pin") {
            val held = viewModel.resetPinResultLiveData.value
            viewModel.fetchPinStatus()
            viewModel.resetPinResultLiveData.removeObservers(viewLifecycleOwner)
            // `observe` delivers a cached value at once. Because that cached object is the same as
            // `held`, it is skipped. So a result left from an earlier reset is ignored, and only a
            // new object posted after `fetchPinStatus()` is handled.
            viewModel.resetPinResultLiveData.observe(viewLifecycleOwner) { if (it !== held) onCreateProtectedResult(it) }
        }
    }

    private fun onResetActionObserved(it: Boolean?) {
        observeResetPinAction()
    }

    private fun handleCreateProtectedResult(
        it: CreateProtectedResultDto
    ) {
        // ACTION_EXECUTED and VERIFIED both start a protected request. Every other status sends
        // the user to PIN type selection.
        when (it.statusType) {
            CreateProtectedRequestStatus.ACTION_EXECUTED,
            CreateProtectedRequestStatus.VERIFIED -> {
                val held = viewModel.createProtectedResultLiveData.value
                viewModel.createProtectedRequest()
                viewModel.createProtectedResultLiveData.removeObservers(viewLifecycleOwner)
                // Uses the same snapshot-and-skip pattern as `observeResetPinAction`, so only the
                // response to this `createProtectedRequest()` call is acted on.
                viewModel.createProtectedResultLiveData.observe(viewLifecycleOwner) {
                    if (it !== held) onCreateProtectedStatus(it)
                }
            }
            else -> {
                navigateToPinType()
            }
        }
    }

    private fun onCreateProtectedResult(it: CreateProtectedResultDto) {
        handleCreateProtectedResult(it)
        // Clears the activity intent's data once each reset result has been handled.
        activity?.intent?.data = null
    }

    private fun onCreateProtectedStatus(
        it: CreateProtectedResultDto
    ) {
        when (it.statusType) {
            // Passes the request id under "id", or "" when it is null.
            CreateProtectedRequestStatus.ACTION_EXECUTED ->
                findNavController(requireView()).navigate(
                    R.id.action_profile_transaction_pin_setting_to_reset_step1,
                    bundleOf("id" to it.id.orEmpty())
                )
            CreateProtectedRequestStatus.UPLOAD_VIDEO -> {
                // Pops this screen first, so the upload-video screen replaces it rather than
                // stacking on top of it.
                findNavController(requireView()).popBackStack()
                findNavController(requireView()).navigate(R.id.profile_forgot_transaction_pin_upload_video_screen)
            }
            CreateProtectedRequestStatus.WAIT_FOR_VERIFY -> {
                // Declared before assignment so the `onConfirm` lambda can reach it; the lambda
                // only runs after `show()`, once `dialog` is set.
                var dialog: AlertDialog? = null
                dialog = createOptionalDialog(
                    hostActivity = requireActivity(),
                    title = getString(R.string.str_waiting_for_confirm),
                    message = getString(R.string.str_wait_for_verfity_transaction_pin_description),
                    confirmText = getString(R.string.confirm),
                    cancelText = getString(R.string.str_contactu_us_support),
                    onConfirm = {
                        dialog!!.dismiss()
                    },
                    onCancel = {
                        requireActivity().dialNumber(
                            getString(R.string.str_support_phone_number)
                        )
                    }
                )
                dialog.show()
            }
            else -> {
            }
        }
    }

    private fun onPinEnabledChanged(it: Boolean?) {
        // Ignores the emitted value and reads `isPinEnabled()` again.
        binding.pinSwitch.isChecked = viewModel.isPinEnabled()
    }

    private fun onPinCheckResult(it: TransactionPinCheckResultDto) {
        if (!it.exist) {
            requireActivity().onBackPressed()
        }
    }

}
