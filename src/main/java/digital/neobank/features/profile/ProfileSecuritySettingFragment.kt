/*
 * Builds the profile's security settings list and turns taps on its rows into permission requests,
 * confirmation dialogs, navigation or a deep link to the transaction PIN screen. The list is
 * rebuilt from view-model flags and the contact permission on every resume, after a contact sync
 * result arrives, and after contact sync is turned off. Contact sync goes through
 * checkContactPermission, which either confirms, asks for the permission or syncs at once; the
 * view model then posts a result that the observer turns into a saved flag and a refreshed list.
 * The inner listener is the only bridge from the adapter's rows back to these methods.
 */
package digital.neobank.features.profile

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import app.ui.binding.LottieInfoBinding
import app.ui.binding.ScrollRecyclerBinding3
import digital.neobank.R
import digital.neobank.core.components.permission.PermissionType
import digital.neobank.core.extentions.isBiometricAvailable
import digital.neobank.core.extentions.logBiometricStatus
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.readPhoneContacts
import digital.neobank.core.util.createActionIntent
import digital.neobank.features.mainPage.MainActivity
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.smartTransaction.SyncCustomerContactRequestItem
import digital.neobank.features.smartTransaction.SyncCustomerContactsRequest
import digital.neobank.features.smartTransaction.SyncCustomerContactsResponse
import digital.neobank.platform.BaseFragment

class ProfileSecuritySettingFragment : BaseFragment<ProfileViewModel, ScrollRecyclerBinding3>() {

    /**
     * Returned by getLeftIconRes; nothing in this class reassigns it.
     */
    private var toolbarLeftIcon = 0
    /**
     * Created in onViewCreated; until then populateSettingsItems submits nothing, since it calls
     * through a null-safe reference.
     */
    private var adapter: ProfileGroupAdapter? = null
    /**
     * Holds the contact-sync confirmation so a second request while it is showing is ignored, and
     * so its button handlers can dismiss it.
     */
    private var syncDialog: AlertDialog? = null
    /**
     * Holds the turn-off warning dialog for contact sync, with the same single-instance guard as
     * syncDialog.
     */
    private var pinDialog: AlertDialog? = null
    private val toolbarRightIcon = R.drawable.ic_security

    /**
     * Picks one of three paths. If sync is off and the permission is already granted, it asks
     * first and syncs only on confirm. If the permission is missing, it requests it and syncs
     * straight away when granted, as long as sync is still off, with no dialog. Otherwise, with
     * the permission granted and sync already on, it syncs at once.
     */
    private fun checkContactPermission() {
        if (!viewModel.isContactSyncEnabled() && isPermissionGranted(PermissionType.CONTACT_SYNC)) {
            showContactPermissionDialog { syncContacts() }
            return
        }
        val permission = PermissionType.CONTACT_SYNC
        if (!isPermissionGranted(permission)) {
            requestPermission(permission) { granted ->
                if (granted && !viewModel.isContactSyncEnabled()) syncContacts()
            }
            return
        }
        syncContacts()
    }

    private fun observeViewModel() {
        // Each sync response first records the sync in the view model and then rebuilds the rows,
        // so the contact toggle reads the new flag. The response body itself is not used.
        viewModel.contactsSyncResult().observe(viewLifecycleOwner) { _: SyncCustomerContactsResponse ->
            viewModel.onContactsSynced()
            populateSettingsItems()
        }
    }

    /**
     * Reads the whole phone contact list on the calling thread and sends it in one request; the
     * reply comes back through the observer set up in observeViewModel.
     */
    private fun syncContacts() {
        val contacts: List<SyncCustomerContactRequestItem> = requireActivity().readPhoneContacts()
        viewModel.syncContacts(SyncCustomerContactsRequest(contacts))
    }

