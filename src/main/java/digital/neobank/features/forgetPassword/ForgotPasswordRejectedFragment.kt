/*
 * Lists the review comments behind a rejected password-recovery request and offers a retry. The
 * comments arrive as a JSON array in the navigation arguments, are decoded into reviewComments and
 * handed to an OpenAccountMapper adapter. The secondary button repeats requestForgetPassword and,
 * once a non-null result arrives, starts the countdown and moves to the verification screen. The
 * primary button, handleRightClick and the back key all finish the activity.
 */
package digital.neobank.features.forgetPassword

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ScrollListBinding4
import digital.neobank.core.extentions.queryTelephonyInfo
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.util.fromJson
import digital.neobank.features.openAccount.OpenAccountMapper
import digital.neobank.platform.BaseFragment

class ForgotPasswordRejectedFragment :
    BaseFragment<ForgetPasswordViewModel, ScrollListBinding4>() {

    private var leftIcon = 0

    private val rightIcon = R.drawable.forgot_password_icon

    override fun getLeftIconRes(): Int {
        return leftIcon
    }

    override fun getRightIconRes(): Int {
        return rightIcon
    }

    override fun handleLeftClick() {}

    /**
     * Set only from the arguments in onViewCreated, so the fragment must be opened with a
     * reviewComment argument; otherwise reading it below fails as uninitialized.
     */
    lateinit var reviewComments: List<String>

    override fun inflateBinding(): ScrollListBinding4 {
        return ScrollListBinding4.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(resources.getString(R.string.forgotPasswordRejectedTitle), Gravity.RIGHT)

        installKeyListener(view)

        arguments?.let {
            val args = ForgotPasswordRejectedFragmentArgs.fromBundle(it)
            val commentsJson = args.reviewComment!!
            // The JSON is decoded as a raw List and cast unchecked, so each element is assumed to
            // be a String.
            reviewComments =
                fromJson(
                    commentsJson,
                    List::class.java
                ) as List<String>
        }

        var reviewCommentsStringBuilder = ""
        reviewComments.forEach {
            reviewCommentsStringBuilder += "•\t${it}\n"
        }

        setupReviewList(reviewComments)

        binding.secondaryButton.setOnDebouncedClickListener { sendRetryRequest() }
        binding.primaryButton.setOnDebouncedClickListener { cancelRequest() }
    }

    override fun handleRightClick() {

        activity?.finish()
    }

    private fun installKeyListener(view: View) {
        // The root view must be focusable in touch mode and hold focus to receive key events at
        // all.
        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.setOnKeyListener { v, keyCode, event -> handleKeyEvent(v, keyCode, event) }
    }

    private fun handleKeyEvent(v: View, keyCode: Int, event: KeyEvent): Boolean {
        // Back finishes the whole activity instead of popping this screen and returns true to
        // consume the key; other keys return false and go on to default handling.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            requireActivity().finish()
            true
        } else
            false
    }

    private fun setupReviewList(reviewComments: List<String>) {
        val adapter = OpenAccountMapper()
        binding.itemsList.layoutManager = LinearLayoutManager(activity)
        binding.itemsList.adapter = adapter
        // Nested scrolling is turned off so the list does not scroll separately inside its parent.
        binding.itemsList.isNestedScrollingEnabled = false
        adapter.setComments(reviewComments)
    }

    private fun cancelRequest() {
        requireActivity().finish()
    }

    private fun sendRetryRequest() {
        viewModel.requestForgetPassword(
            viewModel.nationalCode ?: "",
            digital.neobank.core.util.DeviceUtils.getDeviceType(requireActivity()),
            queryTelephonyInfo(requireActivity(), "getCarrierName", 0) ?: "",
            digital.neobank.core.util.DeviceUtils.getAndroidId(requireActivity())
        )
        // Null results are ignored, so navigation waits for an actual response.
        viewModel.requestResultLiveData.observe(
            viewLifecycleOwner,
            Observer { it?.let(::navigateToVerify) }
        )
    }

    private fun navigateToVerify(result: RequestForgotPasswordResult) {
        result.expireInSeconds?.let { expireSeconds ->
            viewModel.setTimerValue(expireSeconds.toInt())
            viewModel.startCountdown(expireSeconds.toInt())
        }
        findNavController()
            .navigate(R.id.actionForgotPasswordRejectedFragmentToForgotPassVerifyScreen)
    }
}
