/*
 * Shows one term deposit account's current balance, units and total interest paid, and lets the
 * user mask or reveal these values. The account id comes from the fragment arguments; it is loaded
 * through the view model, and the account observer binds each response into the three texts. The
 * same loaded value supplies the id for the transactions screen and for the contract request. The
 * contract observer opens a URL only after a contract click. Each activity liveEvent reloads the
 * account by the same id.
 */
package digital.neobank.features.broker.termDeposit.create

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.ScrollPanelBinding
import digital.neobank.R
import digital.neobank.core.extentions.openLinkInNewTask
import digital.neobank.core.extentions.setLongAmountPlain
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.features.broker.termDeposit.TermDepositAccountResponse
import digital.neobank.features.broker.termDeposit.TermDepositViewModel
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

class TermDepositDetailsFragment : BaseFragment<TermDepositViewModel, ScrollPanelBinding>() {

    /**
     * Set to true by the contract panel click and cleared when the next contract value arrives, so
     * a value delivered on observe without a click opens nothing.
     */
    private var contractRequested = false

    override fun inflateBinding() = ScrollPanelBinding.inflate(layoutInflater)

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.ic_more_opction

    override fun handleLeftClick() = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(
            getString(R.string.term_deposit),
            Gravity.RIGHT,
            R.color.term_deposit_details_toolbar
        )
        // Runs before any data arrives, so the texts start masked or revealed according to the
        // view model flag.
        updateVisibilityIcons()
        // With no arguments, id is null: nothing is loaded and no account observer is registered.
        val args: TermDepositDetailsArgs? = arguments?.let { TermDepositDetailsArgs.fromBundle(it) }
        val id = args?.id
        id?.let {
            viewModel.getNonDepositIssuedAccount(it)
            // Each loaded account, including the reloads started at the liveEvent observer,
            // reaches the screen through this observer.
            viewModel.observeAccountLiveData().observe(viewLifecycleOwner) { response -> bindAccountDetails(response) }
        }

        binding.button.setOnDebouncedClickListener {
            findNavController().navigateSafely(TermDepositDetailsDirections.toPrevious())
        }

        binding.panel1.setOnDebouncedClickListener {
            // Reads the value currently held, so a click before the account has loaded does
            // nothing.
            viewModel.observeAccountLiveData().value?.id?.let {
                findNavController().navigateSafely(
                    TermDepositDetailsDirections.toTransactions(it.toLong())
                )
            }
        }

        // One observer is owned by viewLifecycleOwner; it opens the link only after a click
        // requested the contract.
        contractRequested = false
        viewModel.termDepositContract.observe(viewLifecycleOwner) { response ->
            if (contractRequested) {
                contractRequested = false
                response.url?.let { url ->
                    activity?.openLinkInNewTask(url)
                }
            }
        }

        binding.panel2.setOnDebouncedClickListener {
            viewModel.observeAccountLiveData().value?.id?.let {
                contractRequested = true
                // The id is converted to Long and then to String because getLastContract takes a
                // string.
                viewModel.getLastContract(it.toLong().toString())
            }
        }

        val input = activity as BaseActivity
        // Each emission of the activity's liveEvent reloads the account by the same id.
        input.liveEvent.observe(viewLifecycleOwner) {
            id?.let { viewModel.getNonDepositIssuedAccount(it) }
        }
    }

    override fun handleRightClick() {
        super.handleRightClick()
        findNavController().popBackStack()
    }

    private fun toggleBalanceVisibility() {
        // isFaceIdEnabled serves as the reveal flag here: true shows plain values and false masks
        // them.
        viewModel.isFaceIdEnabled = !viewModel.isFaceIdEnabled
        updateVisibilityIcons()
    }

    private fun bindAccountDetails(dto: TermDepositAccountResponse) {

        // A null balance or interest total is shown as 0.
        binding.text1.setLongAmountPlain(dto.currentBalance ?: 0L)
        binding.text3.setLongAmountPlain(dto.totalInterestPaid ?: 0L)
        binding.text2.text = dto.currentUnits.toString()

        // Each bind replaces the icon's listener, so only one toggle handler is active at a time.
        binding.icon.setOnDebouncedClickListener { toggleBalanceVisibility() }

    }

    private fun updateVisibilityIcons() {
        val revealEnabled = viewModel.isFaceIdEnabled
        // HideReturnsTransformationMethod shows the digits as they are, and
        // PasswordTransformationMethod replaces each character with a dot.
        if (revealEnabled) {
            binding.icon.setImageResource(R.drawable.ic_reveal)
            binding.text1.transformationMethod = HideReturnsTransformationMethod.getInstance()
            binding.text2.transformationMethod = HideReturnsTransformationMethod.getInstance()
            binding.text3.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            binding.icon.setImageResource(R.drawable.ic_shode)
            binding.text1.transformationMethod = PasswordTransformationMethod.getInstance()
            binding.text2.transformationMethod = PasswordTransformationMethod.getInstance()
            binding.text3.transformationMethod = PasswordTransformationMethod.getInstance()
        }
    }
}
