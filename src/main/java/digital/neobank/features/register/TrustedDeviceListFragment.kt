/*
 * Shows the user's trusted devices and lets them remove one or go on to phone verification.
 * onViewCreated gives a DeviceListAdapter to the RecyclerView and observes
 * viewModel.trustedDevices; each non-null list refills the adapter and sets which buttons are
 * enabled. Tapping a device opens a confirm dialog that calls deleteDevice. A non-null
 * deleteDeviceResultLiveData emission then changes the body text, hides the title and calls
 * fetchTrustedDevices, which feeds the list observer again. The authenticate button reads
 * signUpResponseLiveData and either confirms a phone-number reset before navigating there, or
 * requests an OTP with the stored national ID and moves to phone verification.
 */
package digital.neobank.features.register

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import digital.neobank.databinding.OptionalDialogBinding
import digital.neobank.databinding.FragmentTrustedDeviceListBinding
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.profile.DeviceDto
import digital.neobank.platform.BaseFragment
import digital.neobank.R

class TrustedDeviceListFragment : BaseFragment<RegisterViewModel, FragmentTrustedDeviceListBinding>() {
    /**
     * Left toolbar icon id, returned by getLeftIconRes; nothing in this class changes it from 0.
     */
    private var menuResId = 0
    /**
     * Back-arrow drawable returned by getRightIconRes, which handleRightClick pairs with a back
     * press.
     */
    private val titleResId: Int = R.drawable.ic_back
    override fun inflateBinding() = FragmentTrustedDeviceListBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set up initial views and clicks
        setToolbar(resources.getString(R.string.trusted_devices_title), Gravity.RIGHT, R.color.toolbar_title)
        binding.bodyView.text = getString(R.string.trusted_devices_description)
        val adapter = setupDeviceList()
        // The observer is built by fetchUserListRegister so it can capture this adapter; being
        // tied to viewLifecycleOwner, it stops delivering once the view is destroyed.
        viewModel.trustedDevices.observe(viewLifecycleOwner, fetchUserListRegister(adapter))
        // refreshDevices only asks the view model to fetch the list again; the new list arrives
        // through the trustedDevices observer above, not here.
        binding.btnExitAll.setOnDebouncedClickListener {
            refreshDevices()
        }
        binding.btnAuthenticate.setOnDebouncedClickListener {
            handleAuthenticateClick(view)
        }
        // A tapped device is not deleted at once; it first goes to a confirmation dialog.
        adapter.onItemClick = { dto ->
            showRemoveDeviceDialog(dto)
        }
        // Any non-null result counts as a successful removal; the value itself is never read.
        viewModel.deleteDeviceResultLiveData.observe(viewLifecycleOwner) { removed ->
            showDeviceRemovedState(removed)
        }
    }

    /**
     * Returns the adapter so onViewCreated can hand it to the list observer and set its click
     * handler; the list scrolls vertically with no overscroll glow.
     */
    private fun setupDeviceList(): DeviceListAdapter {
        return DeviceListAdapter().also { adapter ->
            binding.rcTrusted.apply {
                this.adapter = adapter
                overScrollMode = View.OVER_SCROLL_NEVER
                layoutManager = LinearLayoutManager(context)
            }
        }
    }

    /**
     * A null list is ignored. An empty list hides the content, value, footer and subtitle views
     * and disables btnExitAll, and nothing here shows those views again if a later list has items.
     * btnAuthenticate is only ever enabled here, when there are fewer than 3 devices: 2 devices
     * enable it, while 3 leave its state as it was.
     */
    private fun fetchUserListRegister(adapter: DeviceListAdapter): (List<DeviceDto>?) -> Unit =
        { devices ->
            devices?.let {
                if (it.size == 0) {
                    binding.contentLayout.visibility = View.GONE
                    binding.valueView.visibility = View.GONE
                    binding.footerView.visibility = View.GONE
                    binding.subtitleView.visibility = View.GONE
                }
                adapter.updateDevices(it)
                if (it.isEmpty()) binding.btnExitAll.setButtonEnabled(false)
                else binding.btnExitAll.setButtonEnabled(true)
                if (it.size < 3) binding.btnAuthenticate.setButtonEnabled(true)
            }
        }

    private fun TrustedDeviceListFragment.showRemoveDeviceDialog(dto: DeviceDto) {
        // Kept as a nullable var so the button lambdas can dismiss the dialog; it is assigned
        // before show(), so it is set before any button can be clicked.
        var dialog: AlertDialog? = null
        val hostActivity = requireActivity()
        val title = getString(R.string.remove_device_dialog_title)
        // Puts the device model, vendor and OS version in quotes between the resource prefix and a
        // fixed question ending.
        val message =
            "${getString(R.string.remove_device_dialog_message)} \"${dto.deviceModel} ${dto.deviceVendor} ${dto.osVersion}\" اطمینان دارید؟"
        val imageRes = R.drawable.ic_remove_device
        val confirmText = getString(R.string.remove_device_confirm)
        val cancelText = hostActivity.getString(R.string.changeNo)
        val confirmColor = R.color.accent
        val builder = AlertDialog.Builder(hostActivity, R.style.OptionalDialogTheme)
        val dialogBinding = OptionalDialogBinding.inflate(LayoutInflater.from(hostActivity))
        builder.setView(dialogBinding.root)
        dialogBinding.tvOptionalDialogTitle.text = title
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(hostActivity, confirmColor))
        if (imageRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(imageRes)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            // A null device id is sent as an empty string; the dialog closes right after the call
            // without waiting, since the outcome comes back through deleteDeviceResultLiveData.
            viewModel.deleteDevice(dto.id ?: "")
            dialog!!.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            dialog!!.dismiss()
        }
        dialogBinding.tvOptionalDialogMessage.text = message
        // Back presses and outside taps cannot close it, so only the two buttons dismiss the
        // dialog.
        builder.setCancelable(false)
        val created = builder.create()
        dialog = created
        created.show()
    }


    override fun getLeftIconRes(): Int = menuResId

    override fun handleLeftClick() {}

    override fun getRightIconRes(): Int = titleResId

    /**
     * The right icon is the back arrow, so this defers to the activity's own back handling.
     */
    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    private fun showDeviceRemovedState(removed: Any?) {
        removed?.let {
            binding.bodyView.text = getString(R.string.trusted_devices_removed_description)
            binding.titleView.visibility = View.GONE
            // Fetching again lets the trustedDevices observer redraw the list without the removed
            // device.
            viewModel.fetchTrustedDevices()
            showSnackbar(R.color.accent, getString(R.string.device_removed_message))
        }
    }

    private fun TrustedDeviceListFragment.refreshDevices() {
        viewModel.fetchTrustedDevices()
    }

    private fun TrustedDeviceListFragment.handleAuthenticateClick(view: View) {
        // Read once rather than observed: if no sign-up response is stored yet, the click does
        // nothing.
        val phoneNumberResult = viewModel.signUpResponseLiveData.value
        phoneNumberResult?.let {
            // When a reset is required, the user confirms in a dialog built the same way as the
            // removal one before being sent to the reset-phone destination.
            if (it.resetPhoneNumberRequired) {
                var dialog: AlertDialog? = null
                val hostActivity = requireActivity()
                val title = getString(R.string.reset_phone_dialog_title)
                val message =
                    "${getString(R.string.reset_phone_dialog_message_start)}\"${it.securePhoneNumber}\"${
                        getString(
                            R.string.reset_phone_dialog_message_end)
                    }\n\n${getString(R.string.reset_phone_dialog_note)}\n\n${
                        getString(
                            R.string.reset_phone_dialog_hint)
                    }"
                val imageRes = R.drawable.ic_reset_phone
                val confirmText = getString(R.string.reset_phone_confirm)
                val cancelText = hostActivity.getString(R.string.changeNo)
                val confirmColor = R.color.accent
                val builder = AlertDialog.Builder(hostActivity, R.style.OptionalDialogTheme)
                val dialogBinding = OptionalDialogBinding.inflate(LayoutInflater.from(hostActivity))
                builder.setView(dialogBinding.root)
                dialogBinding.tvOptionalDialogTitle.text = title
                val confirmButton = dialogBinding.btnOptionalDialogConfirm
                confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
                dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(hostActivity, confirmColor))
                if (imageRes != 0) {
                    dialogBinding.imgOptionalDialog.setImageResource(imageRes)
                    dialogBinding.imgOptionalDialog.setVisible(true)
                }
                dialogBinding.btnOptionalDialogConfirm.text = confirmText
                dialogBinding.btnOptionalDialogCancel.text = cancelText
                dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                    dialog!!.dismiss()
                    Navigation.findNavController(view).navigateSafely(R.id.action_reset_phone_number)
                }
                dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
                    dialog!!.dismiss()
                }
                dialogBinding.tvOptionalDialogMessage.text = message
                builder.setCancelable(false)
                val created = builder.create()
                dialog = created
                created.show()

            } else {
                // signInFieldsLiveData must already hold a value, or the !! throws a
                // NullPointerException.
                if (viewModel.hasRequestId() && viewModel.signInFieldsLiveData.value!!.nationalId.isNotEmpty()) {
                    viewModel.requestOtpForReset(
                        viewModel.signInFieldsLiveData.value!!.nationalId
                    )
                } else {
                    viewModel.requestOtpForReset(
                        viewModel.signInFieldsLiveData.value!!.nationalId
                    )
                }
                // Navigation runs right after the OTP request without waiting for it, passing the
                // sign-up response's securePhoneNumber and an empty second argument.
                findNavController().navigate(
                    TrustedDeviceListFragmentDirections.toVerifyPhoneNumberWithArgs(
                        it.securePhoneNumber, ""
                    )
                )

            }
        }
    }
}
