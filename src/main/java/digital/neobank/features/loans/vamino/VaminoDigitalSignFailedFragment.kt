/*
 * Shows a digital signing failure as a single-item list, using the message from the navigation
 * arguments or a fixed fallback text. The retry button, the toolbar's right icon and system back
 * all pop back to the loan guide screen, which stays on the stack so the user can start over.
 */
package digital.neobank.features.loans.vamino

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.AnimatedListBinding2
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.features.loans.installmentLoan.InstallmentLoanViewModel
import digital.neobank.features.profile.newEPromissoryNote.EPromissoryNoteAdapter
import digital.neobank.platform.BaseFragment

class VaminoDigitalSignFailedFragment : BaseFragment<InstallmentLoanViewModel, AnimatedListBinding2>() {

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.toolbar_icon

    override fun inflateBinding(): AnimatedListBinding2 {
        return AnimatedListBinding2.inflate(layoutInflater)
    }

    /**
     * A new adapter is created in each call to onViewCreated. Reading this field before the first
     * call throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: EPromissoryNoteAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = EPromissoryNoteAdapter()

        setToolbar(getString(R.string.digitalSignFailedTitle), Gravity.RIGHT, R.color.toolbarColor)

        binding.itemList.adapter = adapter
        binding.itemList.overScrollMode = View.OVER_SCROLL_NEVER
        // A vertical, non-reversed list.
        binding.itemList.layoutManager = LinearLayoutManager(
            binding.itemList.context,
            LinearLayoutManager.VERTICAL,
            false
        )

        // System back goes through the same handler as the toolbar icon.
        registerBackPressCallback {
            handleRightClick()
        }

        // This is null when the fragment has no arguments bundle, and the fallback text is then
        // shown.
        val args: VaminoDigitalSignFailedFragmentArgs? = arguments?.let {
            VaminoDigitalSignFailedFragmentArgs.fromBundle(it)
        }

        binding.retryButton.setOnDebouncedClickListener {
            navigateBack()
        }

        val message = args?.message
        val messages = arrayListOf<String>()
        // The built-in fallback text is used when the arguments carry no message.
        messages.add(
            message
                ?: "\u0627\u0645\u0636\u0627\u06cc \u062f\u06cc\u062c\u06cc\u062a\u0627\u0644 \u0642\u0631\u0627\u0631\u062f\u0627\u062f \u0634\u0645\u0627 \u0628\u0627 \u062e\u0637\u0627 \u0645\u0648\u0627\u062c\u0647 \u0634\u062f. \u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f."
        )

        // The adapter always receives exactly one item.
        adapter.submitItems(messages)

    }

    override fun handleRightClick() {
        navigateBack()
    }

    private fun navigateBack() {
        // With inclusive set to false, the guide screen stays on the stack and is shown again.
        findNavController().popBackStack(R.id.vaminoGuideFragment, false)
    }
}