    /**
     * The contact toggle counts as on only when the stored flag is set and the permission is still
     * granted, so revoking the permission in system settings shows it off on the next resume, even
     * though the flag stays set.
     */
    private fun populateSettingsItems() {
        val isPhoneContactEnabled = (viewModel.isContactSyncEnabled() && isPermissionGranted(PermissionType.CONTACT_SYNC))

        val items = mutableListOf<ProfileAdapterState>()

        // The biometric row is added only on devices that report biometrics as available, so the
        // list has five rows (9 to 13) or six (8 to 13). Its switch is on only if the stored flag
        // is set and logBiometricStatus also returns true.
        if (requireActivity().isBiometricAvailable()) {
            val infoTitle = getString(R.string.biometric_authenticate)
            val isBiometricActive = viewModel.isBiometricEnabled() && requireActivity().logBiometricStatus()
            items.add(
                ProfileAdapterState(
                    row = 8,
                    infoTitle = infoTitle,
                    visibleDashLine = true,
                    visibleSwitch = true,
                    isChecked = isBiometricActive,
                    onClick = ProfileSealedOption.Biometric
                )
            )
        }

        items.add(
            ProfileAdapterState(
                row = 9,
                infoTitle = getString(R.string.send_contacts_phone_records_to_server),
                visibleDashLine = true,
                onClick = ProfileSealedOption.ContactRecords
            )
        )

        items.add(
            ProfileAdapterState(
                row = 10,
                infoTitle = getString(R.string.change_sms_number_receiver),
                visibleDashLine = true,
                onClick = ProfileSealedOption.ChangeSmsNumber
            )
        )

        items.add(
            ProfileAdapterState(
                row = 11,
                infoTitle = getString(R.string.change_transaction_password),
                visibleDashLine = true,
                onClick = ProfileSealedOption.ChangeTransactionPassword
            )
        )

        items.add(
            ProfileAdapterState(
                row = 12,
                infoTitle = getString(R.string.change_login_password),
                visibleDashLine = true,
                onClick = ProfileSealedOption.ChangeLoginPassword
            )
        )

        // This is the only row whose title changes with state: it shows the active text when the
        // toggle is on and the inactive text when it is off.
        items.add(
            ProfileAdapterState(
                row = 13,
                infoTitle = getString(
                    if (isPhoneContactEnabled) R.string.active_synced_mobile_contacts
                    else R.string.deactive_synced_mobile_contacts
                ),
                visibleSwitch = true,
                isChecked = isPhoneContactEnabled,
                onClick = ProfileSealedOption.ContactSync
            )
        )

        // A fresh copy is submitted, as the list's one section, so the adapter never holds the
        // mutable list that is built here.
        adapter?.submitList(listOf(items.toList()))
    }

    /**
     * Opens the transaction PIN screen through an ACTION_VIEW deep link instead of the nav graph.
     * The isFromProfile extra is true by default; onEnableClick passes false when the server
     * reports that no PIN exists yet.
     */
    private fun openTransactionPinScreen(isFromProfile: Boolean = true) {
        val deepLinkIntent = createActionIntent(Intent.ACTION_VIEW)
        deepLinkIntent.data = Uri.parse("bankino://transaction-pin")
        deepLinkIntent.putExtra("isFromProfile", isFromProfile)
        requireActivity().startActivity(deepLinkIntent)
    }

