/*
 * Base fragment for screens that charge a card through an internet payment gateway. startPayment
 * asks the view model for a gateway charge, and the observer registered in onViewCreated opens the
 * returned URL in a new task. onActivityResult hands the gateway's result data back to the view
 * model or shows an error. Subclasses supply showError, navigateToResult and showMessage.
 */
package digital.neobank.features.bankCardPayment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import digital.neobank.core.extentions.openLinkInNewTask
import digital.neobank.features.openAccount.PaymentType
import digital.neobank.platform.BaseFragment

abstract class BankCardPaymentFragment<PVM : BankCardPaymentViewModel, VB : ViewBinding> :
    BaseFragment<PVM, VB>() {

    /**
     * The observer is tied to viewLifecycleOwner, so it must be registered only after the view
     * exists (hence the call from onViewCreated) and stops when the view is destroyed.
     */
    private fun observePaymentState() {
        // Opens the payment gateway page once the charge request returns its URL
        viewModel.ipgChargeResult.observe(viewLifecycleOwner) { result ->
            hideKeyboard(requireView())
            // When the fragment is detached, activity is null and the URL is not opened.
            activity?.let { activity ->
                activity.openLinkInNewTask(result.url)
            }
        }
    }


    /**
     * Only request code 1 is handled; other request codes just go to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1 -> {
                when (resultCode) {
                    1 -> {
                        val enData = data?.getStringExtra("enData")
                        val message = data?.getStringExtra("message")
                        // If status is missing it defaults to 0 and counts as success. If data
                        // itself is null this expression is null, so it falls to the error branch.
                        when (data?.getIntExtra("status", 0)) {
                            0 -> {
                                // A missing enData extra is passed on as an empty string.
                                viewModel.handlePaymentResult(enData ?: "")
                            }

                            else -> {
                                showError("خطا در پرداخت")
                            }
                        }
                    }

                    2 -> {
                        val enData = data?.getStringExtra("enData")
                        val message = data?.getStringExtra("message")
                        val status = data?.getIntExtra("status", 0)
                    }

                    5 -> {
                        val errorType = data?.getIntExtra("errorType", 0)
                        val orderId = data?.getIntExtra("OrderID", 0)
                    }
                }
            }
        }
    }

    abstract fun showError(message: String)
    abstract fun navigateToResult()
    abstract fun showMessage(message: String)

    /**
     * The gateway URL comes back asynchronously through ipgChargeResult and is opened by
     * observePaymentState.
     */
    fun startPayment(amount: Long, paymentType: PaymentType, userRequestId: String) {
        viewModel.requestPaymentWithIPG(amount, paymentType = paymentType, userRequestId = userRequestId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observePaymentState()
    }
}
