package digital.neobank.features.drugStore

import digital.neobank.R

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import app.ui.binding.SearchFormBinding
import digital.neobank.core.extentions.getNormalizedText
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setTextChangedListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.setVisibleAnimated
import digital.neobank.features.profile.document.drugStore.GetBuyerReceiptsResponseItem
import digital.neobank.features.profile.document.drugStore.GetReceiptRejectReasonItemResponse
import digital.neobank.features.profile.document.drugStore.ReceiptRejectReasonMapper
import digital.neobank.features.profile.document.drugStore.RejectReasonsRequest
import digital.neobank.features.profile.document.drugStore.RejectReasonsResponse
import digital.neobank.platform.BaseFragment

class DrugstoreRevokeReasonFragment :
    BaseFragment<DrugStoreViewModel, SearchFormBinding>() {

    lateinit var adapter: ReceiptRejectReasonMapper
    /**
     * Holds the text of every checked reason. When the request is built, the free-text reason is
     * appended and one empty string is dropped.
     */
    private var selectedReasons = ArrayList<String>()
    /**
     * Counts checked user-editable reasons; the free-text input stays visible while this is above
     * zero.
     */
    private var selectedOtherReasonCount = 0

    override fun getRightIconRes(): Int {
        return R.drawable.toolbar_icon
    }

    override fun getLeftIconRes(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = ReceiptRejectReasonMapper()
    }

    override fun inflateBinding(): SearchFormBinding {
        return SearchFormBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(
            getString(R.string.revokeReasonTitle),
            5,
            R.color.revokeToolbarColor
        )
        with(binding.rcReason) {
            adapter = this@DrugstoreRevokeReasonFragment.adapter
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
        viewModel.receiptsListLiveData?.value?.let {
            // Only pre-fills the list when the view model already holds data; nothing here fetches
            // it.
            adapter.setItems(it as List<GetReceiptRejectReasonItemResponse>?)
        }
        adapter.setOnItemChangedListener {
            onReasonItemChanged(this, it)
        }
        val otherReasonsInput = binding.etOtherReasons
        otherReasonsInput.setTextChangedListener { text ->
            onOtherReasonTextChanged(
                this,
                otherReasonsInput,
                text
            )
        }
        binding.btnSubmit.setDebouncedClickListener(
            action = { onSubmitClicked(this) }
        )
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    private fun submitRevokeRequest() {
        // Adds the typed text on every submit, so a second submit after a failure sends it again,
        // and remove("") drops only the first empty entry.
        selectedReasons.add(binding.etOtherReasons.text.toString())
        selectedReasons.remove("")
        viewModel.rejectReceipt(
            RejectReasonsRequest(selectedReasons),
            (viewModel.receiptItemLiveData.value as GetBuyerReceiptsResponseItem?)?.id.orEmpty()
        )
        // A new observer is registered on each submit, all tied to the view lifecycle; any
        // emission pops back to the revoke return destination.
        viewModel.rejectReasonsLiveData.observe(viewLifecycleOwner) {
            onRevokeSuccess(this, it)
        }

    }

    private fun onReasonItemChanged(it: GetReceiptRejectReasonItemResponse) {
        if (it.checked == true) {
            // A null text is stored as an empty string, which submitRevokeRequest later removes.
            if (!selectedReasons.contains(it.text)) selectedReasons.add(it.text ?: "")
            if (it.userEditable == true) {
                selectedOtherReasonCount++
                binding.tvInputRevokeInvoiceOtherReasons.setVisibleAnimated(true)
                binding.etAccountCounter.setVisible(true)
                // Free text must be longer than 15 characters, e.g. 16 characters enables submit
                // and 15 does not. The text listener below uses length >= 15, so at exactly 15
                // characters the two checks disagree.
                binding.btnSubmit.setButtonEnabled(binding.etOtherReasons.text?.isNotEmpty() == true && (binding.etOtherReasons.text?.length ?: 0) > 15)
            } else binding.btnSubmit.setButtonEnabled(binding.tvInputRevokeInvoiceOtherReasons.isVisible && binding.etOtherReasons.text?.isNotEmpty() == true && (binding.etOtherReasons.text?.length
                ?: 0) > 15 || !binding.tvInputRevokeInvoiceOtherReasons.isVisible)
        } else {
            if (it.userEditable == true) {
                selectedOtherReasonCount--
                if (selectedOtherReasonCount != 0) {
                    binding.tvInputRevokeInvoiceOtherReasons.setVisibleAnimated(true)
                    binding.etAccountCounter.setVisible(true)
                } else {
                    binding.tvInputRevokeInvoiceOtherReasons.setVisibleAnimated(false)
                    binding.etAccountCounter.setVisible(false)
                    // Unchecking the last editable reason clears the typed text, so stale free
                    // text is never submitted.
                    binding.etOtherReasons.setText("")
                }
            }
            if (selectedReasons.contains(it.text)) selectedReasons.remove(it.text)

            // Enabled when some reasons remain and none of them needs free text, or when the free
            // text is longer than 15 characters.
            binding.btnSubmit.setButtonEnabled(
                !(selectedReasons.isEmpty() || (selectedOtherReasonCount != 0)) || binding.etOtherReasons.text?.isNotEmpty() == true && (binding.etOtherReasons.text?.length
                    ?: 0) > 15
            )
        }
    }

    companion object {
        private fun onSubmitClicked(fragment: DrugstoreRevokeReasonFragment) {
            fragment.submitRevokeRequest()
        }

        private fun onReasonItemChanged(
            fragment: DrugstoreRevokeReasonFragment,
            it: GetReceiptRejectReasonItemResponse
        ) {
            fragment.onReasonItemChanged(it)
        }

        private fun onRevokeSuccess(
            fragment: DrugstoreRevokeReasonFragment,
            it: RejectReasonsResponse
        ) {
            fragment.viewModel.notifySuccess()
            fragment.findNavController()
                .popBackStack(R.id.revokeReturnDestination, false)
        }

        private fun onOtherReasonTextChanged(
            fragment: DrugstoreRevokeReasonFragment,
            searchbox: TextInputEditText,
            text: String
        ) {
            // The counter shows the normalized length over a fixed maximum written in Persian
            // digits, e.g. 42/۱۰۰۰.
            fragment.binding.etAccountCounter.text =
                "${searchbox.getNormalizedText()?.length}/۱۰۰۰"
            // Looks only at text length, ignoring which reasons are checked, so typing can enable
            // submit with no reason selected.
            fragment.binding.btnSubmit.setButtonEnabled(text.length >= 15)
        }
    }

}
