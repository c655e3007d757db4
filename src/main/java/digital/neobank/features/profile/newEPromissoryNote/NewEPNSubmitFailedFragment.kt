/*
 * Shows the result screen after a failed submission and decides how to leave it. The host
 * activity's "VAMINO_NOT_COMPLETED" flag and viewModel.isActionCompleted together choose the close
 * button's label and action. If either is set, the button finishes the activity; otherwise it
 * navigates forward in the graph. Back presses and the toolbar's right icon always finish the
 * activity. RESULT_OK is set only when the action is completed.
 */
package digital.neobank.features.profile.newEPromissoryNote

import digital.neobank.R

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.AnimatedBannerBinding
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.platform.BaseFragment

class NewEPNSubmitFailedFragment :
    BaseFragment<EpnPromissoryNoteViewModel, AnimatedBannerBinding>() {

    override fun handleRightClick() {
        finishWithResult()
    }

    override fun inflateBinding() = AnimatedBannerBinding.inflate(layoutInflater)

    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int = R.drawable.ic_back_gray

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.schema), Gravity.RIGHT, R.color.toolbar_color)

        // The value falls back to false when there is no activity, no intent or no such extra.
        val notCompleted = activity?.intent?.getBooleanExtra("VAMINO_NOT_COMPLETED", false) ?: false

        binding.closeButton.setOnDebouncedClickListener { onConfirmClicked(notCompleted) }

        // The label uses the same condition as onConfirmClicked, so "back" is shown exactly when
        // the click will finish the activity.
        binding.closeButton.text = if (viewModel.isActionCompleted || notCompleted) {
            getString(R.string.back)
        } else {
            getString(R.string.continue_it)
        }
        registerBackPressCallback { onBackClicked() }
    }

    private fun onBackClicked() {
        finishWithResult()
    }

    private fun onConfirmClicked(notCompleted: Boolean) {
        if (viewModel.isActionCompleted || notCompleted) {
            finishWithResult()
        } else {
            navigateToNext()
        }
    }

    /**
     * When the action is not completed, no result is set, so the caller receives the activity's
     * default result.
     */
    private fun finishWithResult() {
        if (viewModel.isActionCompleted) {
            requireActivity().apply {
                setResult(Activity.RESULT_OK)
                finish()
            }
        } else {
            requireActivity().finish()
        }
    }

    private fun navigateToNext() {
        findNavController().navigate(R.id.action_new_epn_submit_failed_next)
    }
}
