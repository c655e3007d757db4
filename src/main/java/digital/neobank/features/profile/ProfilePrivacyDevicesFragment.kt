/*
 * Shows the device-management screen: the current device's details, a list of other signed-in
 * devices, and one-time trusted devices that can be promoted to trusted. ProfileViewModel
 * LiveData, observed with the view lifecycle, feeds the views and two DeviceListAdapter instances.
 * User actions (remove, add trusted, QR login) go back to the view model or to navigation. The
 * isOneTimeDevice flag is set when the current device arrives and is read by both list updates, so
 * the order in which those LiveData emit affects what is drawn.
 */
package digital.neobank.features.profile

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.databinding.DialogSuccessDetailDescriptionBinding
import digital.neobank.databinding.ProfilePrivacyDevicesBinding
import digital.neobank.R
import digital.neobank.core.extentions.applyStyleFirst
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.createActionIntent
import digital.neobank.features.mainPage.MainActivity
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment

class ProfilePrivacyDevicesFragment : BaseFragment<
        ProfileViewModel,
        ProfilePrivacyDevicesBinding>() {
    /**
     * Both toolbar icons act as back, so left and right clicks behave the same.
     */
    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    override fun getLeftIconRes(): Int = leftIconResId
    override fun getRightIconRes(): Int = rightIconResId

    /**
     * Never reassigned in this class, so getLeftIconRes returns 0.
     */
    private var leftIconResId: Int = 0
    private val rightIconResId: Int = R.drawable.ic_devices_toolbar

    /**
     * Written only by bindTrustedDeviceVisibility and read by updateDeviceList and
     * updateOneTimeDevices. Lists that arrive before the current device are drawn with the default
     * false.
     */
    private var isOneTimeDevice = false
    override fun handleLeftClick() {
        activity?.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.setBottomNavVisible(false)
        // onViewCreated also reloads through observeEvents, so the first display requests the
        // devices twice: once there and once here.
        viewModel.reloadTrustedDevices()
    }

    override fun inflateBinding() =
        ProfilePrivacyDevicesBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceStatewithLastPosition: Bundle?) {
        super.onViewCreated(view, savedInstanceStatewithLastPosition)
        val title = getString(R.string.privacy_devices_title)
        setToolbar(title, Gravity.RIGHT, R.color.toolbar_background)
        // Called before any observer is attached in the steps below.
        viewModel.prepareDevicesScreen()
        setupClickListener()
        observeEvents()
        setupAppFonts()
        observeLiveData()
    }

    private fun setupClickListener() {
        binding.btnRefreshDevices.setOnDebouncedClickListener {
            viewModel.reloadTrustedDevices()
        }
        binding.btnQrLogin.setOnDebouncedClickListener {
            onQrLoginClick()
        }
    }

    private fun observeEvents() {
        //fetch trusted devices
        viewModel.reloadTrustedDevices()

        // Must run while the view exists, since it observes with viewLifecycleOwner.
        observeTrustedDeviceAdded()

        binding.rcOtherDevices.layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        val deviceListAdapter = DeviceListAdapter()
        binding.rcOtherDevices.adapter = deviceListAdapter

        binding.rcOneTimeTrustedDevices.layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        val oneTimeTrustedDeviceAdapter = DeviceListAdapter()
        binding.rcOneTimeTrustedDevices.adapter = oneTimeTrustedDeviceAdapter

        val spacingInPixels = resources.getDimensionPixelSize(R.dimen.device_list_spacing)
        binding.rcOneTimeTrustedDevices.addItemDecoration(SpacingItemDecoration(spacingInPixels))
        binding.rcOtherDevices.addItemDecoration(SpacingItemDecoration(spacingInPixels))
        // Only the one-time adapter gets the add-trusted action; both adapters route item clicks
        // to the removal dialog below.
        oneTimeTrustedDeviceAdapter.addTrustedDeviceListener = ::openAddTrustedDeviceFlow

        viewModel.trustedDevicesState.observe(viewLifecycleOwner) {
            updateOneTimeDevices(oneTimeTrustedDeviceAdapter, it)
        }


        deviceListAdapter.deviceClickListener = ::confirmRemoveDevice
        oneTimeTrustedDeviceAdapter.deviceClickListener = ::confirmRemoveDevice

        viewModel.otherDevicesState.observe(viewLifecycleOwner) {
            updateDeviceList(deviceListAdapter, it)
        }
    }


    /**
     * Example: model "A52", vendor "SAMSUNG", osVersion "13" gives "A52 - Android 13". A null
     * vendor also gets the Android label but keeps the previous image. A null device changes
     * nothing, not even isOneTimeDevice.
     */
    private fun bindDeviceDetails(device: DeviceDto?) {
        device?.let { safeDevice ->
            binding.tvCurrentActiveDeviceName.text = "${safeDevice.deviceModel} " +
                    (if (safeDevice.deviceVendor == "APPLE") "- IOS " else "- Android ") +
                    safeDevice.osVersion

            binding.tvCurrentActiveDeviceIp.text = safeDevice.ipAddress ?: ""
            binding.tvCurrentActiveDeviceLastSeen.text = safeDevice.lastSeen ?: ""

            when (safeDevice.deviceVendor) {
                null -> Unit
                "APPLE" -> binding.imgCurrentActiveDevice.setImageResource(R.drawable.ic_device_apple)
                else -> binding.imgCurrentActiveDevice.setImageResource(R.drawable.ic_device_android)
            }
            bindTrustedDeviceVisibility(safeDevice)
        }
    }

    private fun updateDeviceList(
        adapter: DeviceListAdapter,
        devices: List<DeviceDto>?
    ) {
        // A null list or a one-time current device leaves the views exactly as they were.
        if (devices == null || isOneTimeDevice)
            return
        // An empty list hides the section title as well as the list, and shows no placeholder.
        if (devices.isEmpty()) {
            binding.containerOtherDevicesTitle.setVisible(false)
            binding.otherDevicesPlaceholder.visibility = View.GONE
            binding.otherDevicesLoading.visibility = View.GONE
            binding.rcOtherDevices.visibility = View.GONE
        } else {
            binding.otherDevicesLoading.visibility = View.GONE
            binding.otherDevicesPlaceholder.visibility = View.GONE
            binding.rcOtherDevices.visibility = View.VISIBLE
            adapter.submitDevices(devices)
        }
    }


    private fun updateOneTimeDevices(
        adapter: DeviceListAdapter,
        devices: List<DeviceDto>?
    ) {
        // shouldShow already requires devices != null, so the !! below cannot throw.
        val shouldShow =
            !isOneTimeDevice && devices != null && devices.isNotEmpty()
        binding.rcOneTimeTrustedDevices.setVisible(shouldShow)
        if (shouldShow) {
            adapter.submitDevices(devices!!)
        }
    }

    private fun setupAppFonts() {
        binding.tvCurrentActiveDeviceName.applyStyleFirst(requireContext())
    }

    private fun observeLiveData() {
        observeVerifyLiveData()
        observeQrCodeLiveData()
        observeDeviceOccupationLiveData()
    }

    private fun observeQrCodeLiveData() {
        viewModel.trustedDeviceNoticeState.observe(viewLifecycleOwner) {
            showPinCheckMessage(it)
        }
    }

    private fun observeDeviceOccupationLiveData() {
        viewModel.trustedDeviceRemovedState.observe(viewLifecycleOwner) {
            handleDeviceActionResult(it)
        }
    }

    private fun observeVerifyLiveData() {
        viewModel.currentDeviceState.observe(viewLifecycleOwner) {
            bindDeviceDetails(it)
        }
    }

    private fun observeTrustedDeviceAdded() {
        // Reads the result from this fragment's own back stack entry. A returning screen must set
        // ADDED_TO_TRUSTED_DEVICES_KEY on that entry's handle for it to arrive here.
        findNavController().currentBackStackEntry?.savedStateHandle?.apply {
            getLiveData<Boolean>(ProfileAddTrustedDeviceTransactionPinFragment.ADDED_TO_TRUSTED_DEVICES_KEY)
                .observe(viewLifecycleOwner) {
                    handleTrustedDeviceAdded(this, it)
                }
        }
    }

    /**
     * Any non-null value, false included, reloads the lists and shows the "updated" snackbar.
     */
    private fun handleDeviceActionResult(success: Boolean?) {
        if (success != null) {
            viewModel.reloadTrustedDevices()
            showSnackbar(backgroundTint = R.color.primary, text = getString(R.string.devices_updated_message))
        }
    }

    private fun handleTrustedDeviceAdded(savedStateHandle: SavedStateHandle, success: Boolean?) {
        // Null or false results are ignored and the key is left in place.
        if (success != true) return

        // Removing the key keeps the same true value from being handled again when a new view
        // re-observes the handle.
        savedStateHandle.remove<Boolean>(ProfileAddTrustedDeviceTransactionPinFragment.ADDED_TO_TRUSTED_DEVICES_KEY)

        viewModel.reloadTrustedDevices(forceRefresh = true)
    }


    /**
     * A stored PIN flag leads straight to QR login. Otherwise a PIN check is requested and its
     * answer awaited through transactionPinResult.
     */
    private fun onQrLoginClick() {
        // If the first check fails, a fresh observer on themeLiveData replaces any earlier one on
        // each click, so only one is active at a time, and skips the check held from before. It
        // is also removed after a successful PIN check.
        if (viewModel.hasTransactionPin()) {
            findNavController().navigateSafely(R.id.action_to_qr_login)
        } else {
            viewModel.enableTransactionSettings()
            viewModel.transactionPinResult.removeObservers(viewLifecycleOwner)
            // LiveData replays its current value to a new observer; that value is captured here so
            // it can be skipped.
            val heldResult = viewModel.transactionPinResult.value
            viewModel.transactionPinResult.observe(viewLifecycleOwner) {
                // The comparison is by identity, so a newly emitted result passes even when its
                // contents equal the held one.
                if (it !== heldResult) handlePinCheckResult(it)
            }
        }
    }

    /**
     * Records whether a PIN exists before acting. On success the observer is removed so later
     * emissions cannot navigate again. On absence the observer stays, so a later check result is
     * still handled.
     */
    private fun handlePinCheckResult(data: TransactionPinCheckResultDto) {
        viewModel.setTransactionPinExists(data.exist)
        if (data.exist) {
            findNavController().navigateSafely(R.id.action_to_qr_login)
            viewModel.transactionPinResult.removeObservers(viewLifecycleOwner)
        } else {
            showPinSetupDialog()
        }
    }

    private fun showPinCheckMessage(shouldShow: Boolean) {
        if (shouldShow) {
            showSnackbar(backgroundTint = R.color.message_highlight, text = getString(R.string.trusted_device_notice))
        }
    }

    /**
     * Uses the same dialog layout as the other two dialogs. Confirm opens the PIN screen; cancel
     * only closes the dialog.
     */
    private fun showPinSetupDialog() {
        val activity = requireActivity()

        val description = getString(R.string.transaction_pin_required_title)
        val buttonText = getString(R.string.transaction_pin_required_message)
        val icon = R.drawable.ic_transaction_pin
        val dialogText = getString(R.string.set_transaction_pin)
        val positiveText =
            activity.getString(R.string.cancel)
        val color = R.color.primary
        // Captured by the click lambdas and assigned by create() before show(), so the !! in the
        // listeners sees a dialog once a button can be clicked.
        var dialog: AlertDialog? = null

        val builder = AlertDialog.Builder(
            activity,
            R.style.OptionalDialogTheme
        )
        val dialogBinding = DialogSuccessDetailDescriptionBinding.inflate(activity.layoutInflater)
        builder.setView(dialogBinding.root)

        dialogBinding.detailText.text = description

        dialogBinding.btnOptionalDialogConfirm.apply {
            setTypeface(typeface, Typeface.BOLD)
            setTextColor(ContextCompat.getColor(activity, color))
        }
        // Resource IDs are non-zero, so with this constant icon the image is always set and shown.
        if (icon != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(icon)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }

        dialogBinding.btnOptionalDialogConfirm.text = dialogText
        dialogBinding.btnOptionalDialogCancel.text = positiveText

        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            openTransactionPinScreen()
            dialog!!.dismiss()
        }

        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            dialog!!.dismiss()
        }

        dialogBinding.captionText.text = buttonText
        // Back presses and outside taps do not close the dialog; only its two buttons do.
        builder.setCancelable(false)
        dialog = builder.create()

        dialog?.show()
    }

    /**
     * Confirm dismisses the dialog, passes the device id to the view model, then navigates. The id
     * is handed over before the next screen opens.
     */
    private fun openAddTrustedDeviceFlow(device: DeviceDto) {
        val activity = requireActivity()

        val description = getString(R.string.add_trusted_device_title)
        val buttonText = getString(R.string.add_trusted_device_message)
        val icon = R.drawable.ic_add_trusted_device
        val dialogText = getString(R.string.add_trusted_device_confirm)
        val positiveText =
            getString(R.string.cancel)
        val color = R.color.primary
        var dialog: AlertDialog? = null

        val builder = AlertDialog.Builder(
            activity,
            R.style.OptionalDialogTheme
        )
        val dialogBinding = DialogSuccessDetailDescriptionBinding.inflate(activity.layoutInflater)
        builder.setView(dialogBinding.root)

        dialogBinding.detailText.text = description

        dialogBinding.btnOptionalDialogConfirm.apply {
            setTypeface(typeface, Typeface.BOLD)
            setTextColor(ContextCompat.getColor(activity, color))
        }
        if (icon != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(icon)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }

        dialogBinding.btnOptionalDialogConfirm.text = dialogText
        dialogBinding.btnOptionalDialogCancel.text = positiveText

        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            dialog?.dismiss()
            viewModel.pickTrustedDevice(device.id)
            findNavController().navigateSafely(R.id.action_to_add_trusted_device)
        }

        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            dialog?.dismiss()
        }

        dialogBinding.captionText.text = buttonText
        builder.setCancelable(false)
        dialog = builder.create()

        dialog?.show()
    }


    private fun bindTrustedDeviceVisibility(device: DeviceDto) {
        // A null flag counts as false, so the device is then treated as able to manage other
        // devices.
        isOneTimeDevice = device.isOneTimeTrustedDevice == true

        // A one-time trusted device may not manage other devices
        binding.containerOtherDevicesTitle.setVisible(!isOneTimeDevice)
        binding.containerOtherDevices.setVisible(!isOneTimeDevice)
        binding.btnQrLogin.setVisible(!isOneTimeDevice)

        // This only hides the one-time list; showing it again is left to updateOneTimeDevices.
        if (isOneTimeDevice) {
            binding.rcOneTimeTrustedDevices.setVisible(false)
        }
    }

    /**
     * The caption is the message text, then the device's model, vendor and OS in quotes, then a
     * fixed suffix. Example: "A52", "SAMSUNG", "13" gives caption + " \"A52 SAMSUNG 13\" " +
     * suffix. Null fields are printed as "null".
     */
    private fun confirmRemoveDevice(device: DeviceDto) {
        val activity = requireActivity()

        val description = getString(R.string.remove_device_title)
        val buttonText = getString(R.string.remove_device_message)
        val deviceModel = device.deviceModel
        val deviceVendor = device.deviceVendor
        val osVersion = device.osVersion
        val message = buttonText + " \"$deviceModel $deviceVendor $osVersion\" " +
                "\u0627\u0637\u0645\u06cc\u0646\u0627\u0646 \u062f\u0627\u0631\u06cc\u062f\u061f"
        val icon = R.drawable.ic_remove_device
        val dialogText = getString(R.string.remove_device_confirm)
        val positiveText =
            activity.getString(R.string.cancel)
        val color = R.color.primary
        var dialog: AlertDialog? = null

        val builder = AlertDialog.Builder(
            activity,
            R.style.OptionalDialogTheme
        )
        val dialogBinding = DialogSuccessDetailDescriptionBinding.inflate(activity.layoutInflater)
        builder.setView(dialogBinding.root)

        dialogBinding.detailText.text = description

        dialogBinding.btnOptionalDialogConfirm.apply {
            setTypeface(typeface, Typeface.BOLD)
            setTextColor(ContextCompat.getColor(activity, color))
        }
        if (icon != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(icon)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }

        dialogBinding.btnOptionalDialogConfirm.text = dialogText
        dialogBinding.btnOptionalDialogCancel.text = positiveText

        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            // A null id is sent as an empty string.
            viewModel.removeTrustedDevice(device.id ?: "")
            dialog!!.dismiss()
        }

        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            dialog!!.dismiss()
        }

        dialogBinding.captionText.text = message
        builder.setCancelable(false)
        dialog = builder.create()

        dialog?.show()
    }

    /**
     * Opens the PIN screen through a deep-link URI with an isFromProfile extra. The only caller
     * uses the default false. startActivity throws ActivityNotFoundException if no activity
     * handles the URI.
     */
    private fun openTransactionPinScreen(
        isFromProfile: Boolean = false,
    ) {
        val intent =
            createActionIntent(Intent.ACTION_VIEW).apply {
                data = "walletapp://transaction-pin".toUri()
                putExtra("isFromProfile", isFromProfile)
            }
        requireActivity().startActivity(intent)
    }
}
