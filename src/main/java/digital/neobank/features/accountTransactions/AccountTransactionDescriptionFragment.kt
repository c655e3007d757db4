package digital.neobank.features.accountTransactions

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import digital.neobank.R
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.databinding.AccountTransactionDescriptionBinding
import digital.neobank.platform.BaseFragment

/**
 * A transaction of the list (the graph's AccountTransactionDescriptionScreen, with
 * AccountTransactionDescriptionArgs): its details, the customer's note and tag on it (the tag picked on
 * the tags screen, which hands it back under "changeTag"), saved with the bank, and its receipt, which
 * opens the invoice screen. No file held this screen: written from its args, directions and the
 * compiled lambdas that name its handlers (onTransactionClick, onDescriptionReceived, onReceiptChanged).
 */
class AccountTransactionDescriptionFragment :
    BaseFragment<AccountTransactionFilterViewModel, AccountTransactionDescriptionBinding>() {

    private val args by lazy { AccountTransactionDescriptionArgs.fromBundle(requireArguments()) }
    private var selectedTag: TransactionTagDto? = null

    override fun getLeftIconRes() = 0
    override fun getRightIconRes() = R.drawable.ico_back
    override fun inflateBinding() = AccountTransactionDescriptionBinding.inflate(layoutInflater)

    override fun handleRightClick() {
        findNavController().popBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.transactionDescriptionTitle))
        val transaction = args.accountTransactionDto
        val sign = if (transaction.indicator == Indicator.CREDIT) "+" else "-"
        binding.tvAmount.text = sign + (transaction.amount ?: 0L).formatAmount() + " " + getString(R.string.rial)
        binding.tvDate.text = transaction.persianDateTime
        binding.tvChannel.text = transaction.transactionChannelTitle
        binding.tvDescription.text = transaction.description
        transaction.transactionDescription?.let { showDescription(it) }
        binding.tvTag.setOnDebouncedClickListener {
            findNavController().navigate(R.id.action_AccountTransactionDescriptionScreen_to_tags)
        }
        binding.btnSaveNote.setOnDebouncedClickListener { saveNote(transaction) }
        binding.btnReceipt.setOnDebouncedClickListener { onTransactionClick(transaction, binding.btnReceipt) }
        // The tags screen hands back the picked tag as JSON, or "" when it closed without one.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("changeTag")
            ?.observe(viewLifecycleOwner) { picked ->
                if (!picked.isNullOrEmpty()) {
                    selectedTag = Gson().fromJson(picked, TransactionTagDto::class.java)
                    binding.tvTag.text = selectedTag?.tag
                }
            }
        viewModel.tagResultLiveData.observe(viewLifecycleOwner, ::onDescriptionReceived)
        viewModel.publicReceiptLive.observe(viewLifecycleOwner, ::onReceiptChanged)
    }

    private fun saveNote(transaction: AccountTransactionDto) {
        viewModel.tagTransaction(
            transaction.coreUniqueTrnId.orEmpty(),
            TransactionTagRequestDto(args.accountNo, binding.etNote.text.toString(), listOfNotNull(selectedTag?.id))
        )
    }

    private fun showDescription(note: TransactionDescriptionDto) {
        binding.etNote.setText(note.description)
        note.tags?.firstOrNull()?.let {
            selectedTag = it
            binding.tvTag.text = it.tag
        }
    }

    /** The bank keeps the note: the transaction carries it from now on. */
    fun onDescriptionReceived(note: TransactionDescriptionDto) {
        args.accountTransactionDto.transactionDescription = note
        showDescription(note)
        showSnackbar(text = getString(R.string.transactionNoteSaved))
    }

    /** The receipt button asks the bank for the transaction's receipt. */
    fun onTransactionClick(transaction: AccountTransactionDto, view: View) {
        viewModel.loadReceipt(
            ReceiptRequest(
                accountNumber = args.accountNo,
                amount = transaction.amount,
                balanceAfter = transaction.balanceAfter,
                bankinoReferenceKey = transaction.bankinoReferenceKey,
                cbiReferenceNumber = transaction.cbiReferenceNumber,
                coreRemoteTxnId = transaction.coreRemoteTxnId,
                coreUniqueTrnId = transaction.coreUniqueTrnId,
                description = transaction.description,
                destinationAccount = transaction.destinationAccount,
                destinationHolderName = transaction.destinationHolderName,
                extraData = transaction.extraData,
                gregorianLocalDateTime = transaction.gregorianLocalDateTime,
                indicator = transaction.indicator,
                persianDate = transaction.persianDate,
                persianDateTime = transaction.persianDateTime,
                receiptTraceCode = transaction.receiptTraceCode,
                transactionChannel = transaction.transactionChannel,
                transferType = transaction.transferType
            )
        )
    }

    /** The receipt opens the invoice screen. */
    fun onReceiptChanged(receipt: ReceiptResponse) {
        findNavController().navigate(AccountTransactionDescriptionScreenDirections.toInvoiceScreen(receipt))
    }
}
