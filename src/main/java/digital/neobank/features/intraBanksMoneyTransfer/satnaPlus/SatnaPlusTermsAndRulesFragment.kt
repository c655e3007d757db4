/*
 * Shows the terms screen of a Satna Plus transfer, where the user reviews the transfer details and
 * ticks two checkboxes before going on to PIN entry. onViewCreated highlights a phrase in the
 * rules text with HTML, then observes several view-model LiveData streams. The bank list sets the
 * destination logo. The details record fills the agreement text, the total wage and the reason
 * rows that depend on the flow type. The created-transfer response fills the IBAN, amount, holder
 * and bank name. If satnaPlusId is already set, the record is requested so that the details
 * observer receives it. The submit button is enabled only while both checkboxes are checked.
 * Pressing it loads the record by id and observes pinStatusLiveValue, whose emissions navigate to
 * the PIN fragment.
 */
package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus

import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.View
import android.widget.CompoundButton
import androidx.navigation.fragment.findNavController
import app.ui.binding.DetailScrollBinding2
import digital.neobank.R
import digital.neobank.core.extentions.formatAmount as formatDouble
import digital.neobank.core.extentions.formatAmount as formatLong
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.loadUrlImageWithCallback as setBankLogo
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setOnDebouncedClickListener as setOnDelayedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.BankDto as BankLogoConfigDto
import digital.neobank.core.util.findBankLogoByShebaNumber
import digital.neobank.core.util.normalizeNumber
import digital.neobank.features.intraBanksMoneyTransfer.CreateSatnaPlusResponseDto
import digital.neobank.features.intraBanksMoneyTransfer.FlowType
import digital.neobank.features.intraBanksMoneyTransfer.GetDigestAndHashAlgorithmResponse
import digital.neobank.features.intraBanksMoneyTransfer.GetSatnaPlusDetailsResponseDto
import digital.neobank.features.intraBanksMoneyTransfer.IntraBankTransferViewModel
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

class SatnaPlusTermsAndRulesFragment : BaseFragment<IntraBankTransferViewModel, DetailScrollBinding2>() {

    private val themeResId: Int = 0

    override fun getLeftIconRes(): Int = themeResId

    override fun getRightIconRes(): Int = R.drawable.ic_toolbar_right

    override fun inflateBinding() = DetailScrollBinding2.inflate(layoutInflater)

