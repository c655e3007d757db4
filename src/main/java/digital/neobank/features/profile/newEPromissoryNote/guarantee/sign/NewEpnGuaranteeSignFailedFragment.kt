/*
 * Offers a retry or an exit after a guarantee signing has failed. Back press, the right toolbar
 * icon and the primary button all lead to navigateToRetry, which pops the stack down to
 * newEpnGuaranteeTransactionPinFragment. The secondary button pops only this screen.
 */
package digital.neobank.features.profile.newEPromissoryNote.guarantee.sign

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.features.profile.newEPromissoryNote.EPromissoryNoteAdapter
import digital.neobank.features.profile.newEPromissoryNote.EpnPromissoryNoteViewModel
import digital.neobank.platform.BaseFragment
import app.ui.binding.AnimatedButtonsBinding

class NewEpnGuaranteeSignFailedFragment : BaseFragment<EpnPromissoryNoteViewModel, AnimatedButtonsBinding>() {

    lateinit var adapter: EPromissoryNoteAdapter
    private val toolbarTitleId = 0

    override fun getLeftIconRes(): Int = toolbarTitleId

    override fun getRightIconRes(): Int = R.drawable.toolbar_right_icon

    override fun inflateBinding(): AnimatedButtonsBinding =
        AnimatedButtonsBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = EPromissoryNoteAdapter()

        setToolbar(
            getString(R.string.epn_certificate_fail_with_options),
            Gravity.RIGHT,
            R.color.resColorPreviousIcon
        )

        registerBackPressCallback {
            navigateBackToRetry()
        }

        with(binding) {
            primaryButton.setOnDebouncedClickListener { navigateToRetryScreen() }
            // The try-again button pops this screen rather than returning to the signing step.
            secondaryButton.setOnDebouncedClickListener { popToStart() }
        }
    }

    override fun handleRightClick() {
        navigateToRetry()
    }

    private fun navigateBackToRetry() {
        navigateToRetry()
    }

    private fun navigateToRetryScreen() {
        navigateToRetry()
    }

    private fun popToStart() {
        // Removes just the top destination, so the user lands on whatever screen opened this one.
        findNavController().popBackStack()
    }

    private fun navigateToRetry() {
        // With inclusive set to false, the PIN fragment stays on the stack as the visible screen.
        // If it is not on the stack, the call returns false, which is ignored here, and nothing is
        // popped.
        findNavController().popBackStack(R.id.newEpnGuaranteeTransactionPinFragment, false)
    }
}
