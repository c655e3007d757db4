package digital.neobank.features.profile

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.navigation.findNavController

import digital.neobank.R
import digital.neobank.core.util.Roles
import digital.neobank.core.util.UserAuthority
import digital.neobank.core.util.UserDetailDto
import digital.neobank.features.splash.CheckVersionDto
import digital.neobank.platform.BaseActivity

import jg.BiometricUtils
import jg.onClick
import jg.setVisible

import ki.BaseFragment

import q0.ColorCompat

import tg.deleteKey

import ug.DialogOptionalBinding
import ug.FragmentProfileSettingBinding

import yh.ProfileViewModel

/**
 * Settings screen for the signed-in user: login SMS, transaction PIN and SMS, biometric, active
 * devices, password, app version and sign-out.
 */
class ProfileSettingFragment : BaseFragment<ProfileViewModel, FragmentProfileSettingBinding>() {
    override fun getLayoutResId() = layoutResId

    /**
     * Stays 0, so getLayoutResId returns 0; the view comes from createBinding.
     */
    private var layoutResId: Int = 0

    override fun getNavigationIconRes(): Int = navigationIconRes

    private val navigationIconRes = R.drawable.ico_back

    override fun onBackPressed() {
        activity?.onBackPressed()
        return
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(getString(R.string.str_setting))
        // Settings are requested here and again through fetchSettings in observeSettings, so two
        // requests go out when the view opens.
        viewModel.refreshSettings()

        observeSettings()

        // Transaction rows start hidden and are shown only after userDetail confirms the account
        // role.
        binding.btnProfileTransactionSms.setVisible(false)
        binding.sepratorTransactionSms.root.setVisible(false)
        binding.sepratorTransactionPin.root.setVisible(false)

        setupViews()

        binding.btnActiveDevices.onClick {
            view.findNavController()
                .navigate(R.id.action_profile_privacy_screen_to_profile_privacy_devices_screen)
        }

        binding.btnChangePassword.onClick {
            view.findNavController()
                .navigate(R.id.action_profile_privacy_screen_to_profile_reset_pass_screen)
        }

        binding.btnUpdateApp.onClick {
            view.findNavController()
                .navigate(R.id.action_profile_privacy_screen_to_profile_privaty_update_app_screen)
        }

        binding.btnProfileTransactionSms.onClick {
            view.findNavController()
                .navigate(R.id.action_profile_privacy_screen_to_profileTransactionSmsFragment)
        }

        viewModel.loginSmsUpdated.observe(viewLifecycleOwner) {
            refreshLoginSmsTitle(it)
        }

        viewModel.transactionPinResult.observe(viewLifecycleOwner) { dto ->
            onTransactionPinChecked(view, dto)
        }

        (activity as BaseActivity<*>).appVersion.observe(viewLifecycleOwner) { dto ->
            showAppVersion(dto)
        }
        // Sign-out cleanup runs only from this observer, so it waits for viewModel.signOut to
        // publish a result rather than running on the tap.
        viewModel.signedOut.observe(viewLifecycleOwner) { success -> onSignedOut(view, success) }

        binding.btnSignOut.onClick {
            // The null placeholder lets the click lambdas reach the dialog; they can only fire
            // after show(), so the !! calls happen after the assignment.
            var dialog: AlertDialog? = null

            val ctx = requireActivity()
            val builder = AlertDialog.Builder(ctx, R.style.full_screen_dialog_with_dim)
            val binding = DialogOptionalBinding.inflate(LayoutInflater.from(ctx))
            builder.setView(binding.root)

            binding.title.text = getString(R.string.str_logout_title)

            binding.btnOptionalDialogConfirm.setTypeface(binding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
            binding.btnOptionalDialogConfirm.setTextColor(
                ColorCompat.getColor(
                    ctx, R.color.colorPrimary1
                )
            )

            binding.imgOptionalDialog.setImageResource(R.drawable.ic_logout)
            binding.imgOptionalDialog.setVisible(true)
            // The cancel button is hidden, so only the confirm action is offered even though a
            // cancel handler is set.
            binding.btnOptionalDialogCancel.setVisible(false)

            binding.btnOptionalDialogConfirm.text = "خروج"

            binding.btnOptionalDialogCancel.text = ctx.getString(R.string.cancel_txt)

            binding.btnOptionalDialogConfirm.onClick {
                viewModel.signOut()
                dialog!!.dismiss()
            }

            binding.btnOptionalDialogCancel.onClick {
                dialog!!.dismiss()
            }
            binding.message.text = getString(
                R.string.str_signout_description
            )
            // With cancelable off, the dialog closes only through its buttons, not through Back or
            // an outside tap.
            builder.setCancelable(false)
            dialog = builder.create()

            dialog.show()
        }
        // The detail request is sent before the observer is attached; a LiveData observer still
        // gets the latest value when it starts.
        viewModel.refreshUserDetail()
        viewModel.userDetail.observe(viewLifecycleOwner) { dto ->
            updateTransactionButtons(dto)
        }
        viewModel.loginSmsTitle.observe(viewLifecycleOwner) { updateLoginSmsTitle(it) }

        // Each tap adds another observer on loginSmsResult for the same owner, so after several
        // taps one result can open several dialogs.
        binding.btnProfileSettingLoginSms.onClick {
            viewModel.setLoginSmsEnabled(false)
            // The dialog shown depends on the current enabled flag in the result: enabled offers
            // deactivation, disabled offers activation.
            viewModel.loginSmsResult.observe(viewLifecycleOwner) { dto ->
                showLoginSmsDialog(dto)
            }
        }

        // activity is null when the fragment is detached; then no biometric click handler is set.
        activity?.let { context ->

            if (viewModel.isBiometricEnabled() && BiometricUtils.isAvailable(context)) {

                binding.btnActiveBiometric.setTitle("غیرفعال کردن بایومتریک")

                binding.btnActiveBiometric.onClick {
                    var dialog: AlertDialog? = null

                    val ctx = requireActivity()
                    val builder = AlertDialog.Builder(ctx, R.style.full_screen_dialog_with_dim)
                    val binding =
                        DialogOptionalBinding.inflate(LayoutInflater.from(ctx))
                    builder.setView(binding.root)

                    binding.title.text = "غیرفعال کردن بایومتریک"

                    binding.btnOptionalDialogConfirm.setTypeface(
                        binding.btnOptionalDialogConfirm.typeface, Typeface.BOLD
                    )
                    binding.btnOptionalDialogConfirm.setTextColor(
                        ColorCompat.getColor(
                            ctx, R.color.colorPrimary1
                        )
                    )

                    binding.imgOptionalDialog.setImageResource(R.drawable.ic_pay_attention)
                    binding.imgOptionalDialog.setVisible(true)
                    binding.btnOptionalDialogCancel.setVisible(false)

                    binding.btnOptionalDialogConfirm.text = "غیرفعال کردن"

                    binding.btnOptionalDialogCancel.text = "انصراف"

                    // The biometric flag is cleared and the screen is left before the dialog is
                    // dismissed.
                    binding.btnOptionalDialogConfirm.onClick {
                        viewModel.disableBiometric()
                        activity?.onBackPressed()
                        dialog!!.dismiss()
                    }

                    binding.btnOptionalDialogCancel.onClick {
                        dialog!!.dismiss()
                    }
                    binding.message.text = "با غیرفعال کردن بایومتریک میبایست با نام کاربری و کلمه عبور خود وارد نرم‌افزار نمونه‌بانک شوید. "
                    builder.setCancelable(false)
                    dialog = builder.create()

                    dialog.show()
                }

            } else {
                // When biometric is on in settings but the device cannot use it, the flag is
                // cleared here, and the button leads to login instead.
                viewModel.disableBiometric()
                binding.btnActiveBiometric.onClick {
                    sessionManager.navigateToLogin()
                }
            }
        }
    }

    /**
     * A null dto or null authorities leaves visibility unchanged, so the transaction rows stay
     * hidden as set in onViewCreated.
     */
    private fun updateTransactionButtons(dto: UserDetailDto?) {
        dto?.authorities?.let { authorities ->
            authorities.filter {
                // Transaction settings show only when at least one authority equals ROLE_ACCOUNT
                // by name; an empty list or no match hides the PIN and SMS rows and their
                // separators.
                it.authority == Roles.ROLE_ACCOUNT.name
            }.takeIf(List<UserAuthority>::isNotEmpty)?.let {
                viewModel.enableTransactionSettings()
                binding.btnProfileTransactionSms.setVisible(true)
                binding.btnProfileSettingTransactionPin.setVisible(true)
                binding.sepratorTransactionSms.root.setVisible(true)
                binding.sepratorTransactionPin.root.setVisible(true)
            } ?: run {
                binding.btnProfileSettingTransactionPin.setVisible(false)
                binding.btnProfileTransactionSms.setVisible(false)
                binding.sepratorTransactionSms.root.setVisible(false)
                binding.sepratorTransactionPin.root.setVisible(false)
            }
        }
    }

    /**
     * The PIN button is rebound on each result: an existing PIN opens its settings, otherwise it
     * opens the set-PIN screen.
     */
    private fun onTransactionPinChecked(view: View, dto: TransactionPinCheckResultDto) {
        if (dto.exist) {
            binding.btnProfileSettingTransactionPin.onClick {
                view.findNavController()
                    .navigate(R.id.action_profile_privacy_screen_to_profile_transaction_pin_setting_fragment)
            }
        } else {
            binding.btnProfileSettingTransactionPin.onClick {
                view.findNavController()
                    .navigate(R.id.action_profile_privacy_screen_to_profile_set_transaction_pin_fragment)
            }
        }
    }

    private fun onDeviceSignOutChanged(success: Boolean) {
        observeSettings()

    }

    /**
     * The success flag is not read, so every emission of signedOut clears the session and closes
     * all activities.
     */
    private fun onSignedOut(view: View, success: Boolean) {
        clearSessionData(view)
        sessionManager.logout(requireActivity())
        // finishAffinity closes every activity in this task, so Back cannot return to a signed-in
        // screen.
        activity?.finishAffinity()
    }

    /**
     * Same title rule as refreshLoginSmsTitle: enabled shows the deactivate label, disabled shows
     * the activate label.
     */
    private fun updateLoginSmsTitle(response: UpdateUserLoginSmsConfigResponse) {
        if (response.enabled) {
            binding.btnProfileSettingLoginSms.setTitle(getString(R.string.str_de_active_login_sms))
        } else {
            binding.btnProfileSettingLoginSms.setTitle(getString(R.string.str_active_login_sms))
        }
    }

    private fun refreshLoginSmsTitle(response: UpdateUserLoginSmsConfigResponse) {
        if (response.enabled) {
            binding.btnProfileSettingLoginSms.setTitle(getString(R.string.str_de_active_login_sms))
        } else {
            binding.btnProfileSettingLoginSms.setTitle(getString(R.string.str_active_login_sms))
        }
    }

    /**
     * Each call adds another deviceSignOutChanged observer, and onDeviceSignOutChanged calls this
     * again, so observers add up with every change.
     */
    private fun observeSettings() {
        viewModel.fetchSettings()
        viewModel.deviceSignOutChanged.observe(
            viewLifecycleOwner, ::onDeviceSignOutChanged
        )
    }

    /**
     * With no version info, the update arrow is hidden and a fixed version string is shown in the
     * subtitle.
     */
    private fun showAppVersion(dto: CheckVersionDto?) {
        if (dto != null) {
            binding.btnUpdateApp.setLeftIconVisibility(true)
            binding.btnUpdateApp.setSubTitle(dto.versionName + " " + getString(R.string.str_version))
        } else {
            binding.btnUpdateApp.setLeftIconVisibility(false)
            binding.btnUpdateApp.setSubTitle("2.0.88-cafebazaar" + " " + getString(R.string.str_version))
        }

    }

    /**
     * Any exception from the notification service is swallowed, so sign-out still goes on to clear
     * the key and the stored data.
     */
    private fun cancelNotifications(view: View) {
        try {
            (view.context.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager).run {
                // cancel all
                cancelAll()
            }
        } catch (ex: Exception) {
            // Ignore
        }
    }

    /**
     * Runs before sessionManager.logout so notifications, the stored "PrivateKey", token, user
     * data, cache and preferences are gone before the activity stack is finished.
     */
    private fun clearSessionData(view: View) {
        cancelNotifications(view)
        "PrivateKey".deleteKey()
        viewModel.clearToken()
        viewModel.clearUserData()
        viewModel.clearCache()
        viewModel.clearPreferences()
        viewModel.setPinRequired(false)
    }

    /**
     * Confirming sends the opposite of response.enabled, so the dialog always toggles the current
     * login SMS state.
     */
    private fun showLoginSmsDialog(response: UpdateUserLoginSmsConfigResponse) {
        if (response.enabled) {
            var dialog: AlertDialog? = null

            val ctx = requireActivity()
            val builder = AlertDialog.Builder(ctx, R.style.full_screen_dialog_with_dim)
            val binding = DialogOptionalBinding.inflate(LayoutInflater.from(ctx))
            builder.setView(binding.root)

            binding.title.text = getString(R.string.str_dont_receive_login_sms)

            binding.btnOptionalDialogConfirm.setTypeface(binding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
            binding.btnOptionalDialogConfirm.setTextColor(
                ColorCompat.getColor(
                    ctx, R.color.colorPrimary1
                )
            )

            binding.imgOptionalDialog.setImageResource(R.drawable.ic_pay_attention)
            binding.imgOptionalDialog.setVisible(true)
            binding.btnOptionalDialogCancel.setVisible(false)

            binding.btnOptionalDialogConfirm.text = getString(R.string.str_de_activation)

            binding.btnOptionalDialogCancel.text = getString(R.string.cancel_txt)

            binding.btnOptionalDialogConfirm.onClick {
                viewModel.updateLoginSmsConfig(false)
                dialog!!.dismiss()
            }

            binding.btnOptionalDialogCancel.onClick {
                dialog!!.dismiss()
            }
            binding.message.text = getString(R.string.str_de_activation_login_sms_details)
            builder.setCancelable(false)
            dialog = builder.create()

            dialog.show()
        } else {
            var dialog: AlertDialog? = null

            val ctx = requireActivity()
            val builder = AlertDialog.Builder(ctx, R.style.full_screen_dialog_with_dim)
            val binding = DialogOptionalBinding.inflate(LayoutInflater.from(ctx))
            builder.setView(binding.root)

            binding.title.text = getString(R.string.str_receive_login_sms)

            binding.btnOptionalDialogConfirm.setTypeface(binding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
            binding.btnOptionalDialogConfirm.setTextColor(
                ColorCompat.getColor(
                    ctx, R.color.colorPrimary1
                )
            )

            binding.imgOptionalDialog.setImageResource(R.drawable.ic_phone_check)
            binding.imgOptionalDialog.setVisible(true)
            binding.btnOptionalDialogCancel.setVisible(false)

            binding.btnOptionalDialogConfirm.text = getString(R.string.str_activation)

            binding.btnOptionalDialogCancel.text = getString(R.string.cancel_txt)

            binding.btnOptionalDialogConfirm.onClick {
                viewModel.updateLoginSmsConfig(true)
                dialog!!.dismiss()
            }

            binding.btnOptionalDialogCancel.onClick {
                dialog!!.dismiss()
            }
            binding.message.text = getString(R.string.str_activation_login_sms_details)
            builder.setCancelable(false)
            dialog = builder.create()

            dialog.show()
        }
    }

    override fun createBinding(): FragmentProfileSettingBinding = FragmentProfileSettingBinding.inflate(layoutInflater)
}
