/*
 * Shows why a cheque inquiry failed by listing the validation error messages from the last inquiry
 * response held in the shared view model. The list is filled once in onViewCreated from the
 * current value rather than observed, so later responses do not update it. Back returns one
 * screen, while retry pops back to the collateral provider products screen.
 */
package digital.neobank.features.collatral.cheque

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AnimatedListBinding2
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.features.collatral.CollateralViewModel
import digital.neobank.features.collatral.InquiryChequeResponse
import digital.neobank.features.profile.newEPromissoryNote.EPromissoryNoteAdapter
import digital.neobank.platform.BaseFragment

class ChequeInquiryFailedFragment : BaseFragment<CollateralViewModel, AnimatedListBinding2>() {
    /**
     * Never changed from 0; it is passed as the left toolbar icon.
     */
    private var layoutId = 0
    lateinit var adapter: EPromissoryNoteAdapter

    override fun handleRightClick() {
        findNavController().popBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.cheque_toolbar_title), Gravity.RIGHT, R.color.cheque_toolbar_color)

        adapter = EPromissoryNoteAdapter()
        binding.itemList.apply {
            adapter = this@ChequeInquiryFailedFragment.adapter
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
        registerBackPressCallback {
            findNavController().popBackStack()
        }
        binding.retryButton.setOnDebouncedClickListener {
            navigateToChequeList()
        }

        val errorMessages = mutableListOf<String>()
        // A null value or a null error list leaves the list empty, and errors without a message
        // are skipped, so three errors with one missing message show two rows.
        val validationErrors =
            viewModel.getGuarantorList().value as InquiryChequeResponse?
        validationErrors?.validationErrors?.forEach { validationError ->
            validationError.errorMessage?.let { errorMessages.add(it) }
        }
        adapter.submitItems(errorMessages)
    }

    override fun getLeftIconRes(): Int = layoutId

    override fun getRightIconRes(): Int = R.drawable.ic_toolbar_right

    override fun inflateBinding(): AnimatedListBinding2 = AnimatedListBinding2.inflate(layoutInflater)

    private fun navigateToChequeList() {
        // The false argument keeps collateralProviderProductsFragment itself on the stack and
        // removes only the screens above it.
        findNavController().popBackStack(R.id.collateralProviderProductsFragment, false)
    }
}
