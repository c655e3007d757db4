/*
 * Lists the vamino loan conditions and lets the user confirm them. Tapping a condition opens the
 * link HighlightLinks gives for its position, and the footer opens the help link. The action
 * button either returns to the preferences screen or fetches the chosen loan type's details and
 * moves to product selection once products arrive. When hosted by MainActivity, the bottom
 * navigation is hidden unless the current back stack destination is the preferences fragment.
 */
package digital.neobank.features.loans.vamino

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.ScreenListBinding
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setupOptionList as setupItems
import digital.neobank.features.advanceMoney.GetUserProductsGeneralInfoByLoanTypeResponse
import digital.neobank.features.loans.installmentLoan.HighlightLinks
import digital.neobank.features.loans.installmentLoan.InstallmentLoanViewModel
import digital.neobank.features.mainPage.MainActivity
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import digital.neobank.R

class VaminoConditionsFragment : BaseFragment<InstallmentLoanViewModel, ScreenListBinding>() {

    override fun getLeftIconRes(): Int = layoutId

    override fun getRightIconRes(): Int = R.drawable.toolbarRightIcon

    private var layoutId: Int = 0

    override fun inflateBinding(): ScreenListBinding {
        return ScreenListBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup toolbar
        setToolbar(getString(R.string.terms_and_conditions), Gravity.RIGHT, R.color.gray300)

        // Observe events
        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) { }

        // Inside onViewCreated the current entry is normally this screen's own; a null entry also
        // hides the bottom navigation, and the safe cast does nothing for hosts that are not
        // MainActivity.
        val navBackStackEntry = findNavController().currentBackStackEntry
        val currentDestination = navBackStackEntry?.destination

        // The bottom navigation stays visible only when opened on top of the preferences fragment
        if (currentDestination == null || currentDestination.id != R.id.preferencesFragment) {
            (activity as? MainActivity)?.setBottomNavVisible(false)
        }

        // Five conditions in this fixed order; the clicked position, 0 to 4, selects the highlight
        // link, so reordering the array changes which link each row opens.
        binding.recyclerView.setupItems(
            arrayOf(
                getString(R.string.vaminoRequirementFirst),
                getString(R.string.vaminoRequirementSecond),
                getString(R.string.loanRequirementCommon),
                getString(R.string.vaminoRequirementFourth),
                getString(R.string.vaminoRequirementFifth)
            ),
            true,
            false,
            onItemClick = { position ->
                openHighlightLink(position)
            }
        )

        // Setup click listeners
        binding.footer.setOnDebouncedClickListener { showHelpText() }
        binding.actionButton.setOnDebouncedClickListener { handleConfirm() }
    }

    private fun openHighlightLink(linkPosition: Int) {
        activity?.let {
            it.openLink(HighlightLinks.getLinkUrl(linkPosition))
        }
    }

    private fun showHelpText() {
        activity?.let {
            it.openLink(getString(R.string.vaminoHelpLink))
        }
    }

    override fun handleRightClick() {}

    /**
     * Unlike onViewCreated, this checks the previous back stack entry: when the preferences
     * fragment lies directly underneath, confirming only pops back to it.
     */
    private fun handleConfirm() {
        // Check if we came from preferences fragment
        val navController = findNavController()
        val navBackStackEntry = navController.previousBackStackEntry
        val currentDestination = navBackStackEntry?.destination

        val id = currentDestination?.id
        if (id == R.id.preferencesFragment) {
            navController.popBackStack()
        } else {
            // Fetch the selected loan type's details and continue to product selection
            viewModel.fetchLoanTypeDetails(
                viewModel.loanTypeResultLiveData.value?.id ?: "")
            viewModel.productsLiveData.observe(viewLifecycleOwner) { result ->
                navigateToProductSelection(result)
            }
        }
    }

    /**
     * Opens product selection through the generated action with no arguments, going through
     * navigateSafely.
     */
    private fun navigateToProductSelection(selectedType: GetUserProductsGeneralInfoByLoanTypeResponse) {
        findNavController().navigateSafely(
            VaminoSelectDirections.createAction())
    }

    fun onBackPressed() {
        findNavController().navigateUp()
    }
}
