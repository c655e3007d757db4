/*
 * Lets the user pick a transaction type and hands the choice to the shared ReportsViewModel.
 * Tapping the type field opens a full-screen, searchable radio dialog built from transactionTypes,
 * and confirming writes the chosen label into the field. Applying the filter turns that label back
 * into its position in transactionTypes and passes it with fromDate and toDate to the view model.
 * It also stores the label as the filter title and navigates up. fromDate and toDate start empty,
 * and nothing in this file changes them.
 */
package digital.neobank.features.reports

import digital.neobank.platform.custom_views.KeepStateRadioAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.platform.BaseFragment
import digital.neobank.databinding.DialogOptionalRadioBinding
import digital.neobank.databinding.FragmentTransactionFilterBinding
import digital.neobank.R
import digital.neobank.platform.custom_views.KeepStateRadio
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setupSearch
import digital.neobank.core.extentions.onTextChange
import digital.neobank.platform.custom_views.StringConfirmationCallback
import digital.neobank.core.extentions.setEnabledSelected

class TransactionFilterFragment : BaseFragment<ReportsViewModel, FragmentTransactionFilterBinding>() {

    /**
     * Label order sets the type index sent on apply: clearing is 0 and "all" is 4. This is the
     * same order as the pages in TransactionFragment.
     */
    val transactionTypes: List<String> by lazy {
        arrayListOf(
            getString(R.string.str_clearing),
            getString(R.string.str_add_credit),
            getString(R.string.payment),
            getString(R.string.str_receive),
            getString(R.string.str_all)
        )
    }

    var toDate: String = ""
    var fromDate: String = ""

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.str_filter))

        binding.etTransactionFilterType.setOnDebouncedClickListener {
            showTransactionTypeDialog()
        }
        binding.btnTransactionPageToDate.setOnDebouncedClickListener {
            openDatePicker(false)
        }
        binding.btnTransactionPageFromDate.setOnDebouncedClickListener {
            openDatePicker(true)
        }
        binding.btnApplyTransactionFilter.setOnDebouncedClickListener {
            // The index comes from indexOf on the field text, so choosing "add credit" sends 1,
            // and a field with no matching label sends -1.
            viewModel.setTransactionFilter(
                fromDate, toDate,
                transactionTypes.indexOf(binding.etTransactionFilterType.text.toString())
            )
            viewModel.setTransactionFilterTitle(binding.etTransactionFilterType.text.toString())
            // Runs after both view model setters, so the filter and its title are stored before
            // the previous destination is shown.
            view.findNavController().navigateUp()
        }
    }

    // Date selection has no effect here.
    private fun openDatePicker(showFromDate: Boolean) {
    }

    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int = R.drawable.ico_back

    override fun inflateBinding(): FragmentTransactionFilterBinding {
        return FragmentTransactionFilterBinding.inflate(layoutInflater)
    }

    private fun showTransactionTypeDialog() {
        // Declared before the listeners so they can capture it. It stays null until the dialog is
        // created below, which happens before any button in it can be clicked.
        var dialog: AlertDialog? = null
        val activity = requireActivity()
        val title = getString(R.string.str_transaction_type)
        // Holds the label of the last tapped radio. It stays null until a tap, so the select
        // button does nothing before then.
        var selectedType: String? = null

        // Each radio's id is its index in transactionTypes, and a radio keeps that id even when
        // the list is filtered.
        val radioItems = transactionTypes.mapIndexed { index, s ->
            KeepStateRadio(index, s)
        }

        val adapter = KeepStateRadioAdapter("")
        val builder = AlertDialog.Builder(activity, R.style.full_screen_dialog_with_dim_list)
        val dialogBinding = DialogOptionalRadioBinding.inflate(LayoutInflater.from(activity))
        builder.setView(dialogBinding.root)
        dialogBinding.tvDialogTitle.text = title

        val recyclerView = dialogBinding.rcOptionalRadioDialog
        recyclerView.adapter = adapter
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        recyclerView.layoutManager =
            LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
        dialogBinding.etSearch.setupSearch()
        // Fills the list with every type before any query is typed.
        adapter.updateData(radioItems, "")

        dialogBinding.rcOptionalRadioDialog.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Hides the soft keyboard as soon as the user starts dragging the list, so it does
                // not cover the items.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    hideKeyboard(dialogBinding.rcOptionalRadioDialog)
                }
            }
        })
        dialogBinding.imgClearSearch.setOnClickListener {
            dialogBinding.etSearch.setText("")
        }
        dialogBinding.layoutSearch.visibility = View.VISIBLE
        // The query matches anywhere in the label and is case-sensitive. An empty query, such as
        // after the clear button, matches all five items again.
        dialogBinding.etSearch.onTextChange { query ->
            adapter.updateData(radioItems.filter { it.data.contains(query) }, "")
        }

        adapter.bindRadioSelectItem(object : StringConfirmationCallback {
            override fun onStringConfirmed(data: String) {
                selectedType = data
                dialogBinding.btnSelectCardItems.setEnabledSelected(true)
                hideKeyboard(dialogBinding.rcOptionalRadioDialog)
            }
        })

        dialogBinding.btnSelectCardItems.setOnDebouncedClickListener {
            // Only a made selection is written back to the type field and closes the dialog.
            // dialog is already assigned by the time this can be clicked.
            selectedType?.let {
                binding.etTransactionFilterType.setText(it)
                dialog!!.dismiss()
            }
        }
        dialogBinding.btnCancel.setOnDebouncedClickListener {
            dialog?.dismiss()
        }
        dialogBinding.btnCancel.setOnDebouncedClickListener {
            dialog?.dismiss()
        }

        val alertDialog = builder.create()
        alertDialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // The fullscreen flags and the no-title feature are applied before show, because
        // requestWindowFeature must run before the window's content is set.
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // The dialog that is shown is this same instance.
        dialog = alertDialog
        dialog.show()
    }
}
