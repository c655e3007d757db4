package digital.neobank.features.register

import digital.neobank.R

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.exoplayer2.audio.O_2
import app.ui.binding.ScreenSummaryBinding
import digital.neobank.core.extentions.setSafeOnClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.mainPage.safeNavigate
import digital.neobank.features.mainPage.safeNavigateTo
import digital.neobank.platform.BaseFragment
import app.resources2.ResourceIds2

class SignInNewDeviceMethodFragment :
    BaseFragment<RegisterViewModel, ScreenSummaryBinding>() {

    /**
     * Stays zero, so no left icon resource is supplied.
     */
    private var leftIconRes = 0

    private val rightIconRes = R.drawable.sign_in_new_device_icon

    override fun getLeftIconRes() = leftIconRes

    override fun getRightIconRes() = rightIconRes
    override fun handleLeftClick() {}

    override fun inflateBinding() = ScreenSummaryBinding.inflate(layoutInflater)

    private val args: SignInNewDeviceMethodFragmentArgs by navArgs()

    /**
     * A missing national id is sent as an empty string rather than skipping the request.
     */
    private fun signInWithNationalId() =
        viewModel.requestOtpDefault(viewModel.signInFields.value?.nationalId ?: "")

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(resources.getString(R.string.signInNewDeviceTitle),
            5,
            R.color.signInNewDeviceToolbar)

        binding.containerIdentification.setSafeOnClickListener { viewModel.signInWithIdentification() }
        
        // Every screen decision below is driven by this status, including a null status.
        viewModel.trustedDeviceLive.observe(viewLifecycleOwner,
            ::handleTrustedDeviceStatus)
        binding.containerQrCode.setSafeOnClickListener { navigateToDeviceSetup() }

    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    private fun navigateToHomeFromList(it: List<*>?) {
        if (it != null) {
            // Any non-null list, even an empty one, triggers this navigation.
            findNavController().navigate(R.id.trustedDevicesFragment)
        }
    }

    private fun navigateToSecurePhoneNumber(it: RequestTrustedDeviceResult?) {
        if (it != null) {
            // The second navigation argument is always passed empty from this screen.
            safeNavigateTo(
                findNavController(),
                SignInNewDeviceMethodFragmentDirections.actionToVerifyPhoneNumber(
                    it.securePhoneNumber,
                    ""
                )
            )
        }
    }

    private fun navigateToDeviceSetup() {
        safeNavigate(
            findNavController(),
            ResourceIds2.qrCodeSignInFragment
        )
    }

    private fun showDeviceResetDialog(phoneNumber: String, message: String) {
        var dialog: AlertDialog? = null

        val activity = requireActivity()
        val title = getString(R.string.resetPhoneNumberTitle)
        val iconRes = R.drawable.reset_phone_number_icon
        val approveText = getString(R.string.resetPhoneNumberConfirm)
        val cancelText = activity.getString(R.string.cancel)
        val approveTextColor = R.color.resetPhoneNumberConfirm

        val builder = AlertDialog.Builder(activity, R.style.optionalDialog)
        val dialogBinding = O_2.n(activity, "inflate(...)")
        builder.setView(dialogBinding.root)
        dialogBinding.tvOptionalDialogTitle.text = title
        val approveButton = dialogBinding.btnOptionalDialogConfirm
        approveButton.setTypeface(approveButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, approveTextColor))
        // A zero resource id means no icon, so the image stays hidden.
        if (iconRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconRes)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogConfirm.text = approveText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setSafeOnClickListener {
            // dialog is assigned only after the builder creates it, so the non-null assertion
            // holds only for clicks after show.
            dialog!!.dismiss()
            safeNavigate(
                requireView().findNavController(),
                ResourceIds2.resetPhoneNumberFragment
            )
        }
        dialogBinding.btnOptionalDialogCancel.setSafeOnClickListener {
            dialog!!.dismiss()
        }
        // Sets the message, makes the dialog non-cancelable and creates it
        val createdDialog = O_2.d(dialogBinding.tvOptionalDialogMessage, message, builder, false, "create(...)")
        dialog = createdDialog
        createdDialog.show()
    }

    private fun handleTrustedDeviceStatus(it: GetLastTrustedDeviceResponse?) {
        if (it == null) {
            // Both branches force-unwrap signInLive's resetPhoneNumberRequired flag, so a missing
            // sign-in response throws here instead of falling through.
            if ((viewModel.signInLive.value as SignUpResposeModel?)?.resetPhoneNumberRequired!!) {
                val message = getString(R.string.resetPhoneNumberMessage)
                val phoneNumber =
                    (viewModel.signInLive.value as SignUpResposeModel?)?.securePhoneNumber
                // The phone number must be present whenever a reset is required; a null one
                // throws.
                showDeviceResetDialog(message = message, phoneNumber = phoneNumber!!)
            } else {
                // The OTP is requested with the QR payload's second value on both paths; the
                // QR-login check only picks which call runs, and an absent qrCodeLive value throws
                // either way.
                if (viewModel.isQrCodeLogin() &&
                    viewModel.qrCodeLive.value?.second!!.isNotEmpty()
                ) {
                    viewModel.requestOtpDefault(viewModel.qrCodeLive.value!!.second)
                    // Returning keeps the fallback request below from firing a second OTP request.
                    return
                }
                viewModel.requestOtpDefault(viewModel.qrCodeLive.value?.second!!)
            }
        } else {
            when (it.statusType) {
                TrustedDeviceStatusType.PENDING -> {
                    findNavController().navigate(
                        SignInNewDeviceMethodFragmentDirections.actionToTrustedVideoState()
                    )
                }

                TrustedDeviceStatusType.REJECTED -> {
                    findNavController().navigate(
                        SignInNewDeviceMethodFragmentDirections.actionToSignInTrustedVideoRejected(it)
                    )
                }

                else -> {
                    // Reaching the device limit sends the user to the trusted devices list once
                    // user info arrives, instead of requesting an OTP.
                    if (it.userHasMaximumTrustedDevice == true) {
                        viewModel.fetchUserInfo()
                        // A new observer is registered each time this status arrives with the
                        // limit reached, so repeated emissions stack observers and navigations.
                        viewModel.trustedDevices.observe(viewLifecycleOwner) { list ->
                            navigateToHomeFromList(list)
                        }
                    } else {
                        if ((viewModel.signInLive.value as SignUpResposeModel?)?.resetPhoneNumberRequired!!) {
                            val message = getString(R.string.resetPhoneNumberMessage)
                            val phoneNumber =
                                (viewModel.signInLive.value as SignUpResposeModel?)?.securePhoneNumber
                            showDeviceResetDialog(message = message, phoneNumber = phoneNumber!!)
                        } else {
                            if (viewModel.isQrCodeLogin() &&
                                viewModel.qrCodeLive.value?.second!!.isNotEmpty()
                            ) {
                                // Both branches make the same request; each throws if qrCodeLive
                                // holds no value.
                                viewModel.requestOtpDefault(viewModel.qrCodeLive.value?.second!!)
                            } else {
                                viewModel.requestOtpDefault(viewModel.qrCodeLive.value?.second!!)
                            }
                            // Navigation to phone verification waits for
                            // requestTrustedDeviceResult; a null result is ignored.
                            viewModel.requestTrustedDeviceResult.observe(viewLifecycleOwner,
                                ::navigateToSecurePhoneNumber)
                        }
                    }
                }
            }
        }
    }

}
