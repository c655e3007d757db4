/*
 * Starts the credit-score confirmation request when the view is created, plays a loading
 * animation, and routes to the success, failed or waiting screen depending on what comes back.
 * Results arrive through view-model LiveData: confirmedIcsReport drives routing by status,
 * serverError drives routing by error code or an error dialog, and failureMessage goes to the base
 * exception handling. If the animation finishes first, the screen moves to the waiting screen on
 * its own. Back and right-icon presses do nothing until the animation end sets backEnabled to
 * false.
 */
package digital.neobank.features.profile.iranianCreditScore

import android.animation.Animator
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.FragmentIcsStatusBgDetailBinding
import digital.neobank.databinding.LottieMessageBinding
import digital.neobank.R
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.setOnDebouncedClickListener as setOnSafeClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.GeneralServerError
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import digital.neobank.navigation.FlowType2

class IranianCreditScoreInquiryFragment() :
    BaseFragment<IranianCreditScoreViewModel, LottieMessageBinding>() {

    /**
     * Holds the dialog created most recently so its button callbacks can dismiss it; each
     * showConfirmationDialog call replaces it.
     */
    var optionalDialog: AlertDialog? = null

    private var toolbarRes = 0
    /**
     * While true, handleBack and handleRightClick ignore presses; only the animation-end listener
     * sets it to false.
     */
    var backEnabled = true

    override fun getLeftIconRes(): Int {
        return toolbarRes
    }

    override fun handleLeftClick() {
        super.handleLeftClick()
    }

    override fun getRightIconRes(): Int {
        return R.drawable.ic_credit_score
    }

    private fun navigateToSuccess() {
        findNavController().navigateSafely(
            IranianCreditScoreInquiryFragmentDirections.actionIranianCreditScoreInquiryFragmentToIranianCreditScoreSuccessFragment()
        )
    }

    /////////////////////////////////////////////////////////////////////////
    //////////////////////////////// observers  /////////////////////////////
    /////////////////////////////////////////////////////////////////////////

    private fun observeInquiryLiveData() {
        // LiveData hands its latest value to a new observer, so an error left over from an earlier
        // inquiry would route the screen at once without this reset.
        viewModel.serverError.value = null
        viewModel.serverError.observe(viewLifecycleOwner, ::handleInquiryError)
    }

    private fun handleInquiryError(error: GeneralServerError?) {
        // Null is skipped, which also covers the reset value set just before observing.
        if (error == null) return

        binding.animationView.cancelAnimation()

        // Codes 4105 and 4106 go to the failed screen, and 4107, 4108, 4102 and 4104 go to the
        // waiting screen. Any other code, for example "5000", shows the error dialog with the
        // server message, or an empty caption when the message is null.
        when (error.code) {
            "4105", "4106" -> {
                findNavController().navigateSafely(
                    IranianCreditScoreInquiryFragmentDirections.actionIranianCreditScoreInquiryFragmentToIranianCreditScoreFailedFragment()
                )
            }

            "4107", "4108", "4102", "4104" -> {
                findNavController().navigateSafely(
                    IranianCreditScoreInquiryFragmentDirections.actionIranianCreditScoreInquiryFragmentToIranianCreditScoreWaitingForInquiryFragment()
                )
            }

            else -> {
                showConfirmationDialog(
                    detailText = getString(R.string.inquiry_error_title),
                    message = error.message.orEmpty(),
                    confirmText = getString(R.string.inquiry_error_confirm),
                    cancelText = requireActivity().getString(R.string.cancel),
                    iconResId = R.drawable.ic_inquiry_error,
                    isCancelable = false,
                    onConfirmClick = {
                        optionalDialog?.dismiss()
                        findNavController().popBackStack(
                            R.id.creditScoreInquiryRoot,
                            true
                        )
                    },
                    titleColorResId = R.color.inquiry_error_confirm_text,
                    onDismissClick = {
                        optionalDialog?.dismiss()
                    }
                )
            }
        }
    }

    /**
     * Inflates the status-detail layout into an AlertDialog, fills in the texts, icon and confirm
     * color, stores the dialog in optionalDialog and shows it. The cancel button is hidden, so the
     * confirm button is the only visible way to act on it.
     */
    private fun showConfirmationDialog(
        @DrawableRes iconResId: Int = 0,
        detailText: String,
        message: String,
        confirmText: String,
        cancelText: String,
        @ColorRes titleColorResId: Int,
        isCancelable: Boolean = true,
        onDismissClick: () -> Unit,
        onConfirmClick: () -> Unit
    ) {
        val dialogBinding = FragmentIcsStatusBgDetailBinding.inflate(requireActivity().layoutInflater)
        val builder = AlertDialog.Builder(requireActivity(), R.style.OptionalDialog)
        builder.setView(dialogBinding.root)

        dialogBinding.apply {
            this.detailText.text = detailText

            btnOptionalDialogConfirm.setTypeface(btnOptionalDialogConfirm.typeface, Typeface.BOLD)
            btnOptionalDialogConfirm.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    titleColorResId
                )
            )

            // 0 means no icon; the image view then keeps whatever visibility the layout gives it.
            if (iconResId != 0) {
                imgOptionalDialog.setImageResource(iconResId)
                imgOptionalDialog.setVisible(true)
            }

            btnOptionalDialogCancel.setVisible(false)
            btnOptionalDialogConfirm.text = confirmText
            btnOptionalDialogCancel.text = cancelText

            btnOptionalDialogConfirm.setOnSafeClickListener { onConfirmClick() }
            btnOptionalDialogCancel.setOnSafeClickListener { onDismissClick() }

            captionText.text = message
            // With isCancelable false, back presses and outside touches do not close the dialog.
            builder.setCancelable(isCancelable)
            optionalDialog = builder.create()
            if (optionalDialog?.isShowing == false) {
                optionalDialog?.show()
            }
        }
    }

    /**
     * Routes on the confirmed report's status. ACTIVE goes to success whichever flow the host
     * activity reports, and any status not listed leaves the screen as it is.
     */
    private fun handleConfirmResponse(response: ConfirmICSResponseDto) {
        when (response.status) {
            Status.ACTIVE -> {
                // The cast throws if the fragment is hosted by an activity other than
                // IranianCreditScoreActivity.
                if ((requireActivity() as IranianCreditScoreActivity).fromWhere == FlowType2.INSTALLMENTLOANFLOW) {
                    navigateToSuccess()
                } else {
                    navigateToSuccess()
                }
            }

            Status.FAILED -> {
                findNavController().navigateSafely(
                    IranianCreditScoreInquiryFragmentDirections.actionIranianCreditScoreInquiryFragmentToIranianCreditScoreFailedFragment()
                )
            }

            // A confirm response with ONGOING status leads to the waiting screen, the same target as
            // error codes 4107, 4108, 4102 and 4104.
            Status.ONGOING -> {
                findNavController().navigateSafely(
                    IranianCreditScoreInquiryFragmentDirections.actionIranianCreditScoreInquiryFragmentToIranianCreditScoreWaitingForInquiryFragment()
                )
            }

            else -> Unit
        }
    }

    override fun onStart() {
        super.onStart()
        // Removing observers from both owners before observing keeps repeated onStart calls from
        // stacking observers, so each failure is handled once.
        viewModel.failureMessage.removeObservers(this)
        viewModel.failureMessage.removeObservers(viewLifecycleOwner)
        viewModel.failureMessage.observe(viewLifecycleOwner) { showFailure(it!!) }
    }

    private fun showFailure(failure: Failure) {
        handleExceptions(failure, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(
            getString(R.string.iranian_credit_score_inquiry_title),
            Gravity.RIGHT,
            R.color.toolbar_color
        )

        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) { }

        // Back presses are routed through handleBack, which ignores them until backEnabled is
        // false.
        registerBackPressCallback { handleBack() }

        // The request is sent on every view creation, using the PIN held in the view model
        // converted to a string.
        viewModel.confirmScoreReport(viewModel.transactionPin.value.toString())

        binding.animationView.addAnimatorListener(object :
            Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            // Reaching the end without a routed result sends the user to the waiting screen and
            // lets back presses through from then on.
            override fun onAnimationEnd(animation: Animator) {
                backEnabled = false
                findNavController().navigateSafely(
                    IranianCreditScoreInquiryFragmentDirections.actionIranianCreditScoreInquiryFragmentToIranianCreditScoreWaitingForInquiryFragment()
                )
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        // observer

        viewModel.confirmedIcsReport.observe(viewLifecycleOwner) { handleConfirmResponse(it) }

        observeInquiryLiveData()
    }

    private fun handleBack() {
        // Forwards the press to the activity only after the animation has ended; before that,
        // nothing happens.
        if (!backEnabled) {
            activity?.onBackPressed()
        }
    }

    override fun handleRightClick() {
        // Same gate as handleBack, so the right icon acts as a back button only after the
        // animation ends.
        if (!backEnabled) {
            activity?.onBackPressed()
        }
    }

    override fun inflateBinding(): LottieMessageBinding {
        // Inflates the Lottie message layout whose animationView the listener and error handler
        // drive.
        return LottieMessageBinding.inflate(layoutInflater)
    }
}
