/*
 * Shows a buyer's remaining and used credit for one business product type, loading it through
 * DrugStoreViewModel and rendering it whenever buyerLiveData emits. The navigation arguments set
 * the view model's businessTitle and businessProductType, which the later fetches and the receipts
 * deep link then reuse. The buyer is fetched on every onResume and again whenever the activity's
 * liveEvent fires. Taps on the card, the badge and the content area go through companion helpers
 * to open receipts, toggle amount masking or open documents. The masking state lives in
 * viewModel.isTransactionPinSet, so updatePasswordVisibility must run after each change to it.
 */
package digital.neobank.features.drugStore

import digital.neobank.R

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.DetailScreenBinding
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.sendDeepLinkIntent
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.features.mainPage.MainActivity
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.profile.document.drugStore.GetBuyerReceiptsResponseItem
import digital.neobank.features.profile.document.drugStore.GetBuyerResponse
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

class DrugstoreMainFragment : BaseFragment<DrugStoreViewModel, DetailScreenBinding>() {

    override fun getRightIconRes(): Int {
        return R.drawable.toolbar_icon
    }

    override fun getLeftIconRes(): Int {
        return 0
    }

    override fun inflateBinding(): DetailScreenBinding {
        return DetailScreenBinding.inflate(layoutInflater)
    }

    override fun onResume() {
        super.onResume()
        // Refetches on every resume so the amounts refresh when the user comes back from another
        // screen; a missing product type is sent as an empty string.
        viewModel.fetchBuyer(viewModel.businessProductType ?: "")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = arguments?.let { DrugstoreMainFragmentArgs.fromBundle(it) }?.title
        // Only a non-empty argument replaces the stored title, so a title already held by the view
        // model survives a navigation that carries none.
        if (!title.isNullOrEmpty()) viewModel.businessTitle = title
        setToolbar(
            viewModel.businessTitle ?: getString(R.string.drugstoreTitle),
            Gravity.RIGHT,
            R.color.mainToolbarColor
        )
        handleBackPressIfRoot()
        val args = arguments?.let { DrugstoreMainFragmentArgs.fromBundle(it) }?.businessProductType
        // Same rule for the product type; onResume runs after this, so the first fetch already
        // sees the argument's value.
        if (!args.isNullOrEmpty()) viewModel.businessProductType = args

        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) {
            // The Boolean carried by the activity event is not read; any emission simply refetches
            // the buyer for the current product type.
            onProductTypeChanged(this, it)
        }
        binding.headerLayout.visibility = View.VISIBLE
        binding.cardLayout.setDebouncedClickListener(
            action = { onReceiptsClicked(this) }
        )
        // Applies the stored masking state before any data arrives, so the first render already
        // matches it.
        updatePasswordVisibility()


        binding.badgeImage.setDebouncedClickListener(
            action = { onDisableToggled(this) }
        )

        binding.contentLayout.setDebouncedClickListener(
            action = { openDocuments(this) }
        )
        // Each emission overwrites both amounts and the hint text.
        viewModel.buyerLiveData.observe(viewLifecycleOwner) {
            onBuyerLoaded(this, it!!)
        }
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    private fun updatePasswordVisibility() {
        // True shows the amounts as plain text with the visible icon; false masks them with
        // PasswordTransformationMethod and shows the hidden icon.
        if (viewModel.isTransactionPinSet) {
            binding.firstValue.transformationMethod = HideReturnsTransformationMethod.getInstance()
            binding.firstValue.transformationMethod = HideReturnsTransformationMethod.getInstance()

            binding.secondValue.transformationMethod = HideReturnsTransformationMethod.getInstance()
            binding.secondValue.transformationMethod = HideReturnsTransformationMethod.getInstance()

            binding.badgeImage.setImageResource(R.drawable.ic_amount_visible)
        } else {
            binding.firstValue.transformationMethod = PasswordTransformationMethod.getInstance()
            binding.firstValue.transformationMethod = PasswordTransformationMethod.getInstance()

            binding.secondValue.transformationMethod = PasswordTransformationMethod.getInstance()
            binding.secondValue.transformationMethod = PasswordTransformationMethod.getInstance()

            binding.badgeImage.setImageResource(R.drawable.ic_amount_hidden)
        }
    }

    companion object {
        private fun onProductTypeChanged(
            fragment: DrugstoreMainFragment,
            block: Boolean?
        ) {

            fragment.viewModel.fetchBuyer(fragment.viewModel.businessProductType ?: "")
        }

        private fun onReceiptsClicked(fragment: DrugstoreMainFragment) {
            fragment.openReceiptsScreen()
        }

        private fun onBuyerLoaded(fragment: DrugstoreMainFragment, data: GetBuyerResponse) {
            fragment.showCreditInfo(data)
        }

        private fun onDisableToggled(fragment: DrugstoreMainFragment) {
            // Flips the stored flag first and then redraws, because updatePasswordVisibility reads
            // the flag rather than taking it as a parameter.
            fragment.viewModel.setTransactionPinEnabled(!fragment.viewModel.isTransactionPinSet)
            fragment.updatePasswordVisibility()
        }

        private fun openDocuments(fragment: DrugstoreMainFragment) {
            fragment.openDocumentsScreen()
        }
    }

    private fun openReceiptsScreen() {
        try {
            // Without a loaded receipt or buyer, advanceMoneyId is null and productLoanType is an
            // empty string.
            val args = Bundle().apply {
                putString(
                    "advanceMoneyId",
                    (viewModel.receiptItemLiveData.value as GetBuyerReceiptsResponseItem?)?.advanceMoneyId
                )
                putString("title", viewModel.businessTitle)
                putString("businessProductType", viewModel.businessProductType)
                putString(
                    "productLoanType",
                    (viewModel.buyerLiveData.value as GetBuyerResponse?)?.productLoanType ?: ""
                )
            }

            // Opens the receipts destination through a deep link intent into MainActivity instead
            // of this fragment's nav controller.
            requireContext().sendDeepLinkIntent(
                R.navigation.nav_graph,
                R.id.receiptsDestination,
                args,
                MainActivity::class.java
            )
        } catch (exc: Exception) {
            // failures while opening the receipts screen are ignored
        }
    }

    private fun openDocumentsScreen() {
        val action = DrugstoreMainFragmentDirections.actionToDrugstoreDocuments()
        findNavController().navigateSafely(action)
    }

    private fun showCreditInfo(data: GetBuyerResponse) {
        // A null amount sets the text to null, which clears the field.
        binding.firstValue.text = data.totalRemainingCredit?.formatAmount()
        binding.secondValue.text = data.totalUsedCredit?.formatAmount()
        binding.noteText.text = data.hintMessage
    }
}
