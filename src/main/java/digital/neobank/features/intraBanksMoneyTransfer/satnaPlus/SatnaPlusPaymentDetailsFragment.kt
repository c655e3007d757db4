/*
 * Shows the details of one SATNA-plus transfer and the logo of its destination bank. The text
 * fields are filled once from the view model's satnaPlusDetailsById when the view is created. The
 * logo is set separately, each time the view model's banks list emits, by finding the bank whose
 * sheba prefix matches the one stored in those same details.
 */
package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.SatnaPlusPaymentDetailsBinding
import digital.neobank.core.extentions.loadUrlImageWithCallback
import digital.neobank.core.extentions.formatAmount
import digital.neobank.features.intraBanksMoneyTransfer.IntraBankTransferViewModel
import digital.neobank.platform.BaseFragment
import digital.neobank.R

class SatnaPlusPaymentDetailsFragment :
    BaseFragment<IntraBankTransferViewModel, SatnaPlusPaymentDetailsBinding>() {

    override fun getLeftIconRes() = 0

    override fun getRightIconRes(): Int = R.drawable.bg_page

    override fun inflateBinding() = SatnaPlusPaymentDetailsBinding.inflate(layoutInflater)

    override fun onViewCreated(
        view: View,
        bundle: Bundle?,
    ) {
        super.onViewCreated(view, bundle)

        val title = getString(R.string.satna_plus_payment_details_title)
        setToolbar(title, Gravity.RIGHT, R.color.payment_details_toolbar)
        // This callback and handleRightClick both pop the back stack, so either route returns to
        // the previous screen.
        onRightClick = { findNavController().popBackStack() }

        binding.apply {
            // The value is read once, not observed, so later changes to satnaPlusDetailsById do
            // not refresh these fields. If it is null, every field keeps its layout default.
            val satnaDetail = viewModel.satnaPlusDetailsById.value

            if (satnaDetail != null) {
                tvTransferAmount.text = satnaDetail.amount?.formatAmount()
                tvBeneficiaryName.text = satnaDetail.destinationAccountHolderName
                // Every "IR" in the IBAN is removed, not only a leading one: "IR123" becomes
                // "123". A null IBAN shows as an empty string.
                tvBankAccountNumber.text =
                    satnaDetail.destinationIban?.replace("IR", "")
                        ?: ""
                tvTransferDateAndTime.text = satnaDetail.updateDate
                tvTargetBankTransactionNumber.text = satnaDetail.requestReferenceNumber
                tvTransferReason.text = satnaDetail.reasonTitle
                tvDescription.text = satnaDetail.destinationDescription
            }

            // This runs again on every emission of banks and reads the details at that moment. If
            // no bank matches, or the details are null, loadUrlImageWithCallback receives a null
            // logo.
            viewModel.banks
                .observe(viewLifecycleOwner) { banks ->
                    // Destination bank is matched by the IBAN's sheba prefix
                    val destinationBankLogo =
                        banks!!.firstOrNull {
                            it.shebaCodePrefix == viewModel.satnaPlusDetailsById.value?.shebaPrefix
                        }?.logo

                    imgInternalTransactionSummeryDestinationBnakLogo
                        .loadUrlImageWithCallback(destinationBankLogo)
                }
        }
    }

    override fun handleRightClick() {
        findNavController().popBackStack()
    }

}
