/*
 * Lists wallet transactions and opens a tapped one's receipt in the activity that shows that kind
 * of receipt. TransactionAdapter shows each transaction's title, date and description and hands
 * the tapped one to a listener. ReceiptPresenter starts the matching activity with the receipt as
 * an extra under that activity's key. The presenter extension builds a new presenter on the
 * fragment's activity each time it is read, so it needs an attached fragment.
 */
package digital.neobank.features.reports

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.util.CardToCardTransferReceiptDto
import digital.neobank.core.util.ChargeWalletReceiptDto
import digital.neobank.core.util.GeneralTransactionReceiptDto
import digital.neobank.core.util.ReceiveWalletTransferReceiptDto
import digital.neobank.core.util.W2WTransferReceiptDto
import digital.neobank.core.util.WithdrawlReceiptDto
import digital.neobank.databinding.WalletTransactionItemBinding
import digital.neobank.features.w2wReceive.EXTRA_RECEIVE_RECEIPT
import digital.neobank.features.w2wReceive.W2WReceiveActivity
import digital.neobank.features.w2wTransfer.W2WTransferActivity
import digital.neobank.features.wallet.WalletActivity
import digital.neobank.features.withDraw.WithDrawActivity

/** The wallet's transactions (TransactionPageFragment): each one's title, date and description; a tap hands on its receipt. */
class TransactionAdapter : RecyclerView.Adapter<TransactionAdapter.TransactionViewHolder>() {

    private val transactions = mutableListOf<GeneralTransactionReceiptDto>()
    private var onReceiptClick: (GeneralTransactionReceiptDto) -> Unit = {}

    fun submitTransactions(items: List<GeneralTransactionReceiptDto>) {
        transactions.clear()
        transactions.addAll(items)
        notifyItemRangeInserted(0, items.size)
    }

    fun setOnReceiptClick(listener: (GeneralTransactionReceiptDto) -> Unit) {
        onReceiptClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TransactionViewHolder(WalletTransactionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = transactions.size

    /**
     * The position indexes straight into the held list, so rows keep the order given to
     * submitTransactions.
     */
    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        val transaction = transactions[position]
        holder.binding.tvWalletTransactionTitle.text = transaction.title
        holder.binding.tvWalletTransactionDate.text = transaction.createDate
        holder.binding.tvWalletTransactionDescription.text = transaction.description
        // Each bind captures its own transaction, so a recycled row reports the transaction it was
        // last bound to. The listener field is read at tap time.
        holder.binding.root.setOnDebouncedClickListener { onReceiptClick(transaction) }
    }

    class TransactionViewHolder(val binding: WalletTransactionItemBinding) : RecyclerView.ViewHolder(binding.root)
}

/** Opens a wallet transaction's receipt in the wallet screen that shows it: each activity routes its receipt extra to its invoice. */
class ReceiptPresenter(private val activity: Activity) {
    /**
     * Each receipt type goes to its own activity under its own extra key. A key must match the one
     * the receiving activity reads, or that activity finds no receipt.
     */
    fun showW2WTransferReceipt(receipt: W2WTransferReceiptDto) = open(W2WTransferActivity::class.java, "EXTRA_W2W_RECEIPT", receipt)
    fun showWithdrawalReceipt(receipt: WithdrawlReceiptDto) = open(WithDrawActivity::class.java, "EXTERA_MERCHANT_PAY_ATTRS", receipt)
    fun showChargeWalletReceipt(receipt: ChargeWalletReceiptDto) = open(WalletActivity::class.java, "EXTRA_CHARGE_WALLET_RECEIPT", receipt)
    fun showReceiveWalletReceipt(receipt: ReceiveWalletTransferReceiptDto) = open(W2WReceiveActivity::class.java, EXTRA_RECEIVE_RECEIPT, receipt)

    /** No screen of the tree takes a card-to-card transfer's receipt, so nothing opens for one. */
    fun showCardToCardReceipt(receipt: CardToCardTransferReceiptDto) {}

    /**
     * The receipt travels as a Parcelable extra, which is why each show method must pass a receipt
     * type the parameter accepts as Parcelable.
     */
    private fun open(screen: Class<out Activity>, key: String, receipt: Parcelable) =
        activity.startActivity(Intent(activity, screen).putExtra(key, receipt))
}

/** The transactions page's receipts, as TransactionPageFragment names them. */
val TransactionPageFragment.presenter get() = ReceiptPresenter(requireActivity())
