/*
 * Lists the files already uploaded for the document picked in the shared ProfileViewModel and
 * keeps the view model's list of expected file names current. Each emission of batchDocumentsState
 * refills the list, showing only entries that have a URL. Tapping the footer starts a change
 * request for the document type. When the view model answers, the current URLs are copied into
 * documentRequestItems, and a response with an id is stored before moving to the
 * replace-confirmation screen. Back press and the right icon both pop to a fixed destination in
 * the back stack.
 */
package digital.neobank.features.profile.document.drugStore

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import digital.neobank.databinding.DrugStoreDocBinding
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.profile.document.drugStore.UserDocumentAdapter as BillTypeAdapter
import digital.neobank.features.myAccounts.DocumentRequestItem
import digital.neobank.features.myAccounts.GetBatchUserDocumentItemResponse
import digital.neobank.features.myAccounts.InitializedNewRequestChangeUserDocumentResponse
import digital.neobank.features.profile.ProfileViewModel
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import digital.neobank.R

class ProfileDocumentSeeDrugStoreDocFragment :
    BaseFragment<ProfileViewModel, DrugStoreDocBinding>() {

    override fun inflateBinding(): DrugStoreDocBinding =
        DrugStoreDocBinding.inflate(layoutInflater)

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.ic_right_icon

    /**
     * Created in onViewCreated before the batchDocumentsState observer is registered, so
     * showDocuments never runs before it exists.
     */
    lateinit var adapter: BillTypeAdapter

    override fun handleRightClick() {
        navigateBackToList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val type = viewModel.pickedDocument?.title
        setToolbar(
            getString(R.string.title_my_doc, type),
            Gravity.RIGHT,
            R.color.colorNeutral,
        )
        // System back and the right toolbar icon take the same route, popping to the list
        // destination rather than simply going back one step.
        registerBackPressCallback {
            navigateBackToList()
        }
        adapter = BillTypeAdapter()
        binding.rcDocs.adapter = adapter
        binding.rcDocs.overScrollMode = View.OVER_SCROLL_NEVER

        binding.rcDocs.layoutManager =
            LinearLayoutManager(
                binding.rcDocs.context,
                LinearLayoutManager.VERTICAL,
                false,
            )
        // Each new batch replaces the whole list shown by the adapter.
        viewModel.batchDocumentsState.observe(viewLifecycleOwner) { showDocuments(it!!) }
        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) {
            buildDocumentNames()
        }

        binding.footerText.text = getString(R.string.add_more_document_msg, type)

        binding.footerText.setDebouncedClickListener(
            action = {
                observeDocumentTypeSelection()
            }
        )
    }

    override fun onResume() {
        super.onResume()
        // Rebuilt on every resume, so a count changed on another screen is picked up when the user
        // returns.
        buildDocumentNames()
    }

    private fun showDocuments(documents: List<GetBatchUserDocumentItemResponse>) {
        val type = viewModel.pickedDocument?.title ?: ""
        // Entries without a URL are dropped, so the list shows only files that have actually been
        // uploaded.
        adapter.submitList(documents.filter { it.url != null }, type)

    }

    // Names are "<type>_<n>" for n from 1 to the document count.
    private fun buildDocumentNames() {
        val documentNames = mutableListOf<String>()
        val documentCount = viewModel.pickedDocumentCount
        val documentType = viewModel.pickedDocument?.type.toString()
        if (documentCount != null) {
            for (i in 1..documentCount) {
                documentNames.add("${documentType}_${i}")
            }
        }
        viewModel.setDocumentFileTypes(documentNames)
    }

    private fun observeDocumentTypeSelection() {
        // Does nothing when no document type is picked; otherwise it starts the request and then
        // listens for its result.
        viewModel.pickedDocument?.type?.let { documentType ->
            viewModel.initializedNewRequestChangeUserDocument(documentType, null)
            viewModel.documentChangeRequestState
                .observe(viewLifecycleOwner) { uploadResponse(it) }
        }
    }

    private fun uploadResponse(response: InitializedNewRequestChangeUserDocumentResponse) {
        // Runs before the id check, so documentRequestItems is refilled even when the response has
        // no id.
        sendDocumentItems()
        // Observers are removed on the first response, so later emissions of the same LiveData
        // cannot navigate a second time.
        viewModel.documentChangeRequestState.removeObservers(viewLifecycleOwner)
        if (response.id != null) {
            viewModel.setSelectedDocumentId(response.id)
            findNavController().navigateSafely(
                resId = R.id.action_to_afterReplaceRequestConfirm
            )
        }
    }

    private fun sendDocumentItems() {
        // Cleared first so that repeated requests do not pile up items from earlier runs.
        viewModel.documentRequestItems.clear()
        // The index is the 1-based position in the full batch, including entries without a URL, so
        // the numbers can skip. URLs at positions 0 and 2 become items 1 and 3.
        viewModel.batchDocumentsState.value?.forEachIndexed { index, urlResponse ->
            urlResponse.url?.let {
                viewModel.documentRequestItems.add(
                    DocumentRequestItem(
                        index = index + 1,
                        hasImage = true,
                        isUrl = true,
                        uri = it,
                    )
                )
            }
        }
    }

    private fun navigateBackToList() {
        // Passing false keeps resH50 itself on the stack and removes only the destinations above
        // it.
        findNavController().popBackStack(R.id.resH50, false)
    }


}
