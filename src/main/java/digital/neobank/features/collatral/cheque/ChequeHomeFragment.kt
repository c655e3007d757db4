/*
 * Acts as the cheque section's home screen: it records where the user came from, offers a
 * new-cheque request and a shortcut into the electronic-cheque graph, and routes on the product
 * list the view model publishes. Several products lead to a chooser destination. A single product
 * is stored on the view model, products may be fetched for it, and a bankAccounts emission then
 * opens the product details screen. detailsOpened is the guard shared by that observer and the
 * new-cheque button, which clears it. The toolbar right icon and the system back callback share
 * one back-handling routine.
 */
package digital.neobank.features.collatral.cheque

import digital.neobank.R

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.ChequeHomeBinding
import digital.neobank.core.extentions.sendDeepLinkIntent
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.features.collatral.CollateralViewModel
import digital.neobank.features.mainPage.MainActivity
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment

class ChequeHomeFragment : BaseFragment<CollateralViewModel, ChequeHomeBinding>() {

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.ic_toolbar_right

    override fun inflateBinding(): ChequeHomeBinding = ChequeHomeBinding.inflate(layoutInflater)

    /**
     * Set when product details are opened and cleared when a new cheque request starts, so details
     * open at most once per request.
     */
    private var detailsOpened = false

    /**
     * Handles back navigation based on where the user came from.
     * PROFILE/COLLATERAL → main page through a deep link
     * MAIN_PAGE or submitted → restart MainActivity when this is the task root, else finish the activity
     * Otherwise → pop the back stack
     */
    fun handleBackNavigation() {
        // With no arguments fromWhere is null, which is neither PROFILE nor COLLATERAL, so it
        // takes the branch below and pops unless the view model is marked submitted.
        val fromWhere = arguments?.let { ChequeHomeFragmentArgs.fromBundle(it).fromWhere }

        if (fromWhere != "PROFILE" && fromWhere != "COLLATERAL") {
            if (fromWhere != "MAIN_PAGE" && !viewModel.submitted) {
                findNavController().popBackStack()
                return
            }
            // Any exception raised while closing or restarting the activity is caught and
            // discarded.
            try {
                val currentActivity = (this@ChequeHomeFragment.activity)
                if (currentActivity != null && currentActivity.isTaskRoot) {
                    // Only finish affinity if it's the root task
                    ActivityCompat.finishAffinity(requireActivity())
                    startActivity(
                        Intent(this@ChequeHomeFragment.activity, MainActivity::class.java)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                    return
                }
                // If not the root task, just finish this activity
                this@ChequeHomeFragment.activity?.finish()
            } catch (e: Exception) {

            }
            return
        }
        // Reached only for PROFILE or COLLATERAL; a failing deep link is discarded as well.
        try {
            requireContext().sendDeepLinkIntent(
                R.navigation.main_navigation,
                R.id.mainPageDestination,
                null,
                MainActivity::class.java
            )
        } catch (e: Exception) {

        }
    }

    override fun handleRightClick() {
        handleBackNavigation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.cheque_toolbar_title), Gravity.RIGHT, R.color.cheque_home_toolbar_color)

        val incomingBondType = arguments?.let { ChequeHomeFragmentArgs.fromBundle(it).fromWhere }
        // Submitted state wins over the argument: submitted gives MAIN_PAGE, a null or empty
        // argument gives CHEQUE, and otherwise the argument is kept, so fromWhere PROFILE before
        // submission yields PROFILE.
        val bondType = when {
            viewModel.submitted -> "MAIN_PAGE"
            incomingBondType.isNullOrEmpty() -> "CHEQUE"
            else -> incomingBondType
        }
        viewModel.bondType = bondType

        binding.newCheque.setOnDebouncedClickListener {
            guardedClick {
                viewModel.singleCollateral = true
                // Clearing the guard lets the bankAccounts observer open product details again for
                // this new request.
                detailsOpened = false
                viewModel.refreshCollateralStatus()
            }
        }

        registerBackPressCallback {
            handleBackNavigation()
        }

        binding.myChequeContainer.setOnDebouncedClickListener {
            val args = Bundle().apply {
                // After submission the electronic-cheque screens receive MAIN_PAGE as their
                // origin; otherwise fromWhere is null.
                putString("fromWhere", if (viewModel.submitted) "MAIN_PAGE" else null)
            }
            guardedClick {
                val navController = findNavController()
                // The as cast throws if the node is missing or is not a nested graph.
                val graph = navController.graph.findNode(R.id.navElectronicCheque) as NavGraph
                graph.setStartDestination(R.id.electronicChequeFragment)
                // Popping up to electronicChequeFragment inclusively, with single-top launch,
                // keeps at most one copy of that screen on the back stack.
                val navOptions = NavOptions.Builder()
                    .setPopUpTo(R.id.electronicChequeFragment, true)
                    .setLaunchSingleTop(true)
                    .build()
                navController.navigate(
                    graph.id,
                    args,
                    navOptions
                )
            }
        }

        viewModel.productList.observe(viewLifecycleOwner) { products ->
            if (products != null) {
                // More than one product sends the user to a chooser destination instead of a
                // single product's details.
                if (products.size > 1) {
                    findNavController().navigateSafely(ChequeDirections.actionToUntitledDestination())
                } else {
                    // An empty list or a null productType leads nowhere.
                    val productType = products.firstOrNull()?.productType ?: return@observe
                    val toolbarTitle = "${getString(R.string.product_title_prefix)} ${products[0].title}"
                    viewModel.productType = productType
                    // The fetch is skipped only when a guarantee is both required and already
                    // given.
                    if (!viewModel.guaranteeRequired || !viewModel.guaranteed) {
                        viewModel.fetchProducts(
                            productType,
                            sayadIds = arrayListOf("ELECTRONIC_CHEQUE")
                        )
                    }

                    // One observer is kept, and product details are opened once until a new
                    // cheque request is started.
                    viewModel.bankAccounts.removeObservers(viewLifecycleOwner)
                    // Because earlier observers were removed just above, only this one runs; as a
                    // LiveData observer it also receives any value already set, so details may
                    // open even when the fetch above was skipped.
                    viewModel.bankAccounts.observe(viewLifecycleOwner) {
                        if (detailsOpened) return@observe
                        detailsOpened = true
                        ChequeDirections.chequeToProductDetailsAction().setToolbarTitle(toolbarTitle)
                            .let { directions ->
                                findNavController().navigateSafely(directions
                                )
                            }
                    }
                }
            }
        }

    }
}
