/*
 * Shows the outcome of the signing flow. It reads draftSignaturePair from the shared view model,
 * puts its first element in the status text (a default string when that is null), and lets the
 * secondary button open the second element as a link. Every exit (back press, the right toolbar
 * icon and the primary button) finishes the hosting activity instead of navigating within the
 * graph.
 */
package digital.neobank.features.profile.newEPromissoryNote.guarantee.sign

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import app.ui.binding.LottieDialogBinding
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.features.profile.newEPromissoryNote.EpnPromissoryNoteViewModel
import digital.neobank.platform.BaseFragment

class NewEpnGuaranteeSignResultFragment : BaseFragment<EpnPromissoryNoteViewModel, LottieDialogBinding>() {

    override fun getLeftIconRes(): Int = navIconId
    override fun getRightIconRes(): Int = titleId

    private var navIconId = 0
    private val titleId = R.drawable.toolbar_right_icon


    override fun inflateBinding() = LottieDialogBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.epnGuaranteeSignResultTitle), Gravity.RIGHT, R.color.toolbarColor)

        // Set up back press callback
        registerBackPressCallback {
            onCloseAction()
        }
        // When draftSignaturePair is null, the status text keeps its layout value and the
        // secondary button gets no click listener.
        viewModel.draftSignaturePair?.let { (rrn, errorLink) ->

            binding.statusText.text = rrn ?: getString(R.string.defaultValueText)

            binding.secondaryButton.setOnDebouncedClickListener {
                showErrorToast(errorLink)
            }
        }

        binding.primaryButton.setOnDebouncedClickListener {
            onContinueAction()
        }
    }

    override fun handleRightClick() {
        // The base handling runs before the activity is finished.
        super.handleRightClick()
        finishActivity()
    }

    private fun showErrorToast(errorLink: String?) {
        // A null link makes the secondary button do nothing. A null activity, as when the fragment
        // is detached, also skips opening the link.
        errorLink?.let { errorLink ->
            activity?.let {
                it.openLink(errorLink)
            }

        }

    }

    private fun onCloseAction() {
        finishActivity()
    }

    private fun onContinueAction() {
        finishActivity()
    }

    private fun finishActivity() {
        requireActivity().finish()
    }
}
