package digital.neobank.features.forgetPassword

import digital.neobank.R

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import binding.ScrollListBinding
import digital.neobank.core.extentions.queryTelephonyInfo
import digital.neobank.core.extentions.setDebouncedClick
import digital.neobank.core.util.CoreUiHelpers
import digital.neobank.features.openAccount.OpenAccountMapper
import digital.neobank.platform.BaseFragment

class ForgotPasswordRejectedFragment :
    BaseFragment<ForgetPasswordViewModel, ScrollListBinding>() {

    /**
     * Zero is passed as the left icon resource id.
     */
    private var leftIcon = 0

    private val rightIcon = R.drawable.forgot_password_icon

    override fun getLeftIconRes(): Int {
        return leftIcon
    }

    override fun getRightIconRes(): Int {
        return rightIcon
    }

    /**
     * Left to do nothing, so the toolbar's left action does nothing on this screen.
     */
    override fun handleLeftClick() {}

    lateinit var reviewComments: List<String>

    override fun inflateBinding(): ScrollListBinding {
        return ScrollListBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(resources.getString(R.string.forgotPasswordRejectedTitle), 5)

        installKeyListener(view)

        // With no arguments reviewComments is never set, and the lateinit access below would
        // throw.
        arguments?.let {
            val args = ForgotPasswordRejectedFragmentArgs.fromBundle(it)
            // reviewComment must be present; the !! throws on a null value.
            val commentsJson = args.reviewComment!!
            // The JSON is parsed as a raw List and cast without checking, so any element that is
            // not a string fails only when it is used.
            reviewComments =
                CoreUiHelpers.fromJson(
                    commentsJson,
                    List::class.java
                ) as List<String>
        }

        // This built text is never read; the list below shows the comments instead.
        var reviewCommentsStringBuilder = ""
        reviewComments.forEach {
            reviewCommentsStringBuilder += "•\t${it}\n"
        }

        setupReviewList(reviewComments)

        binding.btnRetry.setDebouncedClick { sendRetryRequest() }
        binding.btnCancel.setDebouncedClick { cancelRequest() }
    }

    override fun onContentReady() {

        activity?.finish()
    }

    private fun installKeyListener(view: View) {
        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.setOnKeyListener { v, keyCode, event -> handleKeyEvent(v, keyCode, event) }
    }

    /**
     * Back closes the whole activity instead of going to the previous screen.
     */
    private fun handleKeyEvent(v: View, keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            requireActivity().finish()
            true
        } else
            false
    }

    private fun setupReviewList(reviewComments: List<String>) {
        val adapter = OpenAccountMapper()
        binding.list.layoutManager = LinearLayoutManager(activity)
        binding.list.adapter = adapter
        binding.list.isNestedScrollingEnabled = false
        adapter.submitList(reviewComments)
    }

    private fun cancelRequest() {
        requireActivity().finish()
    }

    private fun sendRetryRequest() {
        viewModel.retryForgotPassword(
            viewModel.getNationalCode() ?: "",
            digital.neobank.core.util.DeviceUtils.getDeviceType(requireActivity()),
            queryTelephonyInfo(requireActivity(), "getCarrierName", 0) ?: "",
            digital.neobank.core.util.DeviceUtils.getAndroidId(requireActivity())
        )
        // A new observer is added on each retry tap without removing the last one, so it may
        // navigate more than once.
        viewModel.requestResultLiveData.observe(
            viewLifecycleOwner,
            Observer(::navigateToVerify)
        )
    }

    /**
     * Same countdown handling as the phone change path: a timer is started only when an expiry is
     * given.
     */
    private fun navigateToVerify(result: RequestForgotPasswordResult) {
        result.expireInSeconds?.let { expireSeconds ->
            viewModel.setExpireInSeconds(expireSeconds.toInt())
            viewModel.startCountdown(expireSeconds.toInt())
        }
        findNavController()
            .navigate(ForgotPasswordDirections.actionForgotPasswordRejectedFragmentToForgotPassVerifyScreen())
    }
}
