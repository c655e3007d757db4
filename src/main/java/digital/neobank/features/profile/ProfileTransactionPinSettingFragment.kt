package digital.neobank.features.profile

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.Navigation.findNavController
import digital.neobank.R
import digital.neobank.core.util.CreateProtectedRequestStatus
import digital.neobank.core.util.CreateProtectedResultDto
import jg.BiometricStatusHelper
import jg.dialNumber
import jg.setOnDebouncedClickListener
import ki.BaseActivity
import ki.BaseFragment
import kg.createOptionalDialog
import ug.ProfileTransactionPinSettingBinding
import yh.ProfileTransactionDirections
import yh.ProfileViewModel
import yh.ProtectedResultListener

class ProfileTransactionPinSettingFragment :
    BaseFragment<ProfileViewModel, ProfileTransactionPinSettingBinding>() {


    override val backIconRes = R.drawable.ico_back

    var navigator: ProtectedResultListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(R.string.str_transaction_pin))
        observeResetPinAction()

        binding.btnForgotTransactionPin.setOnDebouncedClickListener {
            navigateToPinType()
        }

        (activity as BaseActivity<*>).pinCheckEvents.observe(
            viewLifecycleOwner,
            ::onResetActionObserved
        )
        binding.pinSwitch.isChecked = viewModel.isPinEnabled()
        viewModel.pinCheckResult.observe(viewLifecycleOwner, ::onPinCheckResult)

        binding.btnRemoveTransactionPin.setOnDebouncedClickListener {
            // With a PIN already set, the verify screen opens directly; without one, the device's
            // biometric status decides whether setup may continue.
            if (viewModel.isPinEnabled()) {
                findNavController(view)
                    .navigate(R.id.action_profile_transaction_pin_setting_fragment_to_profile_verify_transaction_pin_screen)
            } else {
                // Biometric availability status of the device
                when (BiometricStatusHelper.getStatus(activity ?: return@setOnDebouncedClickListener)) {
                    // Only status 0 continues to the verify screen. Statuses 1, 11, 12 and -1 show
                    // a message instead, and any other value does nothing.
                    1 -> {
                        showMessage(message = getString(R.string.str_authentication_detection_out_of_rich))

                    }
                    11 -> {
                        showMessage(message = getString(R.string.str_set_min_one_finger))

                    }
                    12 -> {
                        showMessage(message = getString(R.string.str_your_device_can_not_save_sensitive_info))

                    }
                    0 -> {
                        findNavController(view)
                            .navigate(R.id.action_profile_transaction_pin_setting_fragment_to_profile_verify_transaction_pin_screen)
                    }
                    -1 -> {
                        showMessage(message = getString(R.string.str_set_min_one_finger))
                    }
                }
            }
        }

        binding.btnChangeTransactionPin.setOnDebouncedClickListener {
            findNavController(view)
                .navigate(R.id.action_profile_transaction_pin_setting_fragment_to_profile_change_transaction_pin_step_1_screen)
        }

        setOnSettingsClick {
            findNavController(requireView()).navigate(ProfileTransactionDirections.actionToPrivacySettings())
        }

    }


    override fun onBackPressed() {
        activity?.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        viewModel.refreshPinState()
        // This observer is registered again on every resume with the same view lifecycle owner, so
        // the switch keeps following the refreshed state.
        viewModel.pinEnabledState.observe(
            viewLifecycleOwner,
            ::onPinEnabledChanged
        )
        // The switch is also set right away so it does not show a stale value before the refreshed
        // state arrives.
        binding.pinSwitch.isChecked = viewModel.isPinEnabled()
    }

    private fun navigateToPinType() {
        findNavController(requireView()).navigate(ProfileTransactionDirections.actionToPinType())
    }

    override var optionsMenuId: Int = 0

    override fun inflateBinding() = ProfileTransactionPinSettingBinding.inflate(layoutInflater)

    private fun observeResetPinAction() {
        // The reset flow only starts when the screen was opened from a "reset-transaction-pin"
        // notification action; otherwise nothing is fetched or observed.
        if (notificationAction?.actionType == "reset-transaction-pin") {
            viewModel.fetchPinStatus()
            viewModel.resetPinAction.observe(viewLifecycleOwner, ::onCreateProtectedResult)
        }
    }

    /**
     * Each pin check event from the activity re-runs the notification check, so a reset action
     * that arrives while this screen is open is still handled.
     */
    private fun onResetActionObserved(it: Boolean?) {
        observeResetPinAction()
    }

    private fun handleCreateProtectedResult(
        it: CreateProtectedResultDto
    ) {
        when (it.statusType) {
            // Once the reset request is executed or verified, a protected request is created and
            // its status decides where to go next; any other status sends the user to choose a PIN
            // type.
            CreateProtectedRequestStatus.ACTION_EXECUTED,
            CreateProtectedRequestStatus.VERIFIED -> {
                viewModel.createProtectedRequest()
                viewModel.createProtectedResult.observe(
                    viewLifecycleOwner,
                    ::onCreateProtectedStatus
                )
            }
            else -> {
                navigateToPinType()
            }
        }
    }

    private fun onCreateProtectedResult(it: CreateProtectedResultDto) {
        handleCreateProtectedResult(it)
        // Clearing the intent data after handling stops the same notification link from being
        // handled again when the activity's intent is read later.
        activity?.intent?.data = null
    }

    private fun onCreateProtectedStatus(
        it: CreateProtectedResultDto
    ) {
        when (it.statusType) {
            CreateProtectedRequestStatus.ACTION_EXECUTED ->
                findNavController(requireView()).navigate(
                    ProfileTransactionDirections.actionToCreateProtected(
                        it.id.orEmpty()
                    )
                )
            CreateProtectedRequestStatus.UPLOAD_VIDEO -> {
                // The settings screen is popped first so that going back from the video upload
                // screen does not return here.
                findNavController(requireView()).popBackStack()
                findNavController(requireView()).navigate(R.id.profile_forgot_transaction_pin_upload_video_screen)
            }
            CreateProtectedRequestStatus.WAIT_FOR_VERIFY -> {
                // The variable is declared before the dialog is built so the confirm listener can
                // dismiss the dialog it belongs to; it is assigned before any click can run.
                var dialog: AlertDialog? = null
                dialog = createOptionalDialog(
                    context = requireActivity(),
                    titleStringId = getString(R.string.str_waiting_for_confirm),
                    descriptionStringId = getString(R.string.str_wait_for_verfity_transaction_pin_description),
                    confirmStringId = getString(R.string.confirm),
                    declineStringId = getString(R.string.str_contactu_us_support),
                    confirmButtonClickListener = {
                        dialog!!.dismiss()
                    },
                    declineButtonClickListener = {
                        dialNumber(
                            requireActivity(),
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
        binding.pinSwitch.isChecked = viewModel.isPinEnabled()
    }

    private fun onPinCheckResult(it: TransactionPinCheckResultDto) {
        // If the check reports that no transaction PIN exists, the screen is left right away.
        if (!it.exist) {
            requireActivity().onBackPressed()
        }
    }

}