    /**
     * Shown when biometrics are available but logBiometricStatus is false. Only one button is
     * visible, because titleText is hidden, and either handler just dismisses the dialog.
     */
    private fun showInfoDialog() {
        // Declared before the click handlers so they can capture it; it is assigned after create()
        // and before show(), so the non-null assertions in the handlers find it set whenever a
        // button can be tapped.
        var alertDialog: AlertDialog? = null
        val hostActivity = requireActivity()
        val infoTitle = getString(R.string.biometric_info_title)
        val infoTypeMessage = getString(R.string.biometric_not_enrolled_message)
        val iconResource = R.drawable.ic_biometric_info
        val title = getString(R.string.info_dialog_confirm)
        val subtitle = hostActivity.getString(R.string.got_it)
        val infoColorCode = R.color.dialog_confirm_text

        val dialogBuilder = AlertDialog.Builder(hostActivity, R.style.AlertDialogTheme)
        val dialogBinding = LottieInfoBinding.inflate(hostActivity.layoutInflater)
        dialogBuilder.setView(dialogBinding.root)

        dialogBinding.detailText.text = infoTitle
        with(dialogBinding.subtitleText) { setTypeface(this.typeface, Typeface.BOLD) }
        dialogBinding.subtitleText.setTextColor(ContextCompat.getColor(hostActivity, infoColorCode))

        if (iconResource != 0) {
            dialogBinding.iconImage.setImageResource(iconResource)
            dialogBinding.iconImage.setVisible(true)
        }
        dialogBinding.titleText.setVisible(false)

        dialogBinding.subtitleText.text = title
        dialogBinding.titleText.text = subtitle

        dialogBinding.subtitleText.setOnDebouncedClickListener {
            alertDialog!!.dismiss()
        }
        dialogBinding.titleText.setOnDebouncedClickListener {
            alertDialog!!.dismiss()
        }

        dialogBinding.captionText.text = infoTypeMessage
        // Not cancelable, so the dialog closes only through its buttons.
        dialogBuilder.setCancelable(false)
        val dialog = dialogBuilder.create()
        alertDialog = dialog
        dialog.show()
    }

    /**
     * The caller's action runs before the dialog is dismissed, so with checkContactPermission the
     * sync request has already gone out by the time the dialog closes. The second button closes it
     * without acting.
     */
    private fun showContactPermissionDialog(onPositiveClick: () -> Unit) {
        // Keeps repeated taps from stacking dialogs; once the stored dialog is dismissed, a new
        // one is built and replaces it in the field.
        if (this.syncDialog?.isShowing == true) return

        val infoTitle = getString(R.string.active_synced_mobile_contacts)
        val infoTypeMessage = getString(R.string.active_contact_sync_info)
        val iconResource = R.drawable.ic_warning
        val title = getString(R.string.active_contact_sync_confirm)
        val subtitle = requireContext().getString(R.string.got_it)
        val infoColorCode = R.color.dialog_confirm_text

        val dialogBuilder = AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
        val dialogBinding = LottieInfoBinding.inflate(LayoutInflater.from(requireContext()))
        dialogBuilder.setView(dialogBinding.root)

        dialogBinding.detailText.text = infoTitle
        with(dialogBinding.subtitleText) { setTypeface(this.typeface, Typeface.BOLD) }
        dialogBinding.subtitleText.setTextColor(ContextCompat.getColor(requireContext(), infoColorCode))

        if (iconResource != 0) {
            dialogBinding.iconImage.setImageResource(iconResource)
            dialogBinding.iconImage.setVisible(true)
        }

        dialogBinding.subtitleText.text = title
        dialogBinding.titleText.text = subtitle

        dialogBinding.subtitleText.setOnDebouncedClickListener {
            onPositiveClick()
            this.syncDialog!!.dismiss()
        }
        dialogBinding.titleText.setOnDebouncedClickListener {
            this.syncDialog!!.dismiss()
        }

        dialogBinding.captionText.text = infoTypeMessage
        dialogBuilder.setCancelable(false)
        // The dialog goes in the field before show(), so the handlers' syncDialog!! refers to this
        // dialog and not to an earlier one.
        this.syncDialog = dialogBuilder.create()
        this.syncDialog?.show()
    }

