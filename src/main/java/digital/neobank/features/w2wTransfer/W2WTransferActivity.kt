/*
 * Runs a wallet-to-wallet transfer flow: it fills the view model from intent data and moves the
 * nav host to the value, summary or invoice screen. On creation, a notification action or intent
 * extras choose the starting screen. When there is no notification action, QR verification events
 * from the view model choose it instead. A payment deep link sets the transaction id and observes
 * the transaction, whose result either records the paid amount or opens the invoice. Every
 * notification refresh event runs the intent handling again.
 */
package digital.neobank.features.w2wTransfer

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import digital.neobank.R
import digital.neobank.core.util.BaseNotificationAction
import digital.neobank.core.util.PaymentHandShakeResult
import digital.neobank.core.util.W2WTransferReceiptDto
import digital.neobank.platform.BaseViewModelActivity as BaseActivity
import digital.neobank.databinding.W2wTransferBinding as W2WTransferBinding

class W2WTransferActivity : BaseActivity<W2WTransferViewModel, W2WTransferBinding>() {
    /**
     * Ignores any link without this prefix. A missing success parameter counts as false. On
     * success, transactionId must be present and numeric, or the !! or toLong() throws.
     */
    fun handleDeepLink(intent: Intent?) {
        val uri: Uri? = intent?.data
        if (uri?.toString()?.startsWith("bankino://charge-wallet-transfer-topup/") == true) {
            val success = intent?.data?.getBooleanQueryParameter("success", false)
            if (success!!) {
                val transactionId = uri?.getQueryParameter("transactionId")!!
                viewModel.setTransactionId(transactionId.toLong())
                // The observer is tied to this activity's lifecycle, so onPaymentResult runs for
                // each transaction value it receives while the activity is active.
                viewModel.transaction.observe(this, Observer { onPaymentResult(it) })
            } else {
                Toast.makeText(this,"پرداخت ناموفق",Toast.LENGTH_LONG).show()
            }
        }

    }

