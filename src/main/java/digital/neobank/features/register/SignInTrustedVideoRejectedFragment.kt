/*
 * Shows the screen for a rejected trusted-device video verification: it lists the review comments
 * carried in the navigation argument and offers retry and cancel. Retry asks the view model to
 * sign in again, then subscribes to three LiveData streams. Static companion functions take the
 * fragment as a parameter and turn each response into navigation, a dialog or a further view-model
 * request. Reaching the maximum number of trusted devices leads to the trusted-devices screen.
 * Otherwise the user gets a phone-reset dialog or an OTP request. All observers are bound to
 * viewLifecycleOwner, so they must be registered only while a view exists.
 */
package digital.neobank.features.register

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import digital.neobank.R
import digital.neobank.databinding.DgStandardWithCallUsLinkBinding
import digital.neobank.databinding.SignInTrustedVideoRejectedBinding
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.forgetPassword.ForgotPasswordDirections
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.openAccount.OpenAccountMapper
import digital.neobank.platform.BaseFragment

class SignInTrustedVideoRejectedFragment :
    BaseFragment<RegisterViewModel, SignInTrustedVideoRejectedBinding>() {

    override fun inflateBinding(): SignInTrustedVideoRejectedBinding = SignInTrustedVideoRejectedBinding.inflate(layoutInflater)
    override fun getLeftIconRes(): Int = titleResId
    override fun getRightIconRes(): Int = subtitleResId
    override fun handleLeftClick() {
        // Back handling goes to the activity, so this icon behaves like the system back key.
        activity?.onBackPressed()
    }

    private var titleResId = 0
    private val subtitleResId = R.drawable.ic_details

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(
            requireContext().getString(R.string.string_verification_failed),
            Gravity.RIGHT,
            R.color.color_accent
        )
        // The mapper acts as the RecyclerView adapter, and setComments below fills it with the
        // review comments.
        val videoRejectedAdapter = OpenAccountMapper()
        // This is null when the fragment was opened without arguments, and the comment list then
        // stays empty.
        val precondition = arguments?.let {
            SignInTrustedVideoRejectedFragmentArgs.fromBundle(it).trustedDeviceResult
        }
        binding.itemsList.apply {
            setLayoutManager(LinearLayoutManager(activity))
            adapter = videoRejectedAdapter
            // With nested scrolling off, the list passes scroll gestures to any scrolling parent
            // instead of scrolling on its own.
            isNestedScrollingEnabled = false
        }
        precondition?.let {
            if (it.reviewComments != null)
                // Null entries are dropped before they reach the adapter, and a null comment list
                // leaves the adapter as it is.
                videoRejectedAdapter.setComments(it.reviewComments!!.filterNotNull())
        }
        binding.subtitleText.text = getString(R.string.string_verification_failed_description)
        // Retry starts polling each time it is clicked and replaces this view's earlier observers.
        binding.secondaryButton.setOnDebouncedClickListener {
            onRetryObserved(this@SignInTrustedVideoRejectedFragment)
        }
        binding.primaryButton.setOnDebouncedClickListener {
            // The primary button is the cancel action and only pops this destination.
            onCancelClicked(this@SignInTrustedVideoRejectedFragment)
        }
    }

    /**
     * Left empty, so tapping the details icon on the right does nothing here.
     */
    override fun handleRightClick() {

    }

    private fun observeViewModel() {
        // The sign-in request goes out first, and then each stream is re-subscribed. Removing
        // observers first stops repeated retries from stacking handlers that would navigate
        // several times for one response. LiveData delivers its latest value to a new observer, so
        // a value left from an earlier attempt is handled again straight away.
        viewModel.signInWithIdentification()
        viewModel.lastTrustedDeviceLive.removeObservers(viewLifecycleOwner)
        viewModel.trustedDeviceVerifyLiveData.removeObservers(viewLifecycleOwner)
        viewModel.lastTrustedDeviceLive.observe(viewLifecycleOwner, Observer { response ->
            onLastTrustedDeviceLoaded(this, response)
        })
        viewModel.trustedDeviceVerifyLiveData.observe(viewLifecycleOwner, Observer { response ->
            onVerifyOtpResponse(this, response)
        })
    }

    /**
     * The listeners below refer to dialog before it is created. It is assigned before show(), so
     * by the time a tap can happen it is no longer null.
     */
    private fun showRejectedDialog(securePhoneNumber: String) {
        var dialog: AlertDialog? = null
        val dgBinding = DgStandardWithCallUsLinkBinding.inflate(requireActivity().layoutInflater)
        val builder = AlertDialog.Builder(requireActivity(), R.style.OptionalDialogTheme)
        builder.setView(dgBinding.root)
        dgBinding.apply {
            detailText.text = getString(R.string.vidoe_rejected_detail)
            subtitleText.apply {
                setTypeface(typeface, Typeface.BOLD)
                setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_text_error))
            }

            if (R.drawable.ic_error_1 != 0) {
                iconImage.apply {
                    setImageResource(R.drawable.ic_error_1)
                    setVisible(true)
                }
            }
            subtitleText.text = getString(R.string.reset_phone_number)
            titleText.text = requireActivity().getString(R.string.string_error_title)
            // Tapping the subtitle goes to the phone-number reset screen and then closes the
            // dialog.
            subtitleText.setOnDebouncedClickListener {
                val navController = Navigation.findNavController(requireView())
                navController.navigateSafely(R.id.action_resetPhoneNumber)
                dialog!!.dismiss()
            }
            // Tapping the title only closes the dialog and leaves the user on this screen.
            titleText.setOnDebouncedClickListener { dialog!!.dismiss() }
        }
        dgBinding.captionText.text = getString(R.string.snp_vidoe_rejected_title)
        // Because the dialog cannot be cancelled, back presses and outside taps do not close it,
        // and only the two text taps do.
        builder.setCancelable(false)
        dialog = builder.create()
        dialog.show()
    }

    companion object {
        fun onRequestTrustedDeviceResult(
            fragment: SignInTrustedVideoRejectedFragment,
            result: RequestTrustedDeviceResult
        ) {
            navigateToSignInPhone(fragment, result)
        }

        fun onLastTrustedDeviceLoaded(
            fragment: SignInTrustedVideoRejectedFragment,
            response: GetLastTrustedDeviceResponse
        ) {

            handleLastTrustedDevice(fragment, response)
        }

        private fun navigateToSignInPhone(
            fragment: SignInTrustedVideoRejectedFragment,
            result: RequestTrustedDeviceResult
        ) {
            // Any trusted-device result leads to phone-number verification, passed a null first
            // argument and an empty second argument.
            fragment.findNavController().navigate(
                SignInTrustedVideoRejectedFragmentDirections.actionToVerifyPhoneNumber(null, "")
            )
        }

        private fun handleLastTrustedDevice(
            fragment: SignInTrustedVideoRejectedFragment,
            response: GetLastTrustedDeviceResponse
        ) {
            // Comparing with true sends both false and null into the else branch.
            if (response.userHasMaximumTrustedDevice == true) {
                // The fetch is started before the observer is attached. The list result is then
                // handled by onTrustedDevicesListLoaded.
                fragment.viewModel.fetchTrustedDevices()
                // The observer is replaced on each response that reports the maximum number of
                // devices.
                fragment.viewModel.trustedDevices.removeObservers(fragment.viewLifecycleOwner)
                fragment.viewModel.trustedDevices.observe(
                    fragment.viewLifecycleOwner,
                    Observer { onTrustedDevicesListLoaded(fragment, it) }
                )

            } else {
                // This needs signUpResponseLiveData to hold a response with a non-null
                // resetPhoneNumberRequired, or the !! throws. The same holds for securePhoneNumber
                // when a reset is required. When the value is false, an OTP is requested for the
                // stored national id, or for "" if no sign-in fields are stored.
                if (fragment.viewModel.signUpResponseLiveData.value?.resetPhoneNumberRequired!!)
                    fragment.showRejectedDialog(fragment.viewModel.signUpResponseLiveData.value?.securePhoneNumber!!)
                else
                    fragment.viewModel.requestOtpForReset(
                        fragment.viewModel.signInFieldsLiveData.value?.nationalId ?: ""
                    )
            }
        }

        private fun onTrustedDevicesListLoaded(
            fragment: SignInTrustedVideoRejectedFragment,
            deviceList: List<*>?
        ) {
            // Only a null list is ignored. An empty list still navigates to the trusted-devices
            // screen.
            if (deviceList != null)
                fragment.findNavController()
                    .navigate(R.id.action_toTrustedDevices)
        }

        fun onVerifyOtpResponse(
            fragment: SignInTrustedVideoRejectedFragment,
            response: TrustedDeviceVerifyOtpResponseDto
        ) {
            navigateToForgotPassword(fragment, response)
        }

        private fun navigateToForgotPassword(
            fragment: SignInTrustedVideoRejectedFragment,
            response: TrustedDeviceVerifyOtpResponseDto
        ) {
            // Every OTP verification response, whatever it contains, leads home through the
            // forgot-password graph's action.
            fragment.findNavController().navigate(
                ForgotPasswordDirections.actionToHome()
            )
        }

        fun onRetryObserved(fragment: SignInTrustedVideoRejectedFragment) {
            observeSignInResults(fragment)
        }

        private fun observeSignInResults(fragment: SignInTrustedVideoRejectedFragment) {
            // The sign-in request and the other two subscriptions come first. The trusted-device
            // stream is then re-subscribed in the same replace-first way.
            fragment.observeViewModel()
            fragment.viewModel.trustedDeviceLiveData.removeObservers(fragment.viewLifecycleOwner)
            fragment.viewModel.trustedDeviceLiveData.observe(fragment.viewLifecycleOwner, Observer { result ->
                onRequestTrustedDeviceResult(fragment, result)
            })
        }

        fun onCancelClicked(fragment: SignInTrustedVideoRejectedFragment) {
            navigateBack(fragment)
        }

        private fun navigateBack(fragment: SignInTrustedVideoRejectedFragment) {
            fragment.findNavController().navigateUp()
        }
    }

}
