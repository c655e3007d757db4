/*
 * Decides where to go once the collateral product list arrives. It refreshes collateral status and
 * observes the product list. More than one product goes to the product-list screen. Exactly one
 * product stores its type and fetches provider products, then observes bankAccounts to move on to
 * the provider-products screen. Each move first pops the current destination, so this fragment
 * does not stay on the back stack.
 */
package digital.neobank.features.collatral

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.Navigation
import app.ui.binding.FrameBinding
import digital.neobank.R
import digital.neobank.platform.BaseFragment

class CollateralEmptyFragment : BaseFragment<CollateralViewModel, FrameBinding>() {

    private var leftIcon: Int = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar("", Gravity.RIGHT, R.color.toolbarColor)
        viewModel.refreshCollateralStatus()
        viewModel.productList.observe(viewLifecycleOwner, ::onProductsChanged)
    }

    /**
     * The response content is ignored; any emission of bankAccounts triggers the navigation.
     */
    private fun onProviderProductsChanged(response: ProviderCollateralProductsResponse) {
        navigateTo(R.id.collateralProviderProductsFragment)
    }

    /**
     * A null or empty list does nothing; a missing productType throws at the !! below.
     */
    private fun onProductsChanged(response: List<GetProductsItemResponse>?) {
        if (!response.isNullOrEmpty()) {
            // Example: two items go to the list screen; exactly one item continues below with
            // response[0].
            if (response.size > 1) {
                navigateTo(R.id.collateralProductsFragment)
            } else {
                val productResponse = response[0]
                val productType = productResponse.productType!!
                viewModel.productType = productType
                // With a model present, its amount, collateral needs, bond type and the sayad ids
                // are sent too. Otherwise only the product type is sent. A null selectedSayadId
                // passes a null advanceMoneyId.
                if (viewModel.model.value != null) {
                    val model = viewModel.model.value
                    if (model != null) {
                        viewModel.fetchProducts(
                            productType = productType,
                            needCollateral = model.amount,
                            advanceMoneyId = viewModel.selectedSayadId?.toLong(),
                            needOneCollateral = model.needOneCollateral,
                            needGuarantoorCollateral = model.needGuaranteedCollateral,
                            bondType = model.bondType,
                            sayadIds = viewModel.sayadIds.value
                        )
                    }
                } else {
                    viewModel.fetchProducts(productType)
                }
                // Each method reference makes a new observer, so clearing first keeps repeated
                // product-list emissions from stacking several bankAccounts observers on the same
                // lifecycle.
                viewModel.bankAccounts.removeObservers(viewLifecycleOwner)
                viewModel.bankAccounts.observe(viewLifecycleOwner, ::onProviderProductsChanged)
            }
        }
    }

    /**
     * The right toolbar icon closes the whole activity rather than going back one screen.
     */
    override fun handleRightClick() {
        requireActivity().finish()
    }

    // Replaces the current destination of the host with the given one.
    private fun navigateTo(id: Int) {
        Navigation.findNavController(requireActivity(), R.id.navHostFragment).navigateUp()
        Navigation.findNavController(requireActivity(), R.id.navHostFragment).navigate(id)
    }

    override fun inflateBinding() = FrameBinding.inflate(layoutInflater)

    override fun getLeftIconRes() = leftIcon

    override fun getRightIconRes() = R.drawable.toolbarRightIcon
}
