/*
 * Shows a card-debit transaction receipt. When the view is created, it sets the toolbar, tints the
 * invoice header once, and then observes the receipt LiveData. Each receipt it emits is written
 * into the header title. Because the tinting touches only views, it does not wait for data. Back
 * navigation moves up one level in the navigation graph.
 */
package digital.neobank.features.accountTransactions

import digital.neobank.R

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.AccountTransactionInvoiceCardDebitBinding
import digital.neobank.platform.BaseFragment
import res.ToolbarRes

/**
 * Shows the card-debit invoice from the shared AccountTransactionFilterViewModel, with the invoice
 * header tinted in one toolbar color.
 */
class AccountTransactionInvoiceCardDebit : BaseFragment<AccountTransactionFilterViewModel, AccountTransactionInvoiceCardDebitBinding>() {

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The title and toolbar color come from resources, and 5 is passed to the base toolbar
        // setup as it stands.
        setToolbar(getString(R.string.invoiceCardDebitTitle), 5, ToolbarRes.invoiceToolbarColor)

        applyIconTint()

        // Tied to the view's lifecycle, so the observer stops when the view is destroyed. The
        // title shows the receipt's toString() form, not formatted fields.
        viewModel.transactionReceiptLiveData.observe(viewLifecycleOwner) { invoice ->
            binding.layoutInvoiceHeader.tvHeaderTitle.text = invoice.toString()
        }
    }

    /**
     * Uses one color for the three header images and both header texts. SRC_IN keeps each image's
     * shape (its alpha) but replaces its pixels with that color.
     */
    private fun applyIconTint() {
        binding.layoutInvoiceHeader.imgHeaderStart.setColorFilter(
            ContextCompat.getColor(requireActivity(), R.color.invoiceIconColor),
            PorterDuff.Mode.SRC_IN
        )
        binding.layoutInvoiceHeader.imgHeaderCenter.setColorFilter(
            ContextCompat.getColor(requireActivity(), R.color.invoiceIconColor),
            PorterDuff.Mode.SRC_IN
        )
        binding.layoutInvoiceHeader.tvHeaderTitle.setTextColor(ContextCompat.getColor(requireActivity(), R.color.invoiceIconColor))
        binding.layoutInvoiceHeader.tvHeaderSubtitle.setTextColor(ContextCompat.getColor(requireActivity(), R.color.invoiceIconColor))
        binding.layoutInvoiceHeader.imgHeaderEnd.setColorFilter(
            ContextCompat.getColor(requireActivity(), R.color.invoiceIconColor),
            PorterDuff.Mode.SRC_IN
        )
    }

    override fun setupBaseObservers() {
        super.setupBaseObservers()
    }

    override fun onNavigateBack() {
        // Goes to the parent destination in the graph, which is not necessarily the previous
        // screen on the back stack.
        findNavController().navigateUp()
    }

    override fun inflateBinding() =
        AccountTransactionInvoiceCardDebitBinding.inflate(layoutInflater)

    override fun getLayoutId() = R.layout.default_layout

    override fun getMenuId() = R.menu.invoice_card_debit_menu
}