    /**
     * The warning shown when contact sync is turned off or the permission is refused. Confirming
     * runs the caller's action, which in onPermissionResult disables sync and rebuilds the list;
     * the other button leaves sync as it is.
     */
    private fun showPinDialog(onPositiveClick: () -> Unit) {
        if (this.pinDialog?.isShowing == true) return

        val infoTitle = getString(R.string.deactive_synced_mobile_contacts)
        val infoTypeMessage = getString(R.string.deactive_contact_sync_info)
        val iconResource = R.drawable.ic_warning
        val title = getString(R.string.why_deactive_contact_sync)
        val subtitle = requireContext().getString(R.string.got_it)
        val infoColorCode = R.color.dialog_confirm_text

        val dialogBuilder = AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
        val dialogBinding = LottieInfoBinding.inflate(LayoutInflater.from(requireContext()))
        dialogBuilder.setView(dialogBinding.root)

        dialogBinding.detailText.text = infoTitle
        with(dialogBinding.subtitleText) { setTypeface(this.typeface, Typeface.BOLD) }
        dialogBinding.subtitleText.setTextColor(ContextCompat.getColor(requireContext(), infoColorCode))

        if (iconResource != 0) {
            dialogBinding.iconImage.setImageResource(iconResource)
            dialogBinding.iconImage.setVisible(true)
        }

        dialogBinding.subtitleText.text = title
        dialogBinding.titleText.text = subtitle

        dialogBinding.subtitleText.setOnDebouncedClickListener {
            onPositiveClick()
            this.pinDialog!!.dismiss()
        }
        dialogBinding.titleText.setOnDebouncedClickListener {
            this.pinDialog!!.dismiss()
        }

        dialogBinding.captionText.text = infoTypeMessage
        dialogBuilder.setCancelable(false)
        this.pinDialog = dialogBuilder.create()
        this.pinDialog?.show()
    }

    override fun getLeftIconRes(): Int = toolbarLeftIcon

    override fun getRightIconRes(): Int = toolbarRightIcon

    /**
     * The bottom navigation is hidden on every resume. The rows are rebuilt here so that changes
     * made while away, such as permission or biometric changes in system settings, show up when
     * the screen returns.
     */
    override fun onResume() {
        super.onResume()
        (activity as MainActivity).setBottomNavVisible(false)
        populateSettingsItems()
    }

    override fun inflateBinding(): ScrollRecyclerBinding3 = ScrollRecyclerBinding3.inflate(layoutInflater)

    /**
     * The adapter is created and attached before observeViewModel, so a sync result that arrives
     * early already has an adapter to fill. Rows are first filled in onResume, which runs after
     * this.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = getString(R.string.security_settings_title)
        setToolbar(title, Gravity.RIGHT, R.color.toolbar_background)
        this.adapter = ProfileGroupAdapter()
        binding.recyclerView.adapter = this.adapter
        binding.recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        observeViewModel()
        adapter?.setOnClickListener(SettingsItemListener())
    }

    /**
     * Left toolbar taps are handled as the system back action of the host activity.
     */
    override fun handleLeftClick() {
        activity?.onBackPressed()
    }

