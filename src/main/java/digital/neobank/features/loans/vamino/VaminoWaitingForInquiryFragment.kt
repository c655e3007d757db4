/*
 * Shows an animated waiting screen during a loan inquiry; leaving it pops two back-stack entries,
 * removing this screen and the one before it. Both the back-press callback and the right toolbar
 * icon do the double pop. The observer on the host activity's live event hands each value to a
 * handler with an empty body.
 */
package digital.neobank.features.loans.vamino

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.LottieTextBinding2
import digital.neobank.features.loans.installmentLoan.InstallmentLoanViewModel
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

class VaminoWaitingForInquiryFragment :
    BaseFragment<InstallmentLoanViewModel, LottieTextBinding2>() {

    override fun inflateBinding() = LottieTextBinding2.inflate(layoutInflater)

    override fun getRightIconRes(): Int = R.drawable.toolbar_icon
    override fun getLeftIconRes(): Int = flowId
    private var flowId = 0
    override fun handleLeftClick() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.vaminoTitle), side = Gravity.RIGHT, backgroundColor = R.color.toolbarDefaultColor)

        val hostActivity = activity
        // The host must be a BaseActivity, because the cast throws for any other activity.
        val liveEvent = (hostActivity as BaseActivity).liveEvent
        liveEvent.observe(viewLifecycleOwner) { isCompleted -> handleInquiryFlag(isCompleted) }

        registerBackPressCallback { popBackTwice(this) }
    }

    override fun handleRightClick() {
        super.handleRightClick()
        findNavController().popBackStack()
        findNavController().popBackStack()
    }

    companion object {
        private fun handleInquiryFlag(isCompleted: Boolean?) {}

        /**
         * The second pop acts on the back stack left after the first pop, so two destinations are
         * removed.
         */
        private fun popBackTwice(fragment: VaminoWaitingForInquiryFragment) {
            fragment.findNavController().popBackStack()
            fragment.findNavController().popBackStack()
        }
    }
}
