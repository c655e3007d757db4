/*
 * Collects a bill id, a payment id and a source account, then submits a bill payment through the
 * shared BillPaymentViewModel. The source account is loaded on view creation and picked through
 * the navigator. The picked account comes back in onActivityResult and is handed to
 * fetchSourceAccount. Whatever account the getSourceAccount LiveData emits is bound into the form.
 * Each edit and each account bind re-runs isFormValid to enable or disable submit. A submit event
 * from the view model moves on to the summary screen. Ids read by the scan screen arrive through
 * the view model and are copied in onResume.
 */
package digital.neobank.features.billPayment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import base.BaseBindingFragment
import digital.neobank.databinding.FragmentBillPaymentFormBinding
import digital.neobank.R
import digital.neobank.core.util.BankAccountDetilDto
import extensions.afterTextChanged
import digital.neobank.core.extentions.setEnabledSelected
import extensions.setAmount
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.billPayment.BillPaymentViewModel

class BillPaymentFormFragment : BaseBindingFragment<BillPaymentViewModel, FragmentBillPaymentFormBinding>() {

    override fun onResume() {
        super.onResume()

        // A non-empty scanned bill id means values are waiting in the view model. They are copied
        // into the fields and then reset to empty, so a later resume does not overwrite what the
        // user typed.
        if (getViewModel().getScannedBillId() != "") {
            getBinding().etBillPaymentFormSelectBillId.setText(getViewModel().getScannedBillId())
            getBinding().etBillPaymentFormSelectPaymentId.setText(getViewModel().getScannedPayId())
            getViewModel().setScannedBillId("")
            getViewModel().setScannedPayId("")
        }


    }


    override fun getRightIconRes(): Int {
        return 0
    }

    override fun getBackIconRes(): Int {
        return R.drawable.ico_back
    }


    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // This button is only enabled once a bound account has a non-null number (see
        // bindSourceAccount).
        getBinding().btnBillPaymentScan.setOnDebouncedClickListener {
            Navigation.findNavController(view)
                .navigate(R.id.bill_scan_screeb)
        }


        setToolbarTitle(getString(R.string.str_pay_bill))

        // The load is started before the observer below is attached, and it runs again each time
        // the view is recreated.
        getViewModel().loadSourceAccounts()

        getViewModel().getSourceAccount().observe(
            viewLifecycleOwner,
            Observer(::bindSourceAccount))

        // The chosen account returns through onActivityResult under this same request code.
        getBinding().btnBillPaymentFormSelectSourceAccount.setOnDebouncedClickListener {
            getNavigator().openSelectAccount(
                this,
                REQUEST_CODE_SELECT_SOURCE_ACCOUNT,
                true,
                getString(R.string.str_select_source_account),
            )
        }

        // Each edit re-checks the whole form, not just this field.
        getBinding().etBillPaymentFormSelectBillId.afterTextChanged {
            getBinding().btnSubmitBillPayment.setEnabledSelected(isFormValid())
        }

        getBinding().etBillPaymentFormSelectPaymentId.afterTextChanged {
            getBinding().btnSubmitBillPayment.setEnabledSelected(isFormValid())
        }

        // The account number is taken from the displayed text view, so it is only filled after
        // bindSourceAccount has run. isFormValid keeps submit disabled while that text is empty.
        getBinding().btnSubmitBillPayment.setOnDebouncedClickListener {
            getViewModel().submitBill(
                SubmitBillRequestDto(
                    billId = getBinding().etBillPaymentFormSelectBillId.getInputText(),
                    payId = getBinding().etBillPaymentFormSelectPaymentId.getInputText(),
                    sourceAccountNo = getBinding().tvBillPaymentSourceAccountNumber.text.toString(),
                )
            )
        }

        // Only the arrival of the event matters here; the result itself is not passed on to the
        // next screen.
        getViewModel().getSubmitBillEvent().observe(
            viewLifecycleOwner,
            Observer { submitBillResultDto: SubmitBillResultDto ->
                bindSubmitNavigation(view, submitBillResultDto)
            })
    }

    override fun onBackNavigation() {
        activity?.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the source-account request is handled; any other request code is ignored apart from
        // the super call.
        when (requestCode) {
            REQUEST_CODE_SELECT_SOURCE_ACCOUNT -> {
                if (resultCode == Activity.RESULT_OK) {
                    // the selected account comes back as a comma separated value; its fourth part is used
                    val list = data?.data.toString().split(",")
                    // For data "a,b,c,1234" the split gives four parts, and "1234" is passed to
                    // fetchSourceAccount.
                    val result = list[3]
                    getViewModel().fetchSourceAccount(result)
                }
            }
        }
    }

    /**
     * The bill id needs at least 6 characters and the payment id at least 5, and an account number
     * must be shown. For example, bill id "12345" fails even with valid other fields.
     */
    fun isFormValid(): Boolean {
        return getBinding().etBillPaymentFormSelectBillId.length() >= 6 &&
                getBinding().etBillPaymentFormSelectPaymentId.length() >= 5 &&
                getBinding().tvBillPaymentSourceAccountNumber.text != ""
    }

    /**
     * A null withdrawable balance is shown as 0.0. Submit is re-evaluated here because filling the
     * account number can make the form valid.
     */
    private fun bindSourceAccount(accountDto: BankAccountDetilDto) {
        getBinding().tvBillPaymentSourceAccountType.text = accountDto.type
        getBinding().groupBillPaymentSourceAccountDetail.setVisible(true)
        getBinding().tvBillPaymentSourceAccountNumber.setText(accountDto.accountNumber)
        getBinding().tvBillPaymentSourceAccountMaxWithdraw.setAmount(accountDto.withdrawableBalance ?: 0.0)

        getBinding().btnBillPaymentScan.setEnabledSelected(accountDto.accountNumber != null)
        getBinding().btnSubmitBillPayment.setEnabledSelected(isFormValid())
    }

    /**
     * Navigation carries no arguments; the summary screen reads the submit result from the view
     * model.
     */
    private fun bindSubmitNavigation(view: View, submitBillResultDto: SubmitBillResultDto) {
        Navigation.findNavController(view)
            .navigate(R.id.action_bill_form_screen_to_bill_summery_screen)
    }

    override fun inflateBinding() = FragmentBillPaymentFormBinding.inflate(layoutInflater)
}
