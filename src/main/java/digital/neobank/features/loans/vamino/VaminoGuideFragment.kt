/*
 * Shows a static Vamino guide: a toolbar, a subtitle, a three-item requirement list and a footer
 * that opens a help link. Clicks on list items pass through onCodeAction to handleCodeAction,
 * which does nothing. The right toolbar icon first runs the base handling, then pops the back
 * stack.
 */
package digital.neobank.features.loans.vamino

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.ScrollRecyclerBinding2
import digital.neobank.R
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setupOptionList
import digital.neobank.features.loans.installmentLoan.InstallmentLoanViewModel
import digital.neobank.platform.BaseFragment

class VaminoGuideFragment : BaseFragment<InstallmentLoanViewModel, ScrollRecyclerBinding2>() {

    private var leftIconResId = 0

    override fun inflateBinding() = ScrollRecyclerBinding2.inflate(layoutInflater)

    override fun getLeftIconRes(): Int = leftIconResId

    override fun getRightIconRes(): Int = R.drawable.ic_vamino_guide_toolbar

    /**
     * Left empty without calling super, unlike VaminoFollowLoansFragment, so the left toolbar
     * click does nothing here.
     */
    override fun handleLeftClick() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.vamino_guide_title),Gravity.RIGHT,R.color.vamino_screen_background)
        binding.subtitleText.text = getString(R.string.vamino_guide_requirement_3)
        // onCodeAction leads to handleCodeAction, which ignores the click, so list items are
        // display only.
        binding.recyclerView.setupOptionList(arrayOf(getString(R.string.vamino_guide_requirement_1),
            getString(R.string.vamino_guide_requirement_2),
            getString(R.string.vamino_guide_requirement_3)), true, false, onItemClick = { onCodeAction(it) })

        // The footer click opens the help link (onHelpClicked).
        binding.footerText.setOnDebouncedClickListener(action = { onHelpClicked(this) })
    }

    override fun handleRightClick() {
        super.handleRightClick()
        // Popping the back stack returns to the screen that opened the guide.
        findNavController().popBackStack()
    }

    companion object {
        @JvmStatic
        internal fun handleCodeAction(it: Int) {
            // Requirement items are informational; clicks do nothing
        }

        @JvmStatic
        internal fun onCodeAction(it: Int) {
            // Forwards the Int from the list click unchanged.
            handleCodeAction(it)
        }

        @JvmStatic
        internal fun onHelpClicked(fragment: VaminoGuideFragment) {
            fragment.showHelpToast()
        }
    }

    private fun showHelpToast() {
        // When the fragment is detached, activity is null and nothing opens.
        activity?.openLink(getString(R.string.vamino_help_link))
    }
}
