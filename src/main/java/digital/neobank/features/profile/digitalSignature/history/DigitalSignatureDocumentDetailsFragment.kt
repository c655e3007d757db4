/*
 * Shows the signed-document entries of one sign request, which arrives through navigation
 * arguments. The adapter is created in onCreate, and onViewCreated attaches it to the list and
 * fills it with the request's content items. Tapping an entry opens that entry's signed document
 * URL in a new task. If no request was passed, the list is left without an adapter and stays
 * empty.
 */
package digital.neobank.features.profile.digitalSignature.history

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import digital.neobank.databinding.DigitalSignatureDocumentDetailsBinding as RecyclerBinding
import digital.neobank.core.extentions.openLinkInNewTask
import digital.neobank.features.profile.digitalSignature.DigitalSignatureViewModel
import digital.neobank.features.profile.digitalSignature.SignRequestItem
import digital.neobank.features.profile.digitalSignature.SignResponseContentItem
import digital.neobank.platform.BaseFragment
import digital.neobank.R

class DigitalSignatureDocumentDetailsFragment : BaseFragment<DigitalSignatureViewModel, RecyclerBinding>() {

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.ic_back_dark

    private lateinit var adapter: SignHistoryAdapter

    /**
     * The adapter is built here rather than in onViewCreated, because the lateinit field must be
     * set before bindItems reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = SignHistoryAdapter()
    }

    override fun inflateBinding(): RecyclerBinding = RecyclerBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val item = getPassedData()
        setToolbar(getString(R.string.title_document_details), Gravity.RIGHT, R.color.white)
        bindItems(item)
    }

    /**
     * Returns null when the fragment has no arguments bundle; otherwise the generated args class
     * reads selectedDocument from it.
     */
    private fun getPassedData(): SignRequestItem? {
        return arguments?.let {
            DigitalSignatureDocumentDetailsFragmentArgs.fromBundle(it).selectedDocument
        }
    }

    /**
     * A null item returns before the list is attached. A null content list becomes an empty list,
     * so the adapter shows zero rows instead of failing.
     */
    private fun bindItems(item: SignRequestItem?) {
        if (item == null) return
        binding.rcHistoryList.apply {
            adapter = this@DigitalSignatureDocumentDetailsFragment.adapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
        adapter.apply {
            onItemClick = { selectedItem -> openSignedDocument(selectedItem) }
            updateItems(item.signResponseContentItem ?: arrayListOf())
        }
    }

    /**
     * Entries without a signedDocumentUrl do nothing, and neither does a click after the fragment
     * has left its activity.
     */
    private fun openSignedDocument(selectedItem: SignResponseContentItem) {
        selectedItem.signedDocumentUrl?.let { documentUrl ->
            activity?.openLinkInNewTask(documentUrl)
        }
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }
}
