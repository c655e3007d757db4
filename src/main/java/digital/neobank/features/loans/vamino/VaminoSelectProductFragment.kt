/*
 * Lets the user pick one of the loan products held in the view model's loan-type data by stepping
 * through the list, and shows the chosen product's maximum amount in the amount field. setupUI
 * fills the labels and calls bindProducts, which sets selectedProduct and wires the two step
 * buttons. stepAmountUp and stepAmountDown move selectedProduct one index along that list and hide
 * the button at the end it has reached. Submitting sends the selected product's id and maximum
 * amount to requestVaminoAmount. When selectedLoanLiveData then emits a new value, the product is
 * stored in the view model and the screen moves to the details fragment.
 */
package digital.neobank.features.loans.vamino

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.VaminoSelectProductBinding
import digital.neobank.R
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.formatSeparatorsMoneyFormat
import digital.neobank.core.extentions.setVisible as gone
import digital.neobank.core.extentions.setFormattedAmount as setAmountText
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.features.advanceMoney.AmountVaminoDto
import digital.neobank.features.advanceMoney.Product
import digital.neobank.features.loans.installmentLoan.InstallmentLoanViewModel
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment

class VaminoSelectProductFragment : BaseFragment<InstallmentLoanViewModel, VaminoSelectProductBinding>() {

    /**
     * Stays null until bindProducts runs. bindProducts only fills it when it is null, so a choice
     * made earlier is kept if the same fragment instance builds its view again.
     */
    private var selectedProduct: Product? = null

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.ic_back

    override fun inflateBinding() = VaminoSelectProductBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        initSubmitBtnAction()
        observeData()
    }

    private fun setupUI() {
        setToolbar(
            getString(R.string.select_amount),
            Gravity.RIGHT,
            R.color.toolbar_color
        )
        binding.etRequestAdvanceMoneyAmount.formatSeparatorsMoneyFormat()
        // When the loan-type data has no value yet, nothing is bound and selectedProduct stays
        // null.
        viewModel.getLoanTypeLiveData().value?.apply {
            binding.tvReceivedAmount.setAmountText(usedAmount!!)
            binding.label9.text = currentDate
            binding.tvAvailable.setAmountText(maxAllowedAmount ?: 0.0)
            bindProducts(products!!)

        }

    }

    private fun initSubmitBtnAction() {
        binding.btnSubmitRequestAdvanceMoney.setButtonEnabled(true)
        binding.btnSubmitRequestAdvanceMoney.setOnDebouncedClickListener {
            viewModel.requestVaminoAmount(
                AmountVaminoDto(
                    amount = selectedProduct?.maximumAmount!!,
                    productId = selectedProduct?.id
                )
            )
        }
    }

    private fun observeData() {
        // LiveData hands its current value to a new observer straight away, so that value is saved
        // here first.
        val answeredBefore = viewModel.selectedLoanLiveData.value
        viewModel.selectedLoanLiveData.observe(viewLifecycleOwner) {
            // The identity check skips the value that was already there, so navigation happens
            // only on a fresh emission, such as the one that follows submit.
            if (it === answeredBefore) return@observe
            viewModel.setProduct(selectedProduct)
            findNavController()
                .navigateSafely(VaminoSelectProductDirections.actionVaminoSelectProductFragmentToVaminoProductDetailsFragment())
        }
    }

    private fun bindProducts(products: List<Product>) {
        if (products.isNotEmpty()) {
            // The first product carries the amount shown by default
            binding.etRequestAdvanceMoneyAmount.setAmountText((selectedProduct ?: products.first()).maximumAmount!!)

            if (products.size == 1) {
                selectedProduct = selectedProduct ?: products[0]
                binding.btnMinusAdvanceMoneyAmount.isEnabled = false
                binding.btnPlusAdvanceMoneyAmount.isEnabled = false
            } else {
                selectedProduct = selectedProduct ?: products[0]
                binding.btnMinusAdvanceMoneyAmount.isEnabled = true
                binding.btnPlusAdvanceMoneyAmount.isEnabled = true
                if (products.indexOf(selectedProduct) == products.indexOf(products.first()))
                    setPlusButtonVisible(false)
                if (products.indexOf(selectedProduct) == products.indexOf(products.last()))
                    setMinusButtonVisible(false)
                // The minus button moves toward the end of the list and the plus button toward the
                // start. From A, minus selects B and shows plus again; minus once more selects C
                // and hides minus.
                binding.btnMinusAdvanceMoneyAmount.setOnDebouncedClickListener { stepAmountUp(products) }
                binding.btnPlusAdvanceMoneyAmount.setOnDebouncedClickListener { stepAmountDown(products) }
            }
        }
    }

    private fun stepAmountUp(products: List<Product>) {
        setPlusButtonVisible(true)
        // If selectedProduct is not in this list, indexOf gives -1, which passes this check, and
        // products[0] is selected.
        if (products.indexOf(selectedProduct) < products.indexOf(products.last())) {
            selectedProduct = products[products.indexOf(selectedProduct) + 1]
            binding.etRequestAdvanceMoneyAmount.setAmountText(selectedProduct!!.maximumAmount!!)
            if (products.indexOf(selectedProduct) == products.indexOf(products.last()))
                setMinusButtonVisible(false)
        } else {
            // Already at the last product: the selection stays the same, its amount is shown again
            // and the minus button stays hidden.
            setMinusButtonVisible(false)
            selectedProduct = products[products.indexOf(selectedProduct)]
            binding.etRequestAdvanceMoneyAmount.setAmountText(selectedProduct!!.maximumAmount!!)
        }
    }

    private fun stepAmountDown(products: List<Product>) {
        setMinusButtonVisible(true)
        // If selectedProduct is not in the list, indexOf gives -1, which fails this check, and
        // products[-1] in the else branch throws.
        if (products.indexOf(selectedProduct) > products.indexOf(products.first())) {
            selectedProduct = products[products.indexOf(selectedProduct) - 1]
            binding.etRequestAdvanceMoneyAmount.setAmountText(selectedProduct!!.maximumAmount!!)
            if (products.indexOf(selectedProduct) == products.indexOf(products.first()))
                setPlusButtonVisible(false)
        } else {
            selectedProduct = products[products.indexOf(selectedProduct)]
            setPlusButtonVisible(false)
            binding.etRequestAdvanceMoneyAmount.setAmountText(selectedProduct!!.maximumAmount!!)
        }
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }
 /**
  * Passes the flag to the setVisible extension and swaps the icon tint between the enabled and
  * disabled colours.
  */
 private fun setMinusButtonVisible(enable: Boolean) {
        binding.btnMinusAdvanceMoneyAmount.gone(enable)
        binding.btnMinusAdvanceMoneyAmount.setIconTintResource(if (enable) R.color.icon_tint_enabled else R.color.icon_tint_disabled)
    }

    private fun setPlusButtonVisible(enable: Boolean) {
        binding.btnPlusAdvanceMoneyAmount.gone(enable)
        binding.btnPlusAdvanceMoneyAmount.setIconTintResource(if (enable) R.color.icon_tint_enabled else R.color.icon_tint_disabled)
    }
}
