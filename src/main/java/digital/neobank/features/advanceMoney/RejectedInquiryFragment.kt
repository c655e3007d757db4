/*
 * Shows a rejection screen. The toolbar gets a title and a right icon, and the second label shows
 * the loan message from the host activity's intent when one is given. The button calls the
 * activity's back press, while the right icon and the registered back callback both finish the
 * activity directly.
 */
package digital.neobank.features.advanceMoney

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import app.ui.binding.AnimatedPanelBinding2
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.platform.BaseFragment

class RejectedInquiryFragment :
    BaseFragment<AdvanceMoneyViewModel, AnimatedPanelBinding2>() {

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.res_id_de

    override fun inflateBinding(): AnimatedPanelBinding2  =
        AnimatedPanelBinding2.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.Pc0), Gravity.RIGHT)

        binding.button.setOnDebouncedClickListener { this.backPressAction() }
        var message: String? = null
        // Without this extra the label keeps the text its layout gives it, and the local message
        // stays null.
        if (requireActivity().intent.hasExtra("EXTRA_LOAN_MESSAGE")) {
            message =
                requireActivity().intent.getStringExtra("EXTRA_LOAN_MESSAGE")
            binding.secondLabel.text = message

        }
        // System back is routed to finishAction, so it closes the whole host activity through
        // performFinish.
        registerBackPressCallback { finishAction() }
    }
    private fun backPressAction() = performBackPress()

    private fun finishAction() = performFinish()

    override fun handleRightClick() {
        activity?.finish()
    }

    private fun performBackPress() {
        activity?.onBackPressed()
    }

    private fun performFinish() {
        activity?.finish()
    }
}
