/*
 * Builds the profile settings screen, a list of rows whose titles, visibility and click targets
 * are filled in as view-model LiveData results arrive. onViewCreated does all the wiring in one
 * pass: it requests settings and user details, registers the observers, and attaches navigation or
 * dialog listeners to each row. The login SMS row sets a flag on tap, so only the next
 * loginSmsConfig result opens a confirmation dialog. Sign-out, biometric deactivation and the
 * login SMS change share the DialogOptionalBinding confirmation layout. Any logout result clears
 * local session data before the activity stack is finished.
 */
package digital.neobank.features.profile

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController

import digital.neobank.R
import digital.neobank.core.util.Roles
import digital.neobank.core.util.UserAuthority
import digital.neobank.core.util.UserDetailDto
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.security.CipherUtils
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.databinding.FragmentProfileSettingBinding
import digital.neobank.features.splash.CheckVersionDto
import digital.neobank.platform.BaseFragment

/**
 * The base class takes its toolbar icons from getLeftIconRes and getRightIconRes; the right one is
 * a back arrow, handled by handleRightClick.
 */
class ProfileSettingFragment : BaseFragment<ProfileViewModel, FragmentProfileSettingBinding>() {
    override fun getLeftIconRes() = layoutResId

    /**
     * Stays 0, so getLeftIconRes returns 0: no left icon.
     */
    private var layoutResId: Int = 0

    /**
     * Set to true by a tap on the login SMS row and cleared by the next loginSmsConfig value; as a
     * plain field it is not saved if the fragment is recreated.
     */
    private var loginSmsDialogRequested = false

    override fun getRightIconRes(): Int = navigationIconRes

    private val navigationIconRes = R.drawable.ico_back

