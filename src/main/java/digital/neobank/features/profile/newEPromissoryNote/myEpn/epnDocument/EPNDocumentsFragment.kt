/*
 * Shows the documents of one electronic promissory note, read from the EpnDownloadDto passed in
 * the navigation arguments. Tapping the promissory or settlement image, or a guarantee or
 * endorsement row, calls viewModel.uploadDocument with a document type, an optional identity
 * number and the note's treasury id. Each response emitted by viewModel.epnDocument is opened as a
 * link. The two adapters are built in onCreate, before onViewCreated fills them and sets their
 * listeners, so a recreated view reuses the same adapter instances.
 */
package digital.neobank.features.profile.newEPromissoryNote.myEpn.epnDocument

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ScreenGroupedBinding
import digital.neobank.R
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.profile.newEPromissoryNote.EPNDocumentType
import digital.neobank.features.profile.ePromissoryNote.EPNStatusType
import digital.neobank.features.profile.newEPromissoryNote.EpnDownloadDto
import digital.neobank.features.profile.newEPromissoryNote.EpnPromissoryNoteViewModel
import digital.neobank.features.profile.newEPromissoryNote.FetchEpnDocumentResponse
import digital.neobank.platform.BaseFragment

class EPNDocumentsFragment : BaseFragment<EpnPromissoryNoteViewModel, ScreenGroupedBinding>() {

    private lateinit var epnGuaranteeDocumentAdapter: GuaranteeDocumentAdapter
    private lateinit var epnEndorsedDocumentAdapter: EndorsedDocumentAdapter

    override fun getLeftIconRes() = 0

    override fun getRightIconRes() = R.drawable.ic_toolbar_start

    /**
     * The lateinit adapters must be created here, because onViewCreated reads them and would throw
     * if they were still unset.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        epnGuaranteeDocumentAdapter = GuaranteeDocumentAdapter()
        epnEndorsedDocumentAdapter = EndorsedDocumentAdapter()
    }

    override fun inflateBinding() = ScreenGroupedBinding.inflate(layoutInflater)


    companion object {
        //region [ operation helpers ]
        private fun requestPromissoryDocument(self: EPNDocumentsFragment, request: EpnDownloadDto) {
            // The promissory document takes no identity number, and a missing treasury id is sent
            // as an empty string.
            self.viewModel.uploadDocument(EPNDocumentType.PROMISSORY, null, request.treasuryId.orEmpty())
        }

        private fun requestSettlementDocument(self: EPNDocumentsFragment, request: EpnDownloadDto, details: EpnDownloadDto) {
            // Only SETTLED selects COMPLETE_SETTLEMENT; every other status, including
            // GRADUAL_SETTLED and null, selects GRADUAL_SETTLEMENT.
            val docType =
                if (request.statusType == EPNStatusType.SETTLED) EPNDocumentType.COMPLETE_SETTLEMENT
                else EPNDocumentType.GRADUAL_SETTLEMENT

            // The treasury id comes from details rather than request; the fragment passes the same
            // dto as both.
            self.viewModel.uploadDocument(docType, null, details.treasuryId.orEmpty())
        }

        private fun openDocumentUrl(self: EPNDocumentsFragment, response: FetchEpnDocumentResponse) {
            // A response without a content URL is ignored, so nothing is opened.
            response.documentContentUrl?.let { self.requireActivity().openLink(it) }
        }
        //endregion
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(
            getString(R.string.epn_text_documents),
            Gravity.START,
            R.color.colorAccent
        )

        (arguments?.let { EpnDocumentsFragmentArgs.fromBundle(it).epnDownloadDto })?.let { details ->
            binding.firstImage.setDebouncedClickListener { requestPromissoryDocument(this, details) }
            // Shown only for SETTLED or GRADUAL_SETTLED; any other status, or a null one, hides
            // it.
            binding.firstGroup.setVisible(details.statusType == EPNStatusType.SETTLED || details.statusType == EPNStatusType.GRADUAL_SETTLED)
            // The label follows the same status split: SETTLED gives the deed text,
            // GRADUAL_SETTLED the gradual text, and anything else the generic settlement text.
            binding.secondText.text = getString(
                when (details.statusType) {
                    EPNStatusType.SETTLED -> R.string.epn_text_settlement_deed
                    EPNStatusType.GRADUAL_SETTLED -> R.string.epn_text_gradual_settlement_settlement
                    else -> R.string.epn_text_settlement
                }
            )

            // This click is wired whatever the status, even when firstGroup is hidden.
            binding.secondImage.setDebouncedClickListener { requestSettlementDocument(this, details, details) }
            //////////////////////////////////////////////// GUARANTEES ////////////////////////////////////////////////
            details.isGuaranteed?.let {
                // When isGuaranteed is null, secondGroup keeps the visibility set by the layout.
                binding.secondGroup.setVisible(visible = it)
            }

            with(binding.firstList) {
                adapter = epnGuaranteeDocumentAdapter
                overScrollMode = View.OVER_SCROLL_NEVER
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                epnGuaranteeDocumentAdapter.submitList(details.guarantees)
            }

            // The listener can be set after submitList because the adapter reads it at tap time,
            // not at bind time.
            epnGuaranteeDocumentAdapter.setListener(object : EpnDocumentSelectionListener {
                override fun onDocumentOpened(identityNumber: String) {
                    // A guarantee row passes the guarantor's identity number, and a null treasury
                    // id becomes an empty string, as with orEmpty above.
                    viewModel.uploadDocument(EPNDocumentType.GUARANTEE, identityNumber, details.treasuryId ?: "")
                }
            })
            //////////////////////////////////////////// END OF GUARANTEES ////////////////////////////////////////////

            //////////////////////////////////////////// ENDORSEMENTS ////////////////////////////////////////////
            details.isEndorsed?.let {
                // When isEndorsed is null, thirdGroup keeps the visibility set by the layout.
                binding.thirdGroup.setVisible(visible = it)
            }

            with(binding.secondList) {
                adapter = epnEndorsedDocumentAdapter
                overScrollMode = View.OVER_SCROLL_NEVER
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                epnEndorsedDocumentAdapter.submitList(details.endorsements)
            }

            epnEndorsedDocumentAdapter.setListener(object : EpnDocumentCallback {
                override fun onDocumentSelected(identityNumber: String) {
                    // An endorsement row passes the recipient's identity number, with the same
                    // empty-string fallback for the treasury id.
                    viewModel.uploadDocument(EPNDocumentType.ENDORSEMENT, identityNumber, details.treasuryId ?: "")
                }
            })
            //////////////////////////////////////////// END OF ENDORSEMENTS ////////////////////////////////////////////
        }

        // This observer is registered even when the arguments are missing and nothing above was
        // wired, and it is bound to the view's lifecycle.
        viewModel.epnDocument.observe(viewLifecycleOwner) { openDocumentUrl(this, it) }
    }

    override fun handleRightClick() {
        // The right toolbar icon set by getRightIconRes acts as back, navigating up one
        // destination.
        findNavController().navigateUp()
    }
}
