package digital.neobank.features.intraBanksMoneyTransfer

import android.os.Bundle
import app.ui.binding.FragmentHostBinding
import digital.neobank.core.extentions.setNavigationGraph
import digital.neobank.core.util.BankAccountDetilDto
import digital.neobank.core.util.fromJson
import digital.neobank.features.profile.digitalSignature.GetLastRequestUserDigitalSignatureResponse
import digital.neobank.platform.BaseViewModelActivity
import digital.neobank.R

/**
 * Hosts the intra-bank transfer navigation graph: it fills the view model from the launching
 * intent's extras, then picks the graph's start screen from the "EXTRA_INTRA_STATE" extra.
 */
class IntraBanksMoneyTransferActivity : BaseViewModelActivity<IntraBankTransferViewModel, FragmentHostBinding>() {
    private fun loadSummaryExtras() {
        // Each JSON extra is parsed only when present, so a missing extra leaves that view model
        // value untouched rather than clearing it.
        intent.getStringExtra("EXTRA_SUBMIT_INTRA_STATE")?.let {
            viewModel.setSubmitRequest(fromJson(it, IntraTransferSubmitRequestDto::class.java))
        }
        intent.getStringExtra("EXTRA_INTRA_TRANSFER_TYPE")?.let {
            viewModel.setIntraTransferType(fromJson(it, IntraTransferTypeDto::class.java))
        }
        // Unlike the string extras, the amount is always set; an absent "EXTRA_INTRA_AMOUNT" sets
        // it to 0.0.
        viewModel.setAmount(intent.getDoubleExtra("EXTRA_INTRA_AMOUNT", 0.0))
        intent.getStringExtra("EXTRA_INTRA_DESTINATION_USERNAME")?.let {
            viewModel.setTransferName(it)
        }
        // The flag is always set; when the extra is absent it is false.
        viewModel.setSatnaPlusEnabled(intent.getBooleanExtra("EXTRA_INTRA_DISPLAY_SAVE", false))
        // The graph is set only after the view model has been filled, and every loader keeps this
        // order.
        openGraphAt(R.id.intraBanksTransactionSummeryFragment)
    }

    /**
     * Restores a SATNA plus flow and opens the pre-pay screen, rebuilding the details the screen
     * shows from the same request it was given.
     */
    private fun loadSatnaPlusExtras() {
        // create intra details from submit request dto
        intent.getStringExtra("EXTRA_SUBMIT_INTRA_STATE")?.let {
            // The parsed request feeds both the submit request and the SATNA plus details, so the
            // two always agree; with no request extra, neither is set.
            val transferRequestDto = fromJson(it, IntraTransferSubmitRequestDto::class.java)
            viewModel.setSubmitRequest(transferRequestDto)

            viewModel.setSatnaPlusDetails(
                GetSatnaPlusDetailsResponseDto().mapIntraTransferSubmitRequestDtoToGetDetails(
                    transferRequestDto
                )
            )
        }
        intent.getStringExtra("EXTRA_INTRA_DESTINATION_USERNAME")?.let {
            viewModel.setTransferName(it)
        }
        viewModel.setSatnaPlusEnabled(intent.getBooleanExtra("EXTRA_INTRA_DISPLAY_SAVE", false))

        intent.getStringExtra("EXTRA_DETAIL_SATNA")?.let {
            // One parsed account object is passed to all four setters, so the stored details and
            // the selected account are the same instance.
            val bankAccountDetails = fromJson(it, BankAccountDetilDto::class.java)
            viewModel.setBankAccountDetails(bankAccountDetails)
            viewModel.setSelectedBankAccount(bankAccountDetails)
            viewModel.selectSatnaUltraTransferType(bankAccountDetails)
            viewModel.selectSatnaPlusTransferType(bankAccountDetails)
        }
        // The signature response is set only when its extra is present; otherwise the view model
        // keeps whatever it held.
        intent.getStringExtra("EXTRA_DIGITAL_SIGNATURE_SATNA")?.let {
            val signatureResponse = fromJson(it, GetLastRequestUserDigitalSignatureResponse::class.java)
            viewModel.setDigitalSignatureResponse(signatureResponse)
        }
        openGraphAt(R.id.satnaPlusPrePayFragment)
    }

    /**
     * Same steps and same start screen as loadSatnaPlusExtras; the only difference is the order of
     * the two transfer-type selections below.
     */
    private fun loadSatnaPlusUltraExtras() {
        // create intra details from submit request dto
        intent.getStringExtra("EXTRA_SUBMIT_INTRA_STATE")?.let {
            val transferRequestDto = fromJson(it, IntraTransferSubmitRequestDto::class.java)
            viewModel.setSubmitRequest(transferRequestDto)

            viewModel.setSatnaPlusDetails(
                GetSatnaPlusDetailsResponseDto().mapIntraTransferSubmitRequestDtoToGetDetails(
                    transferRequestDto
                )
            )
        }
        intent.getStringExtra("EXTRA_INTRA_DESTINATION_USERNAME")?.let {
            viewModel.setTransferName(it)
        }
        viewModel.setSatnaPlusEnabled(intent.getBooleanExtra("EXTRA_INTRA_DISPLAY_SAVE", false))

        intent.getStringExtra("EXTRA_DETAIL_SATNA")?.let {
            val bankAccountDetails = fromJson(it, BankAccountDetilDto::class.java)
            viewModel.setBankAccountDetails(bankAccountDetails)
            viewModel.setSelectedBankAccount(bankAccountDetails)
            // Here the plus type is selected before the ultra type, the reverse of
            // loadSatnaPlusExtras.
            viewModel.selectSatnaPlusTransferType(bankAccountDetails)
            viewModel.selectSatnaUltraTransferType(bankAccountDetails)

        }
        intent.getStringExtra("EXTRA_DIGITAL_SIGNATURE_SATNA")?.let {
            val signatureResponse = fromJson(it, GetLastRequestUserDigitalSignatureResponse::class.java)
            viewModel.setDigitalSignatureResponse(signatureResponse)
        }
        openGraphAt(R.id.satnaPlusPrePayFragment)
    }

    /**
     * Opens the transfer graph at the given start destination.
     */
    private fun openGraphAt(destinationId: Int) {
        // Every path uses the same host container and graph; only the start destination changes.
        setNavigationGraph(this, R.id.container_nav, R.navigation.intra_banks_graph, destinationId)
    }

    private fun dispatchIntraState() {
        // The state string decides which loader runs; each loader reads its own set of extras.
        val state = intent.getStringExtra("EXTRA_INTRA_STATE")
        if (state != null) {
            // An unrecognized state matches no branch, so nothing is loaded and no graph is set;
            // only a missing state opens the graph at its first screen.
            when (state) {
                "FROM_SUMMERY" -> loadSummaryExtras()
                "FROM_SATNA_PLUS_ULTRA" -> loadSatnaPlusUltraExtras()
                "FROM_SATNA_PLUS" -> loadSatnaPlusExtras()
            }
        } else {
            // With no state, nothing from the intent is loaded into the view model before the
            // graph opens.
            openGraphAt(R.id.satnaplusDefaultEmptyFragment)
        }
    }

    override fun createBinding(): FragmentHostBinding = FragmentHostBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The banks its screens name a destination's bank and logo by (summary, SATNA plus pre-pay and terms, the
        // requests' details); the failure dialogs' retry loads them again.
        getViewModel().loadData()
        // loadData is called before any graph is set, so it starts before the start screen is
        // shown.
        dispatchIntraState()
    }
}
