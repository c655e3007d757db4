/*
 * Shows a failure screen whose toolbar right icon, back press and primary button all leave through
 * one path that clears the view model's mandate details and pops back to lifeStyleEntry. The
 * secondary button reloads mandate details and leaves the same way once mandateDetails emits.
 */
package digital.neobank.features.lifeStyle

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.DialogMessageBinding
import digital.neobank.R
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.features.profile.newEPromissoryNote.EPromissoryNoteAdapter
import digital.neobank.platform.BaseFragment

class LifeStyleDigitalSignatureFailedFragment : BaseFragment<LifeStyleViewModel, DialogMessageBinding>() {

    /**
     * Never reassigned here, so getLeftIconRes returns 0.
     */
    private var leftIconRes = 0

    lateinit var adapter: EPromissoryNoteAdapter

    override fun handleRightClick() {
        navigateAway()
    }

    override fun getRightIconRes(): Int {
        return R.drawable.ic_toolbar_right
    }

    override fun inflateBinding(): DialogMessageBinding {
        return DialogMessageBinding.inflate(layoutInflater)
    }
    override fun getLeftIconRes(): Int {
        return leftIconRes
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = EPromissoryNoteAdapter()

        setToolbar(
            getString(R.string.digital_signature_failed_title),
            Gravity.RIGHT,
            R.color.toolbar_color
        )

        registerBackPressCallback { navigateAway() }

        binding.primaryButton.setOnDebouncedClickListener { navigateAway() }
        binding.secondaryButton.setOnDebouncedClickListener { loadMandateAndObserve() }

    }
    private fun navigateAway() {
        // Reset before popping; popBackStack with false keeps lifeStyleEntry itself on the stack.
        viewModel.mandateDetails.value = null
        findNavController().popBackStack(R.id.lifeStyleEntry, false)
    }

    // Retries with the current mandate id and leaves once the details arrive
    private fun loadMandateAndObserve() {
        viewModel.apply {
            // With no summary or id, an empty string is passed.
            loadMandateDetails(mandateSummaryLiveData.value?.id?.toString() ?: "")

            // Each tap adds an observer tied to viewLifecycleOwner; an already-set value is
            // delivered at once and triggers the pop.
            mandateDetails.observe(viewLifecycleOwner) { _ ->
                viewModel.mandateDetails.value = null
                findNavController().popBackStack(R.id.lifeStyleEntry, false)
            }
        }
    }
}
