/*
 * Shows a waiting screen while a loan product's assessment is polled, and moves away when it is
 * rejected. onViewCreated reads the product id and message from the activity intent. It then
 * starts an InquiryCountdownTimer that asks the view model for the assessment on later ticks, and
 * it observes the assessment LiveData. Each result goes through onInquiryResult to
 * navigateByStatus, which writes the message back to the intent and, on REJECTED, navigates and
 * cancels the timer.
 */
package digital.neobank.features.advanceMoney

import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.Navigation
import app.ui.binding.ScrollResultBinding
import digital.neobank.platform.BaseFragment
import digital.neobank.R

class WaitingForInquiryFragment : BaseFragment<AdvanceMoneyViewModel, ScrollResultBinding>() {

    // Polls the assessment during the countdown, then swaps the animations when it ends.
    class InquiryCountdownTimer(
        private val loanProductId: Long,
        private val fragment: WaitingForInquiryFragment,
    ) : CountDownTimer(12000, 5000) {
        /**
         * CountDownTimer(12000, 5000) ticks at about 12000, 7000 and 2000 ms left. The check skips
         * the first tick, so the assessment is requested twice, near 5 s and 10 s.
         */
        override fun onTick(millisUntilFinished: Long) {
            if (millisUntilFinished < 8000) {
                getViewModel(fragment).loadAssessment(loanProductId, false)
            }
        }

        override fun onFinish() {
            // The timer can outlive the fragment's attachment, so the view changes are skipped
            // once it is no longer added.
            if (fragment.isAdded) {
                getBinding(fragment).apply {
                    animation.clearAnimation()
                    animation.visibility = View.INVISIBLE
                    secondAnimation.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.inquiry_loan), Gravity.RIGHT, R.color.color_white)

        // A missing extra yields product id 0.
        val loanProductId =
            requireActivity().intent.getLongExtra("EXTRA_LOAN_PRODUCT_ID", 0)
        val message =
            requireActivity().intent.getStringExtra("EXTRA_LOAN_MESSAGE")

        message?.let {
            binding.descriptionText.text = it
        }

        val baseTimer = InquiryCountdownTimer(loanProductId, this)
        baseTimer.start()
        // Cancelling when the view is destroyed stops further polling and any later onFinish.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                baseTimer.cancel()
            }
        })

        viewModel.getAssessment().observe(viewLifecycleOwner) { assessmentResult ->
            onInquiryResult(this, baseTimer, assessmentResult)
        }

        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                activity?.finish()
            }
        }

        // The callback is added only when the activity is not the task root; otherwise, back
        // presses go to other handlers.
        activity?.takeIf { !it.isTaskRoot }?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            onBackPressedCallback
        )
    }

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.close_cross_icon

    override fun inflateBinding(): ScrollResultBinding =
        ScrollResultBinding.inflate(layoutInflater)

    override fun handleRightClick() {
        activity?.finish()
    }

    companion object {

        private fun onInquiryResult(
            self: WaitingForInquiryFragment,
            baseTimer: InquiryCountdownTimer,
            assessmentResult: AssessmentOnProductResponseDto
        ) {
            navigateByStatus(self, baseTimer, assessmentResult)
        }

        private fun getBinding(self: WaitingForInquiryFragment) = self.binding

        private fun getViewModel(self: WaitingForInquiryFragment) = self.viewModel

        private fun navigateByStatus(
            self: WaitingForInquiryFragment,
            baseTimer: InquiryCountdownTimer,
            assessmentResult: AssessmentOnProductResponseDto
        ) {
            // Stores the latest message under the key that onViewCreated reads. The !! throws if
            // the fragment has no activity.
            self.activity?.intent!!.putExtra("EXTRA_LOAN_MESSAGE", assessmentResult.message)
            when (assessmentResult.statusType) {

                // Cancelling stops further polling once the assessment is rejected. Any other
                // status does nothing here, so polling goes on until the timer finishes.
                StatusType.REJECTED -> {
                    val action =
                        AdvanceMoneyNavigationActions.toAdvanceMoneyDetails()
                    Navigation.findNavController(self.requireView()).navigate(action)
                    baseTimer.cancel()
                }
                else -> {

                }
            }
        }
    }
}
