/*
 * Shows the contract step of creating a direct-debit mandate. It reads the merchant name, logo and
 * property groups from viewModel.mandateDetails and the contract links from
 * viewModel.mandateDigest. Both values are read once in onViewCreated, so later changes are not
 * shown until the view is recreated. Opening a contract stores its URL in the shared
 * viewModel.pdfUrlEvent before navigating to the contract details screen. The continue button is
 * enabled only while the agreement checkbox is checked, and it leads to the transaction PIN
 * screen.
 */
package digital.neobank.features.lifeStyle

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.CompoundButton
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.SelectionListBinding
import digital.neobank.core.extentions.loadUrlImageWithCallback
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setVisible as setVisibleState
import digital.neobank.features.directDebit.CreateMandateDigest
import digital.neobank.features.directDebit.DirectDebitPropertyGroupAdapter
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment

class LifeStyleContractFragment: BaseFragment<LifeStyleViewModel, SelectionListBinding>() {

    private val pageTitleRes = 0

    private val layoutRes = R.drawable.life_style_icon

    override fun inflateBinding() = SelectionListBinding.inflate(layoutInflater)

    /**
     * This is created in onViewCreated before the list is set up, and it must not be used before
     * then.
     */
    lateinit var adapter: DirectDebitPropertyGroupAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(
            getString(R.string.contractTitle),
            Gravity.RIGHT, R.color.contractToolbar
            )

        // This listener is the only thing that enables the continue button, so toggleAgreement
        // goes through it too.
        binding.selectCheckBox.setOnCheckedChangeListener {
            compoundButton, checked -> updateContinueButton(compoundButton, checked)
        }
        // Tapping the title flips the checkbox, which fires the change listener above.
        binding.titleText.setOnDebouncedClickListener { toggleAgreement() }
        binding.actionButton.setOnDebouncedClickListener { navigateToTransactionPin() }


        adapter = DirectDebitPropertyGroupAdapter()
        binding.itemList.apply {
            // The label is needed because inside apply, a plain adapter would mean the
            // RecyclerView's own property.
            adapter = this@LifeStyleContractFragment.adapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
        val mandateDetails = viewModel.mandateDetails.value
        binding.helperText.text = mandateDetails?.merchantName
        // When propertyGroups is null, the adapter keeps whatever groups it already has.
        mandateDetails?.propertyGroups?.let {
            adapter.updateGroups(it)
        }
        val imgUrl = mandateDetails?.merchantLogoUrl
        binding.iconView.loadUrlImageWithCallback(imgUrl)

        val contractDigest = viewModel.mandateDigest.value
        // With no digest, the card gets no click listener and the loan-contract row keeps its
        // layout visibility.
        if (contractDigest != null) {
            binding.cardView.setOnDebouncedClickListener { showContractPdf(contractDigest) }
            // The loan-contract row and its separator show only when loanContractUrl is neither
            // null nor empty.
            binding.contentLayout.setVisibleState(contractDigest?.loanContractUrl.isNullOrEmpty().not())
            binding.separatorThree.setVisibleState(contractDigest?.loanContractUrl.isNullOrEmpty().not())
            binding.contentLayout.setOnDebouncedClickListener { showLoanContractPdf(contractDigest) }
        }
    }

    private fun updateContinueButton(compoundButton: CompoundButton, checked: Boolean) {
        // In this listener, checked and isChecked agree, so the button simply follows the checkbox
        // state.
        binding.actionButton.setEnabledSelected(checked && binding.selectCheckBox.isChecked)
    }

    override fun getLeftIconRes() = pageTitleRes

    override fun getRightIconRes() = layoutRes

    override fun handleRightClick() {
        // The right toolbar icon works like a back press.
        activity?.onBackPressed()
    }

    private fun toggleAgreement() {
        binding.selectCheckBox.isChecked = !binding.selectCheckBox.isChecked
    }

    private fun navigateToTransactionPin() {
        findNavController().navigateSafely(LifeStyleTransactionPinNavigation.toTransactionPin())
    }

    private fun showContractPdf(digest: CreateMandateDigest) {
        // The URL is set before navigating, so the details screen reads this contract's URL; a
        // null URL becomes an empty string.
        viewModel.pdfUrlEvent.value = digest.mandateContractUrl.orEmpty()
        findNavController().navigateSafely(LifeStyleDetailsNavigation.toContractDetails())
    }

    private fun showLoanContractPdf(digest: CreateMandateDigest) {
        // This uses the same details destination as the mandate contract; only the URL put in
        // pdfUrlEvent differs.
        viewModel.pdfUrlEvent.value = digest.loanContractUrl.orEmpty()
        findNavController().navigateSafely(LifeStyleDetailsNavigation.toContractDetails())
    }

}
