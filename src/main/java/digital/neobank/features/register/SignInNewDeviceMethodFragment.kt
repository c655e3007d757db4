/*
 * Offers a user signing in on a new device two routes: the top layout starts identification
 * sign-in and the bottom one opens QR code sign-in. Once the view exists, the fragment observes
 * the last trusted device status in the shared RegisterViewModel and branches on it. A status
 * awaiting verification or rejected goes to its own screen. Reaching the device limit loads the
 * trusted devices list and opens it. Otherwise the user either sees a reset dialog or has an OTP
 * requested, based on the view model's sign-up response and login credentials.
 */
package digital.neobank.features.register

import digital.neobank.R

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import digital.neobank.databinding.OptionalDialogBinding
import app.ui.binding.ScreenSummaryBinding
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment

class SignInNewDeviceMethodFragment :
    BaseFragment<RegisterViewModel, ScreenSummaryBinding>() {

    /**
     * Nothing in this class reassigns it, so the left icon resource is 0, and handleLeftClick does
     * nothing.
     */
    private var leftIconRes = 0

    private val rightIconRes = R.drawable.sign_in_new_device_icon

    override fun getLeftIconRes() = leftIconRes

    override fun getRightIconRes() = rightIconRes
    override fun handleLeftClick() {}

    override fun inflateBinding() = ScreenSummaryBinding.inflate(layoutInflater)

    private val args: SignInNewDeviceMethodFragmentArgs by navArgs()

    /**
     * Uses an empty string as the identifier when there are no sign-in fields or no national id.
     */
    private fun signInWithNationalId() =
        viewModel.requestOtpForReset(viewModel.signInFieldsLiveData.value?.nationalId ?: "")

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(resources.getString(R.string.signInNewDeviceTitle),
            Gravity.RIGHT,
            R.color.signInNewDeviceToolbar)

        binding.layoutTop.setOnDebouncedClickListener { viewModel.signInWithIdentification() }
        
        // The observer is bound to the view lifecycle, so a re-created view is given the current
        // status again and the routing below runs again.
        viewModel.lastTrustedDeviceLive.observe(viewLifecycleOwner,
            ::handleTrustedDeviceStatus)
        binding.layoutBottom.setOnDebouncedClickListener { navigateToDeviceSetup() }

    }

    /**
     * The right toolbar icon acts as back navigation.
     */
    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    /**
     * Any non-null list opens the trusted devices screen, even an empty one.
     */
    private fun navigateToHomeFromList(it: List<*>?) {
        if (it != null) {
            findNavController().navigate(R.id.trustedDevicesFragment)
        }
    }

    /**
     * Only a non-null result navigates; the second argument to the phone verification destination
     * is an empty string.
     */
    private fun navigateToSecurePhoneNumber(it: RequestTrustedDeviceResult?) {
        if (it != null) {
            findNavController().navigateSafely(
                SignInNewDeviceMethodFragmentDirections.actionToVerifyPhoneNumber(
                    it.securePhoneNumber,
                    ""
                )
            )
        }
    }

    private fun navigateToDeviceSetup() {
        findNavController().navigateSafely(
            R.id.qrCodeSignInFragment
        )
    }

    private fun showDeviceResetDialog(phoneNumber: String, message: String) {
        // The button listeners capture this variable, and it is assigned only after create(). The
        // listeners can only run once the dialog is shown, so by then it holds the created dialog.
        var dialog: AlertDialog? = null

        val activity = requireActivity()
        val title = getString(R.string.resetPhoneNumberTitle)
        val iconRes = R.drawable.reset_phone_number_icon
        val approveText = getString(R.string.resetPhoneNumberConfirm)
        val cancelText = activity.getString(R.string.cancel)
        val approveTextColor = R.color.resetPhoneNumberConfirm

        val builder = AlertDialog.Builder(activity, R.style.OptionalDialogTheme)
        val dialogBinding = OptionalDialogBinding.inflate(activity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.tvOptionalDialogTitle.text = title
        val approveButton = dialogBinding.btnOptionalDialogConfirm
        approveButton.setTypeface(approveButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, approveTextColor))
        if (iconRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconRes)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogConfirm.text = approveText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        // The dialog is dismissed first, and only then does the view's nav controller open the
        // reset phone number screen.
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            dialog!!.dismiss()
            requireView().findNavController().navigateSafely(
                R.id.resetPhoneNumberFragment
            )
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            dialog!!.dismiss()
        }
        // Sets the message, makes the dialog non-cancelable and creates it
        dialogBinding.tvOptionalDialogMessage.text = message
        // Back presses and outside taps do not close the dialog, so only its two buttons can.
        builder.setCancelable(false)
        val createdDialog = builder.create()
        dialog = createdDialog
        createdDialog.show()
    }

    /**
     * A null status is treated like a status with no special type and no device limit, except that
     * no observer for the trusted device result is registered.
     */
    private fun handleTrustedDeviceStatus(it: GetLastTrustedDeviceResponse?) {
        if (it == null) {
            // If the sign-up response asks for a phone number reset, the dialog is shown and no
            // OTP is requested.
            if ((viewModel.signUpResponseLiveData.value as SignUpResposeModel?)?.resetPhoneNumberRequired!!) {
                val message = getString(R.string.resetPhoneNumberMessage)
                val phoneNumber =
                    (viewModel.signUpResponseLiveData.value as SignUpResposeModel?)?.securePhoneNumber
                showDeviceResetDialog(message = message, phoneNumber = phoneNumber!!)
            } else {
                // For QR code login with a non-empty first credential, the OTP is requested with
                // that credential and the method returns at once.
                if (viewModel.isQrCodeLogin() &&
                    viewModel.loginCredentialsLiveData.value?.first!!.isNotEmpty()
                ) {
                    viewModel.requestOtpForReset(viewModel.loginCredentialsLiveData.value!!.first)
                    return
                }
                viewModel.requestOtpForReset(viewModel.loginCredentialsLiveData.value?.first!!)
            }
        } else {
            // WAIT_FOR_VERIFY and REJECTED only navigate. The rejected screen receives this whole
            // response as its argument.
            when (it.statusType) {
                TrustedDeviceStatusType.WAIT_FOR_VERIFY -> {
                    findNavController().navigate(R.id.actionSignInNewDeviceMethodFragmentToStateFragment)
                }

                TrustedDeviceStatusType.REJECTED -> {
                    findNavController().navigate(
                        SignInNewDeviceMethodFragmentDirections.actionToSignInTrustedVideoRejected(it)
                    )
                }

                else -> {
                    // Comparing with true makes a null limit flag count as false.
                    if (it.userHasMaximumTrustedDevice == true) {
                        viewModel.fetchTrustedDevices()
                        // An observer is registered each time this status arrives with the
                        // limit reached; the previous one is removed first so only one remains.
                        viewModel.trustedDevices.removeObservers(viewLifecycleOwner)
                        viewModel.trustedDevices.observe(viewLifecycleOwner) { list ->
                            navigateToHomeFromList(list)
                        }
                    } else {
                        if ((viewModel.signUpResponseLiveData.value as SignUpResposeModel?)?.resetPhoneNumberRequired!!) {
                            val message = getString(R.string.resetPhoneNumberMessage)
                            val phoneNumber =
                                (viewModel.signUpResponseLiveData.value as SignUpResposeModel?)?.securePhoneNumber
                            showDeviceResetDialog(message = message, phoneNumber = phoneNumber!!)
                        } else {
                            if (viewModel.isQrCodeLogin() &&
                                viewModel.loginCredentialsLiveData.value?.first!!.isNotEmpty()
                            ) {
                                viewModel.requestOtpForReset(viewModel.loginCredentialsLiveData.value?.first!!)
                            } else {
                                viewModel.requestOtpForReset(viewModel.loginCredentialsLiveData.value?.first!!)
                            }
                            // Removing earlier observers first means repeated statuses leave a
                            // single observer. That observer moves to phone verification once a
                            // trusted device result is posted.
                            viewModel.trustedDeviceLiveData.removeObservers(viewLifecycleOwner)
                            viewModel.trustedDeviceLiveData.observe(viewLifecycleOwner,
                                ::navigateToSecurePhoneNumber)
                        }
                    }
                }
            }
        }
    }

}
