/*
 * Lets the user pick one of their bank accounts and request a new card for it. onViewCreated loads
 * banks and observes bankList. Each non-null bank list starts observing bankAccounts, whose
 * emissions are merged with the bank data by name and shown in the recycler. Tapping an account
 * marks it as the only selected one and arms the request button, which sends the account id and
 * waits for a fresh clearLive result. That result stores the total wage and opens a dialog whose
 * confirm button navigates to video verification with the result's id.
 */
package digital.neobank.features.myCards

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.platform.BaseBindingFragment as BaseFragment
import digital.neobank.features.reports.AccountsAdapter as BankAccountCardAdapter
import digital.neobank.features.myCards.CardsViewModel as EditBankCardViewModel
import digital.neobank.features.myCards.RequestNewCardFragmentDirections
import androidx.core.content.ContextCompat
import digital.neobank.databinding.FragmentRequestNewCardBinding
import digital.neobank.databinding.OptionalDialogBinding
import digital.neobank.R
import digital.neobank.core.util.BankAccount
import digital.neobank.core.util.BankDto
import digital.neobank.core.extentions.setButtonEnabled as enableView
import digital.neobank.core.extentions.setOnDebouncedClickListener as setOnSafeClickListener
import digital.neobank.core.extentions.setVisibleOrInvisible as showIf

class RequestNewCardFragment : BaseFragment<EditBankCardViewModel, FragmentRequestNewCardBinding>() {

    /**
     * A single adapter instance is reused by every merge and is reached through getAccountAdapter.
     */
    private val accountAdapter: BankAccountCardAdapter = BankAccountCardAdapter()

    /**
     * Set on each account tap; outside code can read or replace it through the accessors at the
     * end.
     */
    private var selectedAccount: BankAccount? = null

    /**
     * A null bank list adds no observer. Each non-null emission adds another bankAccounts observer
     * with its own finalList; earlier observers are not removed.
     */
    private fun observeBankAccounts(
        banks: List<BankDto>?,
    ) {
        val finalList = arrayListOf<BankAccount>()

        banks?.let {
            viewModel.bankAccounts()
                .observe(
                    viewLifecycleOwner,
                    Observer { result ->
                        mergeBankAccounts(
                            finalList,
                            this,
                            banks,
                            result,
                        )
                    },
                )
        }
    }

    private fun mergeBankAccounts(
        finalList: ArrayList<BankAccount>,
        requestNewCardFragment: RequestNewCardFragment,
        banks: List<BankDto>,
        result: List<BankAccount>?,
    ) {
        // Clearing makes each accounts emission replace the list instead of appending to it.
        finalList.clear()

        result?.let { bankAccountResult ->
            bankAccountResult.forEach { ba ->
                val bank = banks.find { b -> b.name == ba.bankName }
                bank?.run {
                    ba.bankDto = bank
                }

                finalList.add(ba)
            }
        }

        // The list is shown only when at least one account exists.
        binding.rcBankAccountCards.showIf(finalList.isNotEmpty())
        requestNewCardFragment.getAccountAdapter().setAccounts(finalList)
        requestNewCardFragment.getAccountAdapter().setOnAccountClickListener { item ->
            finalList.forEach { cardBankAccount ->
                cardBankAccount.setSelected(false)
            }

            item.setSelected(true)
            selectedAccount = item
            requestNewCardFragment.getAccountAdapter().setAccounts(finalList)
            binding.btnRequestNewAccountCard.enableView(true)
            // Each tap replaces the click listener, so the request uses the most recently selected
            // account. Each press of the button replaces the result (clearLive) observer, which
            // skips a result held from before the press.
            binding.btnRequestNewAccountCard.setOnSafeClickListener {
                // The identity check skips a result already held from an earlier request. For
                // example, if result A is held, then observing again replays A and it is ignored;
                // only a new object B triggers the dialog.
                val heldResult = viewModel.clearLive.value
                viewModel.requestNewCard(NewCardRequestDto(item.id))
                viewModel.clearLive.removeObservers(viewLifecycleOwner)
                viewModel.clearLive.observe(viewLifecycleOwner, Observer { if (it !== heldResult) onRenewSuccess(it) })
            }
        }
    }

