/*
 * Lists the fees for a card renewal, shows the wallet balance, and offers a button that either
 * goes on to submit or charges the total through the payment gateway. onViewCreated stores
 * renewCardId in the view model, disables the button and calls loadOtp. Each WageDto from
 * getAuthLive fills the list, and when it carries a total it triggers loadWallet and a balance
 * observer on getRebindLive. A non-null balance then enables the button with a click handler that
 * captures that balance and total. Every event from the activity's getLiveEvent calls loadOtp
 * again, which can run the chain once more.
 */
package digital.neobank.features.followAccounts

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding.ConstraintListBinding2
import digital.neobank.R
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.showAmount
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.WageDto
import digital.neobank.features.bankCardPayment.BankCardPaymentFragment
import digital.neobank.features.myCards.CardsViewModel
import digital.neobank.features.openAccount.PaymentType
import digital.neobank.platform.BaseActivity

class FollowOpenAccountWageFragment : BankCardPaymentFragment<CardsViewModel, ConstraintListBinding2>() {

    override fun getLeftIconRes(): Int = bannerId
    override fun getRightIconRes(): Int = layoutId
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }
    /**
     * The base class's error, message and result callbacks do nothing in this screen.
     */
    override fun showError(resultError: String) {}
    override fun navigateToResult() {}
    override fun showMessage(resultMessage: String) {}
    override fun inflateBinding(): ConstraintListBinding2 = ConstraintListBinding2.inflate(layoutInflater)

    private val args: FollowOpenAccountWageFragmentArgs by navArgs()

    /**
     * Holds the total from the latest wage response and may be null.
     */
    private var totalPayment: Double? = null
    /**
     * Becomes true once a non-null wallet balance arrives and is never reset here.
     */
    private var hasWalletBalance = false

    private val layoutId = R.drawable.ic_renew_card_cart
    private var bannerId = 0

    fun setBannerId(drawableResourceId: Int) {
        bannerId = drawableResourceId
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.txt_hesabam), 5, R.color.first_color)

        viewModel.setCardNo(args.renewCardId)
        var balance = 0.0
        // The button stays disabled until a wallet balance reaches showRenewPayment.
        binding.btnRenewSubmitWage.setEnabledSelected(false)
        val rv = binding.rcCardWage
        val wages = WageAdapter()
        rv.adapter = wages
        viewModel.loadOtp()

        viewModel.getAuthLive().observe(viewLifecycleOwner, Observer {
            handleWageResponse(wages, balance, view, it)
        })

        observeWalletLiveData()

    }

    override fun handleRightClick() {
        super.handleRightClick()
        activity?.onBackPressed()
    }

    private fun observeWalletLiveData() {
        (activity as BaseActivity).getLiveEvent()
            .observe(viewLifecycleOwner, Observer { refreshWallet(it) })
    }

    private fun handleWageResponse(wages: WageAdapter, balance: Double, view: View, it: WageDto) {
        showWageItems(it, wages)

        // A response without a total only updates the list, so the wallet is not loaded and the
        // button stays as it was.
        if (it.totalPaymentAmount != null) {
            viewModel.loadWallet()
            // Each wage response that has a total replaces the previous balance observer on this owner.
            viewModel.getRebindLive().removeObservers(viewLifecycleOwner)
            viewModel.getRebindLive().observe(viewLifecycleOwner, Observer { balanceText ->
                handleWalletBalance(balanceText, balance, view, it)
            })
        }
    }

    private fun handleWalletBalance(balanceText: Double?, balance: Double, view: View, it: WageDto) {
        // A null balance is ignored and leaves the button unchanged.
        balanceText?.let { walletBalance ->
            hasWalletBalance = true
            // The !! relies on this observer being registered only after totalPaymentAmount was
            // seen to be non-null.
            showRenewPayment(view, walletBalance, it.totalPaymentAmount!!, it)
        }
    }

    private fun refreshWallet(it: Boolean?) {
        viewModel.loadOtp()
    }

    private fun showWageItems(it: WageDto, wages: WageAdapter) {
        // Null items leave the list untouched, while an empty list hides both the dash line and
        // the list.
        it.items?.let { list ->
            wages.submitWages(list)
            binding.dashLine.setVisible(list.isNotEmpty())
            binding.rcCardWage.setVisible(list.isNotEmpty())
        }

        totalPayment = it.totalPaymentAmount
    }

    private fun showRenewPayment(view: View, balanceText: Double, it: Double, wageModel: WageDto) {

        binding.btnRenewSubmitWage.setEnabledSelected(true)
        // Each balance emission sets a new click listener with the current balance and total,
        // replacing the one before.
        setupSubmitButton(view, balanceText, it)
        showAmount(binding.tvRenewPaymentValue, it)
        showAmount(binding.tvRenewWalletValue, balanceText)
        // A zero balance hides the wallet row, and nothing in this method shows it again for a
        // later nonzero balance.
        if (balanceText == 0.0) {
            binding.layoutAvailableWalletBalance.setVisible(false)
        }

        binding.tvRenewPaymentValue.isEnabled = true
        binding.btnRenewSubmitWage.text = getString(R.string.txt_continue)
        // A total of exactly 0.0 shows the renew label; any other total keeps the continue label.
        if (wageModel.totalPaymentAmount == 0.0){
            binding.btnRenewSubmitWage.text = getString(R.string.txt_renew_sim_card_and_number)
        }else binding.btnRenewSubmitWage.text = getString(R.string.txt_continue)

    }


    private fun setupSubmitButton(view: View, balance: Double, total: Double) {
        binding.btnRenewSubmitWage.setOnDebouncedClickListener { submitRenewPayment(balance, total, view) }
    }

    // Nothing to pay, or a total the wallet's balance covers, goes straight to submit; otherwise the total is charged through the payment gateway.
    private fun submitRenewPayment(
        balance: Double,
        total: Double,
        view: View
    ) {
        // For example, a total of 150000 with a balance of 200000 goes straight to submit, while a
        // balance of 100000 goes to the gateway for 150000.
        if (total <= 0 || balance >= total){
            navigateToRenewCard()
        }else{
            // toLong truncates the fraction, so a total of 1500.75 is charged as 1500.
            viewModel.requestPaymentWithIPG(
                total.toLong(),
                "example://renew-card-charge-wallet-topup",
                PaymentType.RENEW_CARD,
                viewModel.getCardNo()
            )
        }
    }

    private fun navigateToRenewCard(){
        // The card number from the view model is passed under the key renewCardId.
        findNavController().navigate(
            R.id.submitFragment21,
            bundleOf("renewCardId" to viewModel.getCardNo())
        )
    }
}
