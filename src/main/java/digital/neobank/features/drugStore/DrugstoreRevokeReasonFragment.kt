/*
 * Collects the reasons for rejecting a receipt: a checklist loaded from the view model plus an
 * optional free-text reason, sent together with the receipt id. The adapter's check callback
 * updates selectedReasons and a counter of ticked user-editable reasons. Together these decide
 * whether the text field is shown and whether submit is enabled. Text changes also set the submit
 * state, by length alone. After submit the fragment observes rejectReasonsLiveData, notifies
 * success and pops back to revokeReturnDestination.
 */
package digital.neobank.features.drugStore

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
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
import digital.neobank.core.extentions.addTextChangeListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.animateViewVisibility
import digital.neobank.features.profile.document.drugStore.GetBuyerReceiptsResponseItem
import digital.neobank.features.profile.document.drugStore.GetReceiptRejectReasonItemResponse
import digital.neobank.features.profile.document.drugStore.ReceiptRejectReasonMapper
import digital.neobank.features.profile.document.drugStore.RejectReasonsRequest
import digital.neobank.features.profile.document.drugStore.RejectReasonsResponse
import digital.neobank.platform.BaseFragment

class DrugstoreRevokeReasonFragment :
    BaseFragment<DrugStoreViewModel, SearchFormBinding>() {

    /**
     * Created in onCreate so it already exists when onViewCreated attaches it to the list.
     */
    lateinit var adapter: ReceiptRejectReasonMapper
    /**
     * Texts of the ticked reasons, without duplicates; a null text is stored as an empty string.
     */
    private var selectedReasons = ArrayList<String>()
    /**
     * Number of ticked reasons whose userEditable is true; the text field stays visible while it
     * is above zero.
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
            Gravity.RIGHT,
            R.color.revokeToolbarColor
        )
        with(binding.resultsList) {
            adapter = this@DrugstoreRevokeReasonFragment.adapter
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
        // Fills the list only from a value that is already loaded; later changes are not observed,
        // so a null value leaves the list empty.
        viewModel.receiptsListLiveData?.value?.let {
            adapter.submitList(it as List<GetReceiptRejectReasonItemResponse>)
        }
        adapter.onItemChecked = {
            onReasonItemChanged(this, it)
        }
        val otherReasonsInput = binding.searchInput
        otherReasonsInput.addTextChangeListener { text ->
            onOtherReasonTextChanged(
                this,
                otherReasonsInput,
                text
            )
        }
        binding.submitButton.setButtonEnabled(false) // enabled once a reason is ticked or typed
        binding.inputLayout.isVisible = false // the other reason's field shows once a reason that asks for it is ticked
        binding.submitButton.setDebouncedClickListener(
            action = { onSubmitClicked(this) }
        )
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    private fun submitRevokeRequest() {
        // Adds the typed text to a copy built for this submit, and remove("") drops only the first
        // empty entry.
        val requestReasons = ArrayList(selectedReasons)
        requestReasons.add(binding.searchInput.text.toString())
        requestReasons.remove("")
        viewModel.rejectReceipt(
            RejectReasonsRequest(requestReasons),
            (viewModel.receiptItemLiveData.value as GetBuyerReceiptsResponseItem?)?.id.orEmpty()
        )
        // Observed only after the request is sent; any emission, including a null response, is
        // handled as success.
        viewModel.rejectReasonsLiveData.observe(viewLifecycleOwner) {
            onRevokeSuccess(this, it)
        }

    }

    private fun onReasonItemChanged(it: GetReceiptRejectReasonItemResponse) {
        // A null checked value is treated as unticked.
        if (it.checked == true) {
            if (!selectedReasons.contains(it.text)) selectedReasons.add(it.text ?: "")
            // For an editable reason, submit needs more than 15 typed characters. For any other
            // ticked reason, submit is enabled unless the field is visible with 15 or fewer
            // characters. For example, ticking a plain reason while the field is hidden enables
            // it.
            if (it.userEditable == true) {
                selectedOtherReasonCount++
                binding.inputLayout.animateViewVisibility(true)
                binding.statusText.setVisible(true)
                // Free text must be longer than 15 characters, e.g. 16 characters enables submit
                // and 15 does not. The text listener below uses the same length rule.
                binding.submitButton.setButtonEnabled(binding.searchInput.text?.isNotEmpty() == true && (binding.searchInput.text?.length ?: 0) > 15)
            } else binding.submitButton.setButtonEnabled(binding.inputLayout.isVisible && binding.searchInput.text?.isNotEmpty() == true && (binding.searchInput.text?.length
                ?: 0) > 15 || !binding.inputLayout.isVisible)
        } else {
            if (it.userEditable == true) {
                // Unticking an editable reason lowers the counter; the field stays open while
                // another editable reason is still ticked.
                selectedOtherReasonCount--
                if (selectedOtherReasonCount != 0) {
                    binding.inputLayout.animateViewVisibility(true)
                    binding.statusText.setVisible(true)
                } else {
                    // The last editable reason was unticked, so the field is hidden and its text
                    // cleared, and that text is then left out of the request.
                    binding.inputLayout.animateViewVisibility(false)
                    binding.statusText.setVisible(false)
                    binding.searchInput.setText("")
                }
            }
            // Removal by text drops one matching entry.
            if (selectedReasons.contains(it.text)) selectedReasons.remove(it.text)

            // After unticking, submit is enabled when a reason is still ticked and none of them is
            // editable, or when the text exceeds 15 characters. For example, one plain reason left
            // with the counter at 0 enables it, while nothing ticked and empty text disables it.
            binding.submitButton.setButtonEnabled(
                !(selectedReasons.isEmpty() || (selectedOtherReasonCount != 0)) || binding.searchInput.text?.isNotEmpty() == true && (binding.searchInput.text?.length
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
            it: RejectReasonsResponse?
        ) {
            fragment.viewModel.notifySuccess()
            // Inclusive is false, so revokeReturnDestination stays on the stack and becomes the
            // visible screen.
            fragment.findNavController()
                .popBackStack(R.id.revokeReturnDestination, false)
        }

        private fun onOtherReasonTextChanged(
            fragment: DrugstoreRevokeReasonFragment,
            searchbox: TextInputEditText,
            text: String
        ) {
            // Shows the normalized text length next to a fixed maximum label.
            fragment.binding.statusText.text =
                "${searchbox.getNormalizedText()?.length}/۱۰۰۰"
            // Sets submit by raw length only, whatever is ticked; for example, 16 characters
            // enable it even with no reason ticked.
            fragment.binding.submitButton.setButtonEnabled(text.length > 15)
        }
    }

}
