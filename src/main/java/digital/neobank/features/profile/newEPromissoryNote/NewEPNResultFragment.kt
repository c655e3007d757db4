/*
 * Shows the final promissory-note screen with the id passed in its navigation arguments. The
 * primary button, the back press and the right toolbar icon all call finishWithResult. That method
 * reports RESULT_OK only when the view model marks the action completed. The secondary button
 * opens the URL from the same arguments.
 */
package digital.neobank.features.profile.newEPromissoryNote

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.navArgs
import app.ui.binding.ScrollActionsBinding
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.platform.BaseFragment
import digital.neobank.R

class NewEPNResultFragment : BaseFragment<EpnPromissoryNoteViewModel, ScrollActionsBinding>() {

    /**
     * Supplies id, formatted into the info text, and url, opened by the secondary button.
     */
    val navArgs: NewEPNResultFragmentArgs by navArgs()

    override fun inflateBinding(): ScrollActionsBinding {
        return ScrollActionsBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.security_and_authentication_promissory_note), Gravity.RIGHT, R.color.colorToolbarBackground)
        registerBackPressCallback { onBackAction() }
        binding.infoText.text = getString(R.string.prometeh_info, navArgs.id)
        binding.primaryButton.setOnDebouncedClickListener { onConfirmAction() }
        binding.secondaryButton.setOnDebouncedClickListener { openPdfUrl() }
    }


    override fun getRightIconRes(): Int = R.drawable.ic_error_circle

    override fun getLeftIconRes(): Int = 0


    private fun onConfirmAction() {
        finishWithResult()
    }

    private fun onBackAction() {
        finishWithResult()
    }

    override fun handleRightClick() {
        finishWithResult()
    }

    private fun finishWithResult() {
        // Both branches finish the activity; the only difference is whether RESULT_OK is set, so
        // the caller otherwise gets the activity's default result.
        if (viewModel.isActionCompleted) {
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        } else {
            requireActivity().finish()
        }
    }

    private fun openPdfUrl() {
        // Nothing is opened if the fragment is no longer attached to an activity.
        activity?.let { it.openLink(navArgs.url) }
    }
}
