/*
 * Forgot-password video capture. Each start stores in the view model whether storage, camera and
 * audio permissions are all held. A true result opens the video picker, which answers in
 * onActivityResult under request code 3456, and the chosen path goes to submitVideo. Once a
 * verification result arrives, the screen moves to the password-state page. The hasObservers
 * guards matter because onStart repeats every time the screen becomes visible again.
 */
package digital.neobank.features.forgetPassword

import digital.neobank.R

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.findNavController
import digital.neobank.databinding.ForgotPasswordVideoGuideBinding
import digital.neobank.core.extentions.hasAudioPermission
import digital.neobank.core.extentions.hasCameraPermission
import digital.neobank.core.extentions.hasStoragePermission
import digital.neobank.core.extentions.setOnSafeClickListener
import digital.neobank.features.mainPage.navigateTo
import digital.neobank.platform.BaseFragment

class ForgotPasswordVideoGuideFragment :
    BaseFragment<BankCardPaymentViewModel, ForgotPasswordVideoGuideBinding>() {

    override fun onStart() {
        super.onStart()

        if (isNavigationBlocked()) {

            //navigate to base page
            view?.findNavController()?.navigateTo(R.id.mainPage)
            return
        }

        // Sets true only if the value is not already true. For example, the first start with every
        // permission held moves the value from null to true and the picker opens. Coming back from
        // the picker, the value is already true, so it is not set again. Any missing permission
        // sets false.
        if (requireActivity().hasStoragePermission() && requireActivity().hasCameraPermission() && requireActivity().hasAudioPermission()) {
            if (viewModel.mediaPermissionsResult().value != true) viewModel.setMediaPermissionsGranted(true)
        } else
            viewModel.setMediaPermissionsGranted(false)

        // This observer is tied to the view lifecycle, so LiveData removes it when the view is
        // destroyed. Then hasObservers turns false and the observer is added again for the new
        // view.
        if (!viewModel.mediaPermissionsResult().hasObservers())
            viewModel.mediaPermissionsResult().observe(viewLifecycleOwner) { granted ->
                if (granted == true) showVideoPicker()
            }

        setOnBackPressedListener {
            onNavigateBack()
        }

        // Observed with the fragment as owner, not the view owner. It is added only once, so
        // observers do not stack on the same LiveData.
        if (!viewModel.videoVerificationResult().hasObservers())
            viewModel.videoVerificationResult().observe(this) { result ->
                navigateToPasswordState(result)
            }

        // The record button gets its click listener only once videoPickerText emits. Until then,
        // tapping it does nothing.
        viewModel.videoPickerText().observe(this) {
            binding.btnRecordVideo.setOnSafeClickListener {
                showVideoPicker()
            }
        }
    }

    private fun navigateToPasswordState(isFaceMatched: Boolean?) {
        // A null result is ignored. Any non-null value, whether true or false, leads to the same
        // password-state screen.
        if (isFaceMatched != null) {
            val action =
                ForgotPasswordVideoGuideFragmentDirections.actionForgotPasswordVideoGuideFragmentToPasswordStateFragment()
            requireView().findNavController().navigate(action)
        }
    }

    override fun getLayoutId() = R.layout.default_layout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(getString(R.string.forgotPasswordTitle), 5)

        binding.tvGuideDescription.text = (getString(R.string.videoGuideText))
    }

    override fun onNavigateBack() {
        requireView().findNavController().popBackStack()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // All four checks must pass. A cancelled pick, another request code, or a missing extra
        // leaves the view model untouched.
        if (requestCode == 3456 && resultCode == RESULT_OK && data != null && data.hasExtra(
                "EXTRA_PICK_FACE_VIDEO_ADDRESS_RESULT"
            )
        ) {
            // The extra can exist but hold null, in which case an empty string is submitted.
            viewModel.submitVideo(
                data.getStringExtra("EXTRA_PICK_FACE_VIDEO_ADDRESS_RESULT") ?: ""
            )
        }
    }

    // the result arrives in onActivityResult with request code 3456
    private fun showVideoPicker() {
        // Falls back to an empty string while videoPickerText has no value. Only video is allowed,
        // not images.
        baseViewModel.showVideoPicker(
            this,
            3456,
            resources.getString(R.string.videoGuideText),
            viewModel.videoPickerText().value
                ?: "",
            isImage = false,
            isVideo = true
        )
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun inflateBinding() = ForgotPasswordVideoGuideBinding.inflate(layoutInflater)

    override fun getMenuId() = 0
}