    /**
     * Receives row callbacks from ProfileGroupAdapter and routes each one to permission handling,
     * dialogs or navigation in the enclosing fragment.
     */
    private inner class SettingsItemListener : ActionsBinding {
        /**
         * A granted result re-enters checkContactPermission, which decides again whether to
         * confirm, request or sync. A refused one shows the turn-off warning, and confirming it
         * disables sync and redraws the toggle.
         */
        override fun onPermissionResult(isGranted: Boolean) {
            if (isGranted) {
                checkContactPermission()
            } else {
                showPinDialog {
                    viewModel.disableContactSync()
                    populateSettingsItems()
                }
            }
        }

        override fun onSmsClick() {
            findNavController().navigate(R.id.action_sms)
        }

        override fun onSecurityClick() {
            findNavController().navigate(R.id.action_security)
        }

        /**
         * Drives the biometric switch; the isChecked argument is not read. If biometrics are not
         * available, nothing happens. If they are available but logBiometricStatus is false,
         * showInfoDialog explains why. Otherwise one of three dialogs is chosen in order, and each
         * returns as soon as it is shown.
         */
        override fun onContactSyncChanged(isChecked: Boolean) {
            // activity!! assumes the callback arrives while the fragment is attached.
            val isAvailable = activity!!.isBiometricAvailable()
            val isEnrolled = activity!!.logBiometricStatus()
            if (isAvailable) {
                if (isEnrolled) {
                    val currentActivity = activity
                    if (currentActivity != null) {
                        // If biometrics are already on, this offers to turn them off; confirming
                        // navigates to the settings action with the enable flag set to false.
                        if (viewModel.isBiometricEnabled() && currentActivity.logBiometricStatus()) {
                            var alertDialog: AlertDialog? = null
                            val hostActivity = requireActivity()
                            val infoTitle = getString(R.string.deactive_biometric_try)
                            val infoTypeMessage = getString(R.string.deactive_biometric_content)
                            val iconResource = R.drawable.ic_warning
                            val title = getString(R.string.deactive_biometric_try)
                            val subtitle = hostActivity.getString(R.string.got_it)
                            val infoColorCode = R.color.dialog_confirm_text

                            val dialogBuilder = AlertDialog.Builder(hostActivity, R.style.AlertDialogTheme)
                            val dialogBinding = LottieInfoBinding.inflate(hostActivity.layoutInflater)
                            dialogBuilder.setView(dialogBinding.root)

                            dialogBinding.detailText.text = infoTitle
                            with(dialogBinding.subtitleText) { setTypeface(this.typeface, Typeface.BOLD) }
                            dialogBinding.subtitleText.setTextColor(ContextCompat.getColor(hostActivity, infoColorCode))

                            if (iconResource != 0) {
                                dialogBinding.iconImage.setImageResource(iconResource)
                                dialogBinding.iconImage.setVisible(true)
                            }

                            dialogBinding.subtitleText.text = title
                            dialogBinding.titleText.text = subtitle

                            dialogBinding.subtitleText.setOnDebouncedClickListener {
                                findNavController().navigate(ProfileNavActions.settingsAction().setEnableBioMetric(false))
                                alertDialog!!.dismiss()
                            }
                            dialogBinding.titleText.setOnDebouncedClickListener {
                                alertDialog!!.dismiss()
                            }

                            dialogBinding.captionText.text = infoTypeMessage
                            dialogBuilder.setCancelable(false)
                            val dialog = dialogBuilder.create()
                            alertDialog = dialog
                            dialog.show()
                            return
                        }
                        // If they are not on yet, this offers to turn them on; confirming
                        // navigates with the enable flag set to true. The checks are run again
                        // here, not taken from isAvailable and isEnrolled.
                        if (currentActivity.isBiometricAvailable() && requireActivity().logBiometricStatus()) {
                            var alertDialog: AlertDialog? = null
                            val hostActivity = requireActivity()
                            val infoTitle = getString(R.string.biometric_authenticate)
                            val infoTypeMessage = getString(R.string.biometric_content)
                            val iconResource = R.drawable.ic_fingerprint
                            val title = getString(R.string.biometric_authenticate)
                            val subtitle = hostActivity.getString(R.string.got_it)
                            val infoColorCode = R.color.dialog_confirm_text

                            val dialogBuilder = AlertDialog.Builder(hostActivity, R.style.AlertDialogTheme)
                            val dialogBinding = LottieInfoBinding.inflate(hostActivity.layoutInflater)
                            dialogBuilder.setView(dialogBinding.root)

                            dialogBinding.detailText.text = infoTitle
                            with(dialogBinding.subtitleText) { setTypeface(this.typeface, Typeface.BOLD) }
                            dialogBinding.subtitleText.setTextColor(ContextCompat.getColor(hostActivity, infoColorCode))

                            if (iconResource != 0) {
                                dialogBinding.iconImage.setImageResource(iconResource)
                                dialogBinding.iconImage.setVisible(true)
                            }

                            dialogBinding.subtitleText.text = title
                            dialogBinding.titleText.text = subtitle

                            dialogBinding.subtitleText.setOnDebouncedClickListener {
                                findNavController().navigate(ProfileNavActions.settingsAction().setEnableBioMetric(true))
                                alertDialog!!.dismiss()
                            }
                            dialogBinding.titleText.setOnDebouncedClickListener {
                                alertDialog!!.dismiss()
                            }

                            dialogBinding.captionText.text = infoTypeMessage
                            dialogBuilder.setCancelable(false)
                            val dialog = dialogBuilder.create()
                            alertDialog = dialog
                            dialog.show()
                            return
                        }
                        // Reached only if neither check above passes. It shows a single-button
                        // notice: titleText is hidden and both handlers only dismiss.
                        var alertDialog: AlertDialog? = null
                        val hostActivity = requireActivity()
                        val infoTitle = getString(R.string.biometric_info_title)
                        val infoTypeMessage = getString(R.string.biometric_unavailable_message)
                        val iconResource = R.drawable.ic_warning
                        val title = getString(R.string.info_dialog_confirm)
                        val subtitle = hostActivity.getString(R.string.got_it)
                        val infoColorCode = R.color.dialog_confirm_text

                        val dialogBuilder = AlertDialog.Builder(hostActivity, R.style.AlertDialogTheme)
                        val dialogBinding = LottieInfoBinding.inflate(hostActivity.layoutInflater)
                        dialogBuilder.setView(dialogBinding.root)

                        dialogBinding.detailText.text = infoTitle
                        with(dialogBinding.subtitleText) { setTypeface(this.typeface, Typeface.BOLD) }
                        dialogBinding.subtitleText.setTextColor(ContextCompat.getColor(hostActivity, infoColorCode))

                        if (iconResource != 0) {
                            dialogBinding.iconImage.setImageResource(iconResource)
                            dialogBinding.iconImage.setVisible(true)
                        }
                        dialogBinding.titleText.setVisible(false)

                        dialogBinding.subtitleText.text = title
                        dialogBinding.titleText.text = subtitle

                        dialogBinding.subtitleText.setOnDebouncedClickListener {
                            alertDialog!!.dismiss()
                        }
                        dialogBinding.titleText.setOnDebouncedClickListener {
                            alertDialog!!.dismiss()
                        }

                        dialogBinding.captionText.text = infoTypeMessage
                        dialogBuilder.setCancelable(false)
                        val dialog = dialogBuilder.create()
                        alertDialog = dialog
                        dialog.show()
                        return
                    }
                } else {
                    showInfoDialog()
                }
            }
        }

        override fun onTrustedDeviceClick() {
            // Uses navigateSafely, unlike the SMS and security rows, which call navigate directly.
            findNavController().navigateSafely(R.id.action_trusted_device)
        }

        /**
         * If a PIN is already known, the view state is set to Resolved and the PIN screen opens at
         * once. Otherwise the server is asked first and the screen opens once a fresh answer
         * arrives.
         */
        override fun onEnableClick() {
            if (viewModel.hasTransactionPin()) {
                viewModel.setViewState(ProfileViewModel.ProfileViewState.Resolved)
                openTransactionPinScreen()
            } else {
                // Removes observers left by an earlier tap so that one result does not open the
                // PIN screen several times.
                viewModel.transactionPinResult.removeObservers(viewLifecycleOwner)
                // LiveData delivers its current value to a new observer straight away. Keeping a
                // reference to that value lets the observer skip it by identity and react only to
                // the answer for this request.
                val held = viewModel.transactionPinResult.value
                viewModel.enableTransactionSettings()

                viewModel.transactionPinResult.observe(viewLifecycleOwner) { dto ->
                    if (dto === held) return@observe
                    // The server's answer is stored before the screen opens. exist true opens the
                    // screen as from the profile; false opens it with isFromProfile set to false.
                    viewModel.setTransactionPinExists(dto.exist)
                    viewModel.setViewState(ProfileViewModel.ProfileViewState.Resolved)
                    if (dto.exist) openTransactionPinScreen()
                    else {
                        viewModel.setViewState(ProfileViewModel.ProfileViewState.Resolved)
                        openTransactionPinScreen(isFromProfile = false)
                    }
                }
            }
        }
    }
}