    /**
     * Goes back through the host activity; if the fragment is detached, activity is null and
     * nothing happens.
     */
    override fun handleRightClick() {
        activity?.onBackPressed()
        return
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.str_setting))
        // Settings are requested here and again through observeSettings, so two
        // requests go out when the view opens.
        viewModel.refreshSettings()

        observeSettings()

        // The transaction SMS row and both separators start hidden; updateTransactionButtons shows
        // them, with the PIN row, only for users holding ROLE_ACCOUNT.
        binding.btnProfileTransactionSms.setVisible(false)
        binding.sepratorTransactionSms.root.setVisible(false)
        binding.sepratorTransactionPin.root.setVisible(false)

        setupViews()

        binding.btnActiveDevices.setOnDebouncedClickListener {
            view.findNavController()
                .navigate(R.id.action_profile_privacy_screen_to_profile_privacy_devices_screen)
        }

        binding.btnChangePassword.setOnDebouncedClickListener {
            view.findNavController()
                .navigate(R.id.action_profile_privacy_screen_to_profile_reset_pass_screen)
        }

        binding.btnUpdateApp.setOnDebouncedClickListener {
            view.findNavController()
                .navigate(R.id.action_profile_privacy_screen_to_profile_privaty_update_app_screen)
        }

        binding.btnProfileTransactionSms.setOnDebouncedClickListener {
            view.findNavController()
                .navigate(R.id.action_profile_privacy_screen_to_profileTransactionSmsFragment)
        }

        // Both loginSmsConfigState and loginSmsBufferConfig only retitle the login SMS row, so
        // whichever emits last decides the shown title.
        viewModel.loginSmsConfigState.observe(viewLifecycleOwner) {
            refreshLoginSmsTitle(it)
        }

        // Each result replaces the PIN row's click listener, so the row has no target until the
        // first result arrives.
        viewModel.transactionPinResult.observe(viewLifecycleOwner) { dto ->
            onTransactionPinChecked(view, dto)
        }

        viewModel.checkVersionResult().observe(viewLifecycleOwner) { dto ->
            showAppVersion(dto)
        }
        // The success flag is passed on, but onSignedOut clears the session whatever its value.
        viewModel.logoutResult().observe(viewLifecycleOwner) { success -> onSignedOut(view, success) }

        binding.btnSignOut.setOnDebouncedClickListener {
            // Nullable because the button listeners below are built before builder.create assigns
            // the dialog; they can only fire after show, when it is set.
            var dialog: AlertDialog? = null

            val ctx = requireActivity()
            val builder = AlertDialog.Builder(ctx, R.style.full_screen_dialog_with_dim)
            val binding = DialogOptionalBinding.inflate(LayoutInflater.from(ctx))
            builder.setView(binding.root)

            binding.txtOptionalDialogTitle.text = getString(R.string.str_logout_title)

            binding.btnOptionalDialogConfirm.setTypeface(binding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
            binding.btnOptionalDialogConfirm.setTextColor(
                ContextCompat.getColor(
                    ctx, R.color.colorPrimary1
                )
            )

            binding.imgOptionalDialog.setImageResource(R.drawable.ic_logout)
            binding.imgOptionalDialog.setVisible(true)
            // The cancel button is shown next to the confirm action.
            binding.btnOptionalDialogCancel.setVisible(true)

            // The confirm label is a literal here rather than a string resource like the other
            // labels.
            binding.btnOptionalDialogConfirm.text = "خروج"

            binding.btnOptionalDialogCancel.text = ctx.getString(R.string.cancel_txt)

            // signOut only starts the request; the session is cleared later, in onSignedOut, when
            // logoutResult emits.
            binding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                viewModel.signOut()
                dialog!!.dismiss()
            }

            binding.btnOptionalDialogCancel.setOnDebouncedClickListener {
                dialog!!.dismiss()
            }
            binding.txtOptionalDialogMessage.text = getString(
                R.string.str_signout_description
            )
            // Not cancelable, so a back press or a touch outside does not close it; only the two
            // buttons dismiss it.
            builder.setCancelable(false)
            dialog = builder.create()

            dialog.show()
        }
        // The request goes out before the observer is added; LiveData still delivers its current
        // value to a new observer, so an already-held result is not lost.
        viewModel.refreshUserDetail()
        viewModel.profileUserDetailState.observe(viewLifecycleOwner) { dto ->
            updateTransactionButtons(dto)
        }
        viewModel.loginSmsBufferConfig.observe(viewLifecycleOwner) { updateLoginSmsTitle(it) }

        // A single observer opens the dialog only for the result that follows a tap.
        // The dialog shown depends on the current enabled flag in the result: enabled offers
        // deactivation, disabled offers activation.
        viewModel.loginSmsConfig.observe(viewLifecycleOwner) { dto ->
            if (loginSmsDialogRequested) {
                loginSmsDialogRequested = false
                showLoginSmsDialog(dto)
            }
        }
        // The flag is set before the request, so the loginSmsConfig observer, which already
        // exists, treats the next value as the answer to this tap.
        binding.btnProfileSettingLoginSms.setOnDebouncedClickListener {
            loginSmsDialogRequested = true
            viewModel.refreshSettings(false)
        }

        // With no activity attached, this block is skipped and the biometric row gets no click
        // listener.
        activity?.let { context ->

            if (viewModel.isBiometricEnabled() && BiometricManager.from(context).canAuthenticate(BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS) {

                binding.btnActiveBiometric.setTitle("غیرفعال کردن بایومتریک")

                binding.btnActiveBiometric.setOnDebouncedClickListener {
                    var dialog: AlertDialog? = null

                    val ctx = requireActivity()
                    val builder = AlertDialog.Builder(ctx, R.style.full_screen_dialog_with_dim)
                    val binding =
                        DialogOptionalBinding.inflate(LayoutInflater.from(ctx))
                    builder.setView(binding.root)

                    binding.txtOptionalDialogTitle.text = "غیرفعال کردن بایومتریک"

                    binding.btnOptionalDialogConfirm.setTypeface(
                        binding.btnOptionalDialogConfirm.typeface, Typeface.BOLD
                    )
                    binding.btnOptionalDialogConfirm.setTextColor(
                        ContextCompat.getColor(
                            ctx, R.color.colorPrimary1
                        )
                    )

                    binding.imgOptionalDialog.setImageResource(R.drawable.ic_pay_attention)
                    binding.imgOptionalDialog.setVisible(true)
                    binding.btnOptionalDialogCancel.setVisible(true)

                    binding.btnOptionalDialogConfirm.text = "غیرفعال کردن"

                    binding.btnOptionalDialogCancel.text = "انصراف"

                    // Order matters: the flag is cleared first, then the screen goes back, and the
                    // dialog is dismissed last.
                    binding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                        viewModel.setBiometricEnabled(false)
                        activity?.onBackPressed()
                        dialog!!.dismiss()
                    }

                    binding.btnOptionalDialogCancel.setOnDebouncedClickListener {
                        dialog!!.dismiss()
                    }
                    binding.txtOptionalDialogMessage.text = "با غیرفعال کردن بایومتریک میبایست با نام کاربری و کلمه عبور خود وارد نرم‌افزار نمونه‌بانک شوید. "
                    builder.setCancelable(false)
                    dialog = builder.create()

                    dialog.show()
                }

            } else {
                // Forcing the flag off keeps the stored state in line with a device that cannot
                // use strong biometrics. The row then calls navigator.openSignUp with false
                // instead of showing a dialog.
                viewModel.setBiometricEnabled(false)
                binding.btnActiveBiometric.setOnDebouncedClickListener {
                    navigator.openSignUp(false)
                }
            }
        }
    }

    /**
     * The rows' titles; the login SMS, biometric and update rows change theirs once their state is
     * known.
     */
    private fun setupViews() {
        binding.btnProfileSettingLoginSms.setTitle(getString(R.string.str_active_login_sms))
        binding.btnProfileSettingTransactionPin.setTitle(getString(R.string.str_transaction_pin))
        binding.btnProfileTransactionSms.setTitle(getString(R.string.str_transaction_sms))
        binding.btnActiveBiometric.setTitle(getString(R.string.str_active_biometric))
        binding.btnActiveDevices.setTitle(getString(R.string.str_active_devices))
        binding.btnChangePassword.setTitle(getString(R.string.str_change_password))
        binding.btnUpdateApp.setTitle(getString(R.string.str_update_app))
        binding.btnSignOut.setTitle(getString(R.string.str_logout_title))
    }

    /**
     * A null dto or null authorities changes nothing, so the views keep their current visibility.
     * Example: authorities holding one ROLE_ACCOUNT entry give a non-empty filter result, which
     * enables transaction settings and shows four views; an empty list falls to run and hides
     * them.
     */
    private fun updateTransactionButtons(dto: UserDetailDto?) {
        dto?.authorities?.let { authorities ->
            authorities.filter {
                it.authority == Roles.ROLE_ACCOUNT.name
            }.takeIf(List<UserAuthority>::isNotEmpty)?.let {
                // Called on every matching result, so repeated user-detail emissions call it
                // again.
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
     * exist true sends the row to the existing PIN's settings screen; false sends it to the screen
     * that sets a new PIN.
     */
    private fun onTransactionPinChecked(view: View, dto: TransactionPinCheckResultDto) {
        if (dto.exist) {
            binding.btnProfileSettingTransactionPin.setOnDebouncedClickListener {
                view.findNavController()
                    .navigate(R.id.action_profile_privacy_screen_to_profile_transaction_pin_setting_fragment)
            }
        } else {
            binding.btnProfileSettingTransactionPin.setOnDebouncedClickListener {
                view.findNavController()
                    .navigate(R.id.action_profile_privacy_screen_to_profile_set_transaction_pin_fragment)
            }
        }
    }

    /**
     * Registered by observeSettings; it ignores success and reloads the settings on every
     * emission.
     */
    private fun onDeviceSignOutChanged(success: Boolean) {
        viewModel.refreshSettings()

    }

    /**
     * clearSessionData runs first, so local data is gone before navigator.openLogoutWithClearCache
     * and finishAffinity close the current task's activities.
     */
    private fun onSignedOut(view: View, success: Boolean) {
        clearSessionData(view)
        navigator.openLogoutWithClearCache(requireActivity())
        activity?.finishAffinity()
    }

    /**
     * Maps enabled to the deactivate label and disabled to the activate label. Example: enabled
     * true shows str_de_active_login_sms.
     */
    private fun updateLoginSmsTitle(response: UpdateUserLoginSmsConfigResponse) {
        if (response.enabled) {
            binding.btnProfileSettingLoginSms.setTitle(getString(R.string.str_de_active_login_sms))
        } else {
            binding.btnProfileSettingLoginSms.setTitle(getString(R.string.str_active_login_sms))
        }
    }

    /**
     * Same mapping as updateLoginSmsTitle, used for loginSmsConfigState results.
     */
    private fun refreshLoginSmsTitle(response: UpdateUserLoginSmsConfigResponse) {
        if (response.enabled) {
            binding.btnProfileSettingLoginSms.setTitle(getString(R.string.str_de_active_login_sms))
        } else {
            binding.btnProfileSettingLoginSms.setTitle(getString(R.string.str_active_login_sms))
        }
    }

    /**
     * Each call adds another trustedDeviceNoticeState observer; onDeviceSignOutChanged only refreshes
     * the settings.
     */
    private fun observeSettings() {
        viewModel.refreshSettings()
        viewModel.trustedDeviceNoticeState.observe(
            viewLifecycleOwner, ::onDeviceSignOutChanged
        )
    }

    /**
     * With a result, the row shows the update icon and the subtitle is versionName, a space, then
     * the version label. Example: versionName "3.1" gives "3.1 " followed by str_version. Without
     * a result, the icon is hidden and a fixed version text is shown.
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
     * Cancels every notification this app has posted. Any exception, including a failed cast of
     * the system service, is swallowed, so sign-out goes on.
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
     * Runs before openLogoutWithClearCache so notifications, the stored "PrivateKey", token, user
     * data, cache and preferences are gone before the activity stack is finished.
     */
    private fun clearSessionData(view: View) {
        cancelNotifications(view)
        // Removes the key stored under this alias through CipherUtils, so it cannot be used after
        // sign-out.
        CipherUtils.deleteKey("PrivateKey")
        viewModel.clearAccessToken()
        viewModel.clearUserInfo()
        viewModel.clearCachedData()
        viewModel.clearAccounts()
        // Resetting the PIN flag comes after the accounts are cleared, so the next start treats
        // the user as having no PIN.
        viewModel.setPinCreated(false)
    }

    /**
     * The confirm button always sends the opposite of the current state. enabled true shows a
     * stop-receiving dialog whose confirm calls updateLoginSmsConfig(false); enabled false shows a
     * receive dialog whose confirm passes true. The new title arrives later through the config
     * observers.
     */
    private fun showLoginSmsDialog(response: UpdateUserLoginSmsConfigResponse) {
        if (response.enabled) {
            // Held as nullable for the same reason as in the sign-out dialog: the listeners exist
            // before create assigns the dialog.
            var dialog: AlertDialog? = null

            val ctx = requireActivity()
            val builder = AlertDialog.Builder(ctx, R.style.full_screen_dialog_with_dim)
            val binding = DialogOptionalBinding.inflate(LayoutInflater.from(ctx))
            builder.setView(binding.root)

            binding.txtOptionalDialogTitle.text = getString(R.string.str_dont_receive_login_sms)

            binding.btnOptionalDialogConfirm.setTypeface(binding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
            binding.btnOptionalDialogConfirm.setTextColor(
                ContextCompat.getColor(
                    ctx, R.color.colorPrimary1
                )
            )

            binding.imgOptionalDialog.setImageResource(R.drawable.ic_pay_attention)
            binding.imgOptionalDialog.setVisible(true)
            binding.btnOptionalDialogCancel.setVisible(true)

            binding.btnOptionalDialogConfirm.text = getString(R.string.str_de_activation)

            binding.btnOptionalDialogCancel.text = getString(R.string.cancel_txt)

            binding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                viewModel.updateLoginSmsConfig(false)
                dialog!!.dismiss()
            }

            binding.btnOptionalDialogCancel.setOnDebouncedClickListener {
                dialog!!.dismiss()
            }
            binding.txtOptionalDialogMessage.text = getString(R.string.str_de_activation_login_sms_details)
            builder.setCancelable(false)
            dialog = builder.create()

            dialog.show()
        } else {
            // This branch builds the same layout as the enabled branch but with activation texts,
            // a phone-check image and true passed on confirm.
            var dialog: AlertDialog? = null

            val ctx = requireActivity()
            val builder = AlertDialog.Builder(ctx, R.style.full_screen_dialog_with_dim)
            val binding = DialogOptionalBinding.inflate(LayoutInflater.from(ctx))
            builder.setView(binding.root)

            binding.txtOptionalDialogTitle.text = getString(R.string.str_receive_login_sms)

            binding.btnOptionalDialogConfirm.setTypeface(binding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
            binding.btnOptionalDialogConfirm.setTextColor(
                ContextCompat.getColor(
                    ctx, R.color.colorPrimary1
                )
            )

            binding.imgOptionalDialog.setImageResource(R.drawable.ic_phone_check)
            binding.imgOptionalDialog.setVisible(true)
            binding.btnOptionalDialogCancel.setVisible(true)

            binding.btnOptionalDialogConfirm.text = getString(R.string.str_activation)

            binding.btnOptionalDialogCancel.text = getString(R.string.cancel_txt)

            binding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                viewModel.updateLoginSmsConfig(true)
                dialog!!.dismiss()
            }

            binding.btnOptionalDialogCancel.setOnDebouncedClickListener {
                dialog!!.dismiss()
            }
            binding.txtOptionalDialogMessage.text = getString(R.string.str_activation_login_sms_details)
            // Not cancelable, like the other confirmations, so only the two buttons close it.
            builder.setCancelable(false)
            dialog = builder.create()

            dialog.show()
        }
    }

    /**
     * Inflated without a parent from the fragment's layoutInflater; the base class uses it to
     * produce binding.
     */
    override fun inflateBinding(): FragmentProfileSettingBinding = FragmentProfileSettingBinding.inflate(layoutInflater)
}