    override fun createBinding() = W2WTransferBinding.inflate(layoutInflater)



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The intent is processed before notification observation is set up, so the first screen
        // is chosen from the launch intent alone.
        handleIncomingIntent()
        observeNotification()
    }

    private fun handleIncomingIntent() {
        // A notification action takes priority: it goes straight to the value screen, and the QR
        // payment observer is skipped.
        val action: BaseNotificationAction? = handleNotificationIntent()
        processIntent(action)
        if (action == null) {
            observePayment()
        }
    }

    /**
     * Only the first matching branch of the chain runs. For example, number plus name goes to the
     * value screen even when a value is given, while number plus value alone goes to the summary
     * screen. The receipt check runs separately afterwards and can move the user on to the
     * invoice.
     */
    private fun processIntent(action: BaseNotificationAction?) {
        if (action != null) {
            Navigation.findNavController(this, R.id.navHostFragment).popBackStack()
            Navigation.findNavController(this, R.id.navHostFragment).navigate(R.id.w2w_value_screen)
        } else if (intent.hasExtra("EXTERA_W2W_MESSAGE")) {
            viewModel.setW2WMessage(
                intent.getStringExtra("EXTERA_W2W_MESSAGE")!!,
                intent.getStringExtra("EXTERA_W2W_TYPE") ?: "CODE"
            )
        } else if (intent.hasExtra("EXTRA_CONTACT_NUMBER") && intent.hasExtra("EXTRA_CONTACT_NAME")) {
            viewModel.setContactNumber(intent.getStringExtra("EXTRA_CONTACT_NUMBER")!!)
            viewModel.setContactName(intent.getStringExtra("EXTRA_CONTACT_NAME")!!)
            // A missing value extra becomes 0 for both the amount and the summary amount.
            viewModel.setAmount(intent.getIntExtra("EXTERA_W2W_VALUE", 0))
            viewModel.setSummaryAmount(intent.getIntExtra("EXTERA_W2W_VALUE", 0))
            Navigation.findNavController(this, R.id.navHostFragment).popBackStack()
            Navigation.findNavController(this, R.id.navHostFragment)
                .navigate(R.id.w2w_value_screen)
        } else if (intent.hasExtra("EXTRA_CONTACT_NUMBER") && !intent.hasExtra("EXTERA_W2W_VALUE")) {
            viewModel.setContactNumber(intent.getStringExtra("EXTRA_CONTACT_NUMBER")!!)
            Navigation.findNavController(this, R.id.navHostFragment).popBackStack()
            Navigation.findNavController(this, R.id.navHostFragment)
                .navigate(R.id.w2w_value_screen)
        } else if (intent.hasExtra("EXTRA_CONTACT_NUMBER") && intent.hasExtra("EXTERA_W2W_VALUE")) {
            viewModel.setContactNumber(intent.getStringExtra("EXTRA_CONTACT_NUMBER")!!)
            viewModel.setAmount(intent.getIntExtra("EXTERA_W2W_VALUE", 0))
            viewModel.setSummaryAmount(intent.getIntExtra("EXTERA_W2W_VALUE", 0))
            Navigation.findNavController(this, R.id.navHostFragment).popBackStack()
            Navigation.findNavController(this, R.id.navHostFragment)
                .navigate(R.id.w2w_summery_screen)
        }

        // The receipt extra must be a W2WTransferReceiptDto, or the cast throws.
        if (intent.hasExtra("EXTRA_W2W_RECEIPT")) {
            val w2wTransferReceiptDto =
                intent.getParcelableExtra<Parcelable>("EXTRA_W2W_RECEIPT") as W2WTransferReceiptDto
            viewModel.setReceiptBody(w2wTransferReceiptDto.body)
            Navigation.findNavController(this, R.id.navHostFragment).popBackStack()
            Navigation.findNavController(this, R.id.navHostFragment)
                .navigate(R.id.w2w_invoice_screen)
        }
    }

    private fun observePayment() {
        // Clears earlier observers first, so repeated refreshes do not stack duplicate callbacks
        // on paymentEvents.
        viewModel.paymentEvents.removeObservers(this)
        viewModel.paymentEvents.observe(this, Observer { onQrVerified(it) })
    }

    private fun observeNotification() {
        // The emitted value is not used; each emission just triggers the intent handling again.
        liveEvent.observe(this, Observer { onRefreshRequested(it) })
    }

    private fun  onPaymentResult(result: PaymentHandShakeResult) {
        viewModel.setPaymentResult(result)
        // A null success value is treated as failure.
        if(result.success == true){
            result.amount?.let {
                // The amount is truncated toward zero, e.g. 1500.9 becomes 1500.
                viewModel.setPaidAmount(it.toDouble().toInt())
            }
        }else{
            // This action is resolved from the current destination, so it expects the summary
            // screen to be showing.
            Navigation.findNavController(this, R.id.navHostFragment)
                .navigate(R.id.action_w2w_summery_screen_to_w2w_invoice_screen)
        }
    }

    private fun onRefreshRequested(notFound: Boolean?) {
        handleIncomingIntent()
    }

    private fun onQrVerified(data: VerifyQrMessageResponseDto?) {
        data?.let {
            // Missing name or number fields become empty strings rather than null.
            viewModel.setContactName(it.displayName ?: "")
            viewModel.setContactNumber(it.msisdn ?: "")
            // With an amount, the user goes to the summary screen. Without one, the user goes to
            // the value screen to enter it.
            it.amount?.let { amount ->
                viewModel.setAmount(amount.toDouble().toInt())
                viewModel.setSummaryAmount(amount.toDouble().toInt())
                Navigation.findNavController(this, R.id.navHostFragment).popBackStack()
                Navigation.findNavController(this, R.id.navHostFragment)
                    .navigate(R.id.w2w_summery_screen)
            } ?: run {
                Navigation.findNavController(this, R.id.navHostFragment).popBackStack()
                Navigation.findNavController(this, R.id.navHostFragment)
                    .navigate(R.id.w2w_value_screen)
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        return Navigation.findNavController(this, R.id.navHostFragment).navigateUp()
    }

    /**
     * Deep links are handled here only: singleTop hands the gateway's return to the waiting
     * instance. onCreate does not read the link, as a fresh instance has no payment to resume.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleDeepLink(intent)
    }

}
