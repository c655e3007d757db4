/*
 * Shows the SATNA Plus overview with two rule lists and gates entry to the transfer on the user's
 * digital signature state. Account details are requested in onCreate, requested again on every
 * emission of the host activity's liveEvent, and each result reaches onAccountLoaded through the
 * bankAccountDetails observer. That handler fills the titles and the lower-limit message and shows
 * the second section only when the account offers the ultra transfer type. The primary button asks
 * for the last signature request, and its status decides whether to navigate on or show a dialog
 * that leads to digital signature setup.
 */
package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.NestedListBinding3
import digital.neobank.R
import digital.neobank.core.extentions.*
import digital.neobank.core.util.BankAccountDetilDto
import digital.neobank.core.util.TransferTypesDto
import digital.neobank.features.intraBanksMoneyTransfer.IntraBankTransferViewModel
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.mobileBankServices.TransactionType
import digital.neobank.features.profile.digitalSignature.DigitalSignatureStatusModel
import digital.neobank.features.profile.digitalSignature.GetLastRequestUserDigitalSignatureResponse
import digital.neobank.features.profile.digitalSignature.UserDigitalSignatureRequestStatus
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import digitalsignature.DigitalSignatureVerifier

class SatnaPlusFragment : BaseFragment<IntraBankTransferViewModel, NestedListBinding3>() {

    private var themeRes: Int = 0

    override fun getLeftIconRes(): Int = themeRes

    override fun getRightIconRes(): Int = R.drawable.ic_toolbar_right

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts loading before the view exists, so the observer registered in onViewCreated
        // receives the result once it arrives.
        viewModel.loadAccountDetails()
    }

    override fun inflateBinding(): NestedListBinding3 {
        return NestedListBinding3.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.satna_plus_title), Gravity.RIGHT)

        (activity as BaseActivity).liveEvent
            .observe(viewLifecycleOwner) {
                // The emitted value is ignored, and every event triggers a full reload that flows
                // back through bankAccountDetails.
                reloadAccountDetails(it)
            }

        binding.firstList.setupOptionList(
            arrayOf(
                getString(R.string.satna_plus_rule_1),
                getString(R.string.satna_plus_rule_2),
                getString(R.string.satna_plus_rule_3),
                getString(R.string.satna_plus_rule_4)
            )
        )

        binding.secondList.setupOptionList(
            arrayOf(
                getString(R.string.satna_plus_more_than_200m_rule),
                getString(R.string.satna_plus_rule_1),
                getString(R.string.satna_plus_rule_2),
                getString(R.string.satna_plus_rule_3),
                getString(R.string.satna_plus_rule_4)
            )
        )

        // The observed value must be non-null, because the !! throws on a null emission.
        viewModel.apply {
            bankAccountDetails.observe(viewLifecycleOwner) { bankAccountDetails ->
                onAccountLoaded(bankAccountDetails!!)
            }
        }

        binding.primaryButton.setOnDebouncedClickListener {
            loadDigitalSignatureStatus()
        }

        binding.secondaryButton.setOnDebouncedClickListener {
            openRequestsHistory()
        }

        binding.statusText.setOnDebouncedClickListener {
            showErrorToast()
        }

        binding.footerText.setOnDebouncedClickListener {
            showErrorToastAction()
        }
        handleBackPressIfRoot()
    }

    private fun openRequestsHistory() {
        val direction = SatnaPlusFragmentDirections.navigateToActionTwo()
        findNavController().navigateSafely(direction)
    }

    private fun reloadAccountDetails(it: Boolean?) {
        (viewModel).loadAccountDetails()
    }

    private fun onAccountLoaded(bankAccountDetails: BankAccountDetilDto) {
        val satnaPlusTransferType =
            bankAccountDetails.findTransferType(TransactionType.SATNA_PLUS)

        // Both lookups fall back to a default TransferTypesDto, so a missing type shows that
        // default's title and lower limit instead of failing.
        val satnaUltraTransferType =
            bankAccountDetails.findTransferType(TransactionType.SATNA_ULTRA)

        // With no lower limit msgAmount is empty, and the message is formatted without an amount.
        val msgAmount =
            satnaPlusTransferType.lowerLimit?.takeIf { it != null }
                ?.let { it.toLong().formatAmount() } ?: ""

        binding.titleText.text = satnaPlusTransferType.title

        binding.valueText.text = satnaUltraTransferType.title

        // The second section is hidden unless some transfer type in the list has the SATNA_ULTRA
        // processing type, including when the list is null.
        binding.contentGroup.setVisible(bankAccountDetails.hasUltraTransferType())

        binding.subtitleText.text = getString(
            R.string.satna_plus_lower_limit_message,
            msgAmount
        )
    }

    /**
     * Returns the first match in list order, so if the same processing type appears twice, the
     * later entries are ignored.
     */
    private fun BankAccountDetilDto.findTransferType(type: TransactionType): TransferTypesDto {
        return transferTypes?.firstOrNull { it.processingType == type }
            ?: TransferTypesDto()
    }

    private fun showErrorToast() =
        activity?.openLink(getString(R.string.satna_plus_help_link))

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    private fun BankAccountDetilDto.hasUltraTransferType(): Boolean {
        return transferTypes?.any { it.processingType == TransactionType.SATNA_ULTRA } ?: false
    }

    private fun showErrorToastAction() =
        activity?.openLink(getString(R.string.satna_plus_help_link))

    /**
     * Sends the request first and then observes the response, so each emission of
     * digitalSignatureResponse is passed to handleSignatureResponse.
     */
    private fun loadDigitalSignatureStatus() {
        viewModel.fetchLastDigitalSignatureRequest()
        viewModel.digitalSignatureResponse.observe(viewLifecycleOwner) { lastResponse ->
            handleSignatureResponse(lastResponse)
        }
    }

    private fun handleSignatureResponse(
        lastResponse: GetLastRequestUserDigitalSignatureResponse
    ) {
        // The verifier turns the raw response into a status and a model whose description supplies
        // the dialog text.
        val (status, type) = DigitalSignatureVerifier.resolveStatus(
            requireContext(),
            lastResponse
        )
        handleSignatureStatus(status, type)
    }


    private fun handleSignatureStatus(
        status: UserDigitalSignatureRequestStatus?,
        type: DigitalSignatureStatusModel
    ) {

        // A null status skips the ordinal switch and goes straight to the dialog.
        if (status == null) {
            showOptionalDialog(type.description)
            return
        }

        // Only ordinal 5 lets the user continue to the transfer; for example, ordinal 3 or ordinal
        // 0 shows the signature dialog instead.
        when (status?.ordinal) {
            2, 1, 3, 4 -> {
                showOptionalDialog(type.description)
            }

            5 -> findNavController().navigateSafely(SatnaPlusFragmentDirections.navigateToActionOne())

            else -> showOptionalDialog(type.description)
        }
    }

    /**
     * The positive button dismisses the dialog and opens digital signature setup, while the
     * negative one finishes the whole host activity rather than just leaving this screen.
     */
    private fun showOptionalDialog(desc: String) {

        requireActivity().showOptionalDialog(
            title = getString(R.string.digital_signature_request),
            description = desc,
            icon = R.drawable.ic_digital_signature_request,
            positive = getString(R.string.digital_signature_request),
            negative = requireActivity().getString(R.string.cancel),
            colorId = R.color.optional_dialog_confirm,
            positiveAction = { signatureDialog ->
                signatureDialog.dismiss()
                navigator.openDigitalSignature("")
            },
            negativeAction = { signatureDialog ->
                signatureDialog.dismiss()
                activity?.finish()
            }
        )
    }
}
