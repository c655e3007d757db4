/*
 * Shows the summary of a pending card-to-card transfer before the user confirms it. onCreate reads
 * the request and result pair from the view model. Once the view exists, every emission of the
 * bank list fills in the amount, the dash-formatted card numbers, the recipient name, the bank
 * logos, the fee and the option to save the destination. The confirm button stores the transaction
 * id and the updated request in the view model, then moves on to the code screen. The right
 * toolbar icon acts as back.
 */
package digital.neobank.features.cardToCard

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.findNavController
import app.ui.binding.CheckoutRowBinding
import digital.neobank.R
import digital.neobank.core.extentions.loadUrlImageWithCallback
import digital.neobank.core.extentions.setFormattedAmount
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.BankDto
import digital.neobank.core.util.findBankLogoByCardNumber
import digital.neobank.core.util.formatWithDashes
import digital.neobank.features.smartTransaction.RequestAndResponseSubmitCardDto
import digital.neobank.platform.BaseFragment

class CardToCardSummeryFragment :
    BaseFragment<CardToCardViewModel, CheckoutRowBinding>() {

    private var leftIcon: Int = 0
    private val rightIcon: Int = R.drawable.ic_arrow_right

    override fun getRightIconRes(): Int = rightIcon

    override fun getLeftIconRes(): Int = leftIcon

    var responseAndRequestSubmitCardDto: RequestAndResponseSubmitCardDto? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If this is null, onBankListLoaded does nothing, so the screen stays empty and the button
        // is never wired.
        responseAndRequestSubmitCardDto = viewModel.getSubmitCardDto()
    }

    override fun inflateBinding() = CheckoutRowBinding.inflate(layoutInflater)

    private fun setupToolbar() {
        setToolbar(
            getString(R.string.summery),
            Gravity.RIGHT,
            R.color.color_card_to_card_background
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        // Each emission rebinds every field and replaces the button's click listener.
        viewModel.getCardListLive().observe(viewLifecycleOwner) { onBankListLoaded(list = it, view = view) }
    }

    private fun onBankListLoaded(list: List<BankDto>?, view: View) {
        responseAndRequestSubmitCardDto?.let { submitDto ->
            val sourceCard = submitDto.cardToCardSubmitRequestDto.sourceCardNo
            val destinationCard = submitDto.cardToCardSubmitRequestDto.destinationCardNo
            // A missing amount or fee is shown as 0.0, not left blank.
            binding.textOne.setFormattedAmount(submitDto.cardToCardSubmitResultDto.amount ?: 0.0)
            binding.textTwo.text = destinationCard?.let { it.formatWithDashes() }
            binding.textThree.text = submitDto.cardToCardSubmitResultDto.destinationAccountHolderName
            binding.textFive.text = sourceCard?.let { it.formatWithDashes() }
            binding.imageOne.loadUrlImageWithCallback(
                imageUrl = list?.let { it.findBankLogoByCardNumber(destinationCard) }
            )
            binding.imageTwo.loadUrlImageWithCallback(
                imageUrl = list?.let { it.findBankLogoByCardNumber(sourceCard) }
            )
            // The checkbox and its label use the same condition, so they are always shown or
            // hidden together.
            binding.optionCheckBox.setVisible(viewModel.isFalseOrNull(submitDto.cardToCardSubmitResultDto.displaySaveDestination).not())
            binding.textSix.setVisible(viewModel.isFalseOrNull(submitDto.cardToCardSubmitResultDto.displaySaveDestination).not())
            binding.textSeven.setFormattedAmount(submitDto.cardToCardSubmitResultDto.transactionWage ?: 0.0)
            binding.primaryButton.setEnabledSelected(true)
            binding.primaryButton.setDebouncedClickListener {
                // If the result has no transactionId, the click does nothing and no navigation
                // happens.
                submitDto.cardToCardSubmitResultDto.transactionId?.let { transactionId ->
                    viewModel.setTransactionId(transactionId)
                    viewModel.updateSubmitRequest(
                        submitDto.cardToCardSubmitRequestDto,
                        viewModel.getEnabledByCode(
                            enabled = binding.optionCheckBox.isChecked,
                            code = binding.optionCheckBox.visibility
                        )
                    )
                    // The transaction id and request are stored in the view model before
                    // navigating.
                    view.findNavController().navigate(R.id.action_cardToCardSummeryFragment_to_cardToCardCodeFragment)
                }
            }
        }
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

}