    /**
     * A null result is ignored; otherwise the wage is stored before the dialog opens.
     */
    private fun onRenewSuccess(result: ReqeustRenewCardResult?) {
        result?.let {
            viewModel.setTotalWage(it.totalWage)
            showConfirmDialog(it)
        }
    }

    private fun showConfirmDialog(result: ReqeustRenewCardResult) {
        // The listeners capture this variable before it is assigned. They can fire only after
        // show, when dialog is already set, which is what the !! relies on.
        var dialog: AlertDialog? = null
        val hostActivity = requireActivity()
        val title = getString(R.string.new_bank_card_create)
        val desc = getString(R.string.str_new_bank_card_video_confirm_description_1)
        val confirmTitle = getString(R.string.str_authentication)

        val btnTitle = hostActivity.getString(R.string.cancel_txt)

        val builder = AlertDialog.Builder(hostActivity, R.style.full_screen_dialog_with_dim)
        val dialogBinding = OptionalDialogBinding.inflate(LayoutInflater.from(hostActivity))
        builder.setView(dialogBinding.root)

        dialogBinding.tvOptionalDialogTitle.text = title

        dialogBinding.btnOptionalDialogConfirm.setTypeface(
            dialogBinding.btnOptionalDialogConfirm.typeface,
            Typeface.BOLD
        )

        dialogBinding.btnOptionalDialogConfirm.setTextColor(
            ContextCompat.getColor(
                hostActivity,
                R.color.colorPrimary1
            )
        )

        dialogBinding.imgOptionalDialog.setImageResource(R.drawable.ic_info_)
        dialogBinding.imgOptionalDialog.showIf(true)
        // The cancel button is hidden and the dialog is not cancelable, so confirm is the only way
        // to close it.
        dialogBinding.btnOptionalDialogCancel.showIf(false)

        dialogBinding.btnOptionalDialogConfirm.text = confirmTitle
        dialogBinding.btnOptionalDialogCancel.text = btnTitle

        dialogBinding.btnOptionalDialogConfirm.setOnSafeClickListener {
            // With a null id there is no navigation, but the dialog is still dismissed.
            result.id?.let { id ->
                RequestNewCardFragmentDirections.actionRequestNewCardToRenewCardVerifyVideo(id)
            }?.let { direction ->
                Navigation.findNavController(requireView()).navigate(direction)
            }
            dialog!!.dismiss()
        }

        dialogBinding.btnOptionalDialogCancel.setOnSafeClickListener {
            dialog!!.dismiss()
        }

        dialogBinding.tvOptionalDialogDescription.text = desc
        builder.setCancelable(false)
        dialog = builder.create()
        dialog.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbarTitle(getString(R.string.export_new_card))

        // Banks are fetched in onViewCreated and accounts in onResume; the merge runs only after banks
        // arrive.
        viewModel.loadBanks()
        binding.rcBankAccountCards.apply {
            layoutManager = LinearLayoutManager(
                this@RequestNewCardFragment.activity,
                RecyclerView.VERTICAL,
                false
            )
            adapter = accountAdapter
        }

        // Every bank list emission runs observeBankAccounts again.
        viewModel.bankList.observe(
            viewLifecycleOwner,
            Observer { observeBankAccounts(it) }
        )
    }

    override fun onResume() {
        super.onResume()

        // Fetching on every resume refreshes the accounts when the user returns, and the merge
        // reruns through the existing bankAccounts observers.
        viewModel.fetchBankAccounts()
    }

    override fun backIconRes(): Int = R.drawable.ico_back

    override fun navigationMenuRes(): Int = 0

    override fun handleLeftClick() {
    }


    override fun onNavigationIconClicked() {
        super.onNavigationIconClicked()
        activity?.onBackPressed()
    }

    override fun createBinding(): FragmentRequestNewCardBinding = FragmentRequestNewCardBinding.inflate(layoutInflater)

    /**
     * mergeBankAccounts reaches the adapter through this getter, via the fragment reference passed
     * to it.
     */
    fun getAccountAdapter() = accountAdapter

    fun getSelectedAccount() = selectedAccount

    fun setSelectedAccount(selectedAccount: BankAccount?) {
        this.selectedAccount = selectedAccount
    }
}
