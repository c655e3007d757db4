/*
 * Shows a digital signing failure: the message from the navigation arguments appears as one row of
 * a vertical list. Back press, the retry button and the right toolbar button all leave by popping
 * the back stack to the loan request destination.
 */
package digital.neobank.features.loans.installmentLoan.sign

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.AnimatedListBinding2
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.features.loans.installmentLoan.InstallmentLoanViewModel
import digital.neobank.features.loans.vamino.VaminoDigitalSignFailedFragmentArgs
import digital.neobank.features.profile.newEPromissoryNote.EPromissoryNoteAdapter
import digital.neobank.platform.BaseFragment

class InstallmentLoanDigitalSignFailedFragment: BaseFragment<InstallmentLoanViewModel, AnimatedListBinding2>() {
    override fun inflateBinding() =
        AnimatedListBinding2.inflate(layoutInflater)

    private var titleRes = 0

    /**
     * Created at the start of onViewCreated, before the list uses it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: EPromissoryNoteAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = EPromissoryNoteAdapter()
        setToolbar(
            getString(R.string.digitalSignFailedTitle), Gravity.RIGHT, R.color.toolbarBackground
        )
        val errors = binding.itemList
        errors.adapter = adapter
        errors.overScrollMode = View.OVER_SCROLL_NEVER
        errors.layoutManager = LinearLayoutManager(errors.context, LinearLayoutManager.VERTICAL, false)

        registerBackPressCallback {
            navigateAway()
        }

        binding.retryButton.setOnDebouncedClickListener {
            navigateAway()
        }

        val argument =
            arguments?.let { VaminoDigitalSignFailedFragmentArgs.fromBundle(it).message }
        // A missing argument bundle or a null message becomes an empty string, so the list always
        // gets exactly one row.
        adapter.submitItems(
            arrayListOf(argument ?: "")
        )
    }

    override fun handleRightClick() {
        // Unlike the confirmed inquiry screen, super.handleRightClick() is not called here before
        // leaving.
        navigateAway()
    }

    private fun navigateAway() {
        // With inclusive false, the loan request destination is left on top; if it is not on the
        // stack, nothing is popped.
        findNavController().popBackStack(R.id.loanRequestDestination, false)
    }

    override fun getLeftIconRes(): Int = titleRes

    override fun getRightIconRes(): Int = R.drawable.toolbar_right_icon

}