    override fun handleLeftClick() {
        super.handleLeftClick()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.satnePlus_title), Gravity.RIGHT, R.color.terms_toolbar_color)

        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) { onAcceptChanged(it) }

        val firstText = getString(R.string.satnePlus_hint_rulesAndRegulationProvideInformations)
        // The rules phrase inside the description is shown highlighted
        val spanText = "\u0642\u0648\u0627\u0646\u06cc\u0646 \u0648 \u0645\u0642\u0631\u0631\u0627\u062a"
        // With ignoreCase false, every exact occurrence of the phrase is wrapped in an orange font
        // tag, which Html.fromHtml renders as color; if the phrase is absent, the text stays
        // unchanged.
        val spanHighLightText = firstText.replace(
            spanText,
            "<font color='#FF8C22'>$spanText</font>",
            false
        )
        val secondText = getString(R.string.satna_acceptSatnaPlus)
        binding.captionText.text = Html.fromHtml(spanHighLightText)
        binding.hintText.text = Html.fromHtml(secondText)

        viewModel.banks.observe(viewLifecycleOwner) { bindDestinationBankLogo(this, it) }

        binding.captionText.setOnDelayedClickListener { showReceipt(this) }

        // The !! relies on the null check just above, and the fetched record arrives through
        // satnaPlusDetailsById.
        if (viewModel.satnaPlusId.value != null) {
            val record = viewModel.satnaPlusId.value
            viewModel.fetchSatnaPlusRecord(record!!)
        }

        viewModel.satnaPlusDetailsById.observe(viewLifecycleOwner) { bindDetails(this, it) }

        viewModel.satnaPlusCreated.observe(viewLifecycleOwner) { bindCreateResult(this, it) }

        binding.button.setOnDelayedClickListener { observeSubmitState(this) }

        binding.secondCheckBox.setOnCheckedChangeListener { btn, isChecked ->
            updateSignButtonForRules(this, btn, isChecked)
        }

        binding.firstCheckBox.setOnCheckedChangeListener { btn, isChecked ->
            updateSignButtonForDeclaration(this, btn, isChecked)
        }

        // Sets the starting state, because the checked-change listeners fire only on later
        // changes; with both boxes unchecked, the button starts disabled.
        binding.button.setEnabledSelected(binding.secondCheckBox.isChecked && binding.firstCheckBox.isChecked)

    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    @Suppress("UNUSED_PARAMETER")
    companion object {
        /**
         * Returns without doing anything when no id is set. Earlier observers are removed before
         * observing again, so repeated taps don't stack observers that would each trigger their
         * own navigation.
         */
        private fun observeSubmitState(fragment: SatnaPlusTermsAndRulesFragment) =
            fragment.viewModel.run {
                val id = satnaPlusId.value ?: return@run
                loadSatnaPlusRecordById(id.toString())
                pinStatusLiveValue.removeObservers(fragment.viewLifecycleOwner)
                pinStatusLiveValue.observe(fragment.viewLifecycleOwner) {
                    navigateToPin(fragment, it)
                }
            }

        private fun navigateToPin(
            fragment: SatnaPlusTermsAndRulesFragment,
            value: GetDigestAndHashAlgorithmResponse
        ) {
            fragment.findNavController().navigateSafely(
                SatnaPlusTermsAndRulesFragmentDirections.actionSatnaPlusTermsAndRulesFragmentToSatnaPlusTransactionPinFragment()
            )
        }

        private fun bindCreateResult(
            fragment: SatnaPlusTermsAndRulesFragment,
            value: CreateSatnaPlusResponseDto
        ) = fragment.binding.run {

                // Every "IR" substring is removed for display, so "IR1200" shows as "1200"; a null
                // IBAN shows as empty.
                rowText3.text = value.destinationIban?.replace("IR", "") ?: ""
                subtitleText.text = value.amount?.formatDouble()
                labelText.text = value.destinationAccountHolderName
                valueText.text = value.destinationBankName
            }

        private fun bindDestinationBankLogo(
            fragment: SatnaPlusTermsAndRulesFragment,
            value: List<BankLogoConfigDto>
        ) {
            // Nothing is drawn without a submit request; the destination IBAN goes through
            // normalizeNumber before it is matched against the bank list.
            fragment.viewModel.getSubmitRequest()?.let {
                val normalizedIban = it.destinationIban.normalizeNumber()
                val logo = value.findBankLogoByShebaNumber(normalizedIban)

                fragment.binding.logoView.setBankLogo(logo)
            }
        }

        private fun bindDetails(
            fragment: SatnaPlusTermsAndRulesFragment,
            value: GetSatnaPlusDetailsResponseDto
        ) = fragment.binding.run {

                errorText.text = value.agreementText
                rowText4.text = value.totalWage?.formatLong()
                // The hint text's click is rebound on each details emission, so it opens the
                // signed receipt URL of the latest record.
                hintText.setOnDelayedClickListener { showReceipt(fragment, value) }

                // Only the person and organization flows show the reason rows, each taking its
                // reason from its own form; any other flow type hides both rows.
                when (value.flowType) {
                    FlowType.PERSON_FORM -> {
                        rowText1.setVisible(true)
                        rowText2.setVisible(true)
                        rowText2.text = value.personForm?.transactionReason
                    }
                    FlowType.ORGANIZATION_FORM -> {
                        rowText1.setVisible(true)
                        rowText2.setVisible(true)
                        rowText2.text = value.organizationForm?.transactionReason
                    }
                    else -> {
                        rowText1.setVisible(false)
                        rowText2.setVisible(false)
                    }
                }
            }

        private fun showReceipt(
            fragment: SatnaPlusTermsAndRulesFragment,
            value: GetSatnaPlusDetailsResponseDto,
        ) {
            // A null receiptSignedUrl falls back to an empty string before it reaches openLink.
            fragment.activity?.openLink(value.receiptSignedUrl ?: "")
        }

        /**
         * This overload, bound to the caption text, opens the fixed declaration link from
         * resources rather than a receipt from the details.
         */
        private fun showReceipt(fragment: SatnaPlusTermsAndRulesFragment) {
            fragment.activity?.openLink(fragment.getString(R.string.satnaPlus_content_declareImageViewUrl))
        }

        private fun updateSignButtonForRules(
            fragment: SatnaPlusTermsAndRulesFragment,
            signBtn: CompoundButton,
            isAccepted: Boolean
        ) = fragment.binding.run {

            // Each checkbox listener combines its own new state with the other box's current
            // state, so ticking the rules box while the declaration box is unchecked leaves the
            // button disabled.
            val isEnabled = isAccepted && firstCheckBox.isChecked
            button.setEnabledSelected(isEnabled)
        }

        private fun updateSignButtonForDeclaration(
            fragment: SatnaPlusTermsAndRulesFragment,
            signBtn: CompoundButton,
            isAccepted: Boolean
        ) = fragment.binding.run {
            // This is the mirror of the rules handler: the declaration state is combined with the
            // rules box's current state.
            val isEnabled = isAccepted && secondCheckBox.isChecked
            button.setEnabledSelected(isEnabled)
        }

        private fun onAcceptChanged(isAccepted: Boolean?) {}
    }
}
