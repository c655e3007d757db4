/*
 * Shows a screen for picking a promissory note amount from the view model's price range: the
 * minimum, the maximum, or any amount in between that the user steps through with increase and
 * decrease buttons. Three radio buttons form one group, and the checked one decides which item
 * goes to viewModel.setSelectedAmount. The range option also reports each new item as the user
 * steps to it. The buy button asks the view model for provider products, and the products observer
 * turns that answer into a confirmation dialog that leads to the withdrawal request screen.
 * Messages from the view model open an error dialog.
 */
package digital.neobank.features.profile.ePromissoryNote

import digital.neobank.R

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.EpnAmountLayoutBinding
import digital.neobank.databinding.FragmentEpnPriceRangeBinding
import digital.neobank.core.components.RadioSelectionGroup
import digital.neobank.core.extentions.AmountFormatter
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setTint
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.showCustomDialog
import digital.neobank.features.collatral.ProviderCollateralProductItemResponse
import digital.neobank.platform.BaseFragment
import res.Graphics

class EPNPriceRangeWithMinimumAndMaximumFragment : BaseFragment<PromissoryNoteViewModel, FragmentEpnPriceRangeBinding>() {
    /**
     * Returned as it is by getNavigationId; nothing in this class assigns it.
     */
    private var navigationId = 0
    /**
     * Set by buyPromissoryNote and cleared by the products observer. A products value that arrives
     * without a click, such as the current value LiveData hands to a new observer, opens no
     * dialog.
     */
    private var buyRequested = false

    /**
     * Binds the minimum and maximum amounts and the amount range, groups their radio buttons,
     * and sets up the buy button, which is enabled only when there are amounts to choose from.
     */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)  {
        super.onViewCreated(view, savedInstanceState)

        getString(R.string.Profile_Epn_Price_Range_Title).also {
            setToolbarTitle(it,5, R.color.taupe)
        }

        // With an empty list the buy button starts disabled, and no amounts, range or radio group
        // are bound; observeAmounts may still enable the button later from amountsLiveData.
        viewModel.priceRange().amounts.let {
            binding.b.setButtonEnabled(it.isNotEmpty())
            if (it.isEmpty()) return@let
            val firstAmount = it.first()
            val lastAmount = it.last()
            firstAmount.bindAmount(binding.e)
            lastAmount.bindAmount(binding.d, true)
            // The range starts on the last item, the same item as the maximum card.
            bindAmountRange(it, firstAmount, lastAmount)

            radioButtons().apply {
                RadioSelectionGroup()
                    .add(first)
                    .add(second)
                    .add(third)
                    .setListener { checkedRadio ->
                        when (checkedRadio) {
                            first -> viewModel.setSelectedAmount(firstAmount)
                            second -> viewModel.setSelectedAmount(lastAmount)
                            third -> {
                                // Rebinding resets the stepper to the last item and attaches fresh
                                // listeners with a new index, so the maximum amount is the one
                                // selected here.
                                bindAmountRange(it, firstAmount, lastAmount)
                                viewModel.setSelectedAmount(lastAmount)
                            }
                        }
                    }
            }        }

        observeAmounts()
        observeMessage()
        viewModel.providerEPNProductsLiveData().observe(viewLifecycleOwner) {
            // Only a value that follows a buy click shows the dialog, and the flag is cleared
            // first so the dialog opens once per click.
            if (!buyRequested) return@observe
            buyRequested = false
            showConfirmDialog(it)
        }

        binding.b.setDebouncedClickListener {
            buyPromissoryNote()
        }

    }

    override fun getViewBinding(): FragmentEpnPriceRangeBinding {
        return FragmentEpnPriceRangeBinding.inflate(layoutInflater)
    }

    override fun navigateUp() {
        activity?.onBackPressed()
    }

    override fun getToolbarInflater(): Int = Graphics.toolbar_icon

    override fun getNavigationId(): Int {
        return navigationId
    }

    private fun buyPromissoryNote() {
        // The single products observer shows the dialog once for each buy request.
        buyRequested = true
        viewModel.fetchProviderEPNProducts()
    }

    private fun observeMessage() {
        // The message is set to null before it is observed, and the observer ignores null or empty
        // messages, so only a non-empty message opens the error dialog.
        viewModel.messageLiveData().set(null)
        viewModel.messageLiveData().observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty()) return@observe

            showErrorDialog(it)
        }

    }

    /**
     * A null message gives an empty body. The dialog is created with cancelable false, the cancel
     * button's handler is empty, and confirming navigates to the withdrawal request screen.
     */
    private fun showConfirmDialog(message: String?) {
        requireActivity().showCustomDialog(
            heading = getString(R.string.Profile_Epn_Buy_Title),
            body = message ?: "",
            primaryButtonLabel = getString(R.string.Profile_Epn_Buy_Button),
            cancelable = false,
            graphicResource = Graphics.epn_dialog,
            secondaryButtonLabel = getString(R.string.common_cancel),
            onPrimaryButtonClick = {
                findNavController().navigate(
                    EPNPriceRangeWithMinimumAndMaximumFragmentDirections
                        .actionEPNPriceRangeWithMinimumAndMaximumFragmentToEPNWithdrawalRequestFragment()
                )
            },
            onSecondaryButtonClick = {
            }
        )
    }

    // Minimum, maximum and range radio buttons, in that order
    private fun radioButtons() = binding.let { b ->
        Triple(b.e.b, b.d.b, b.f.f)
    }

    /**
     * Fills one amount card: b gets the minimum or maximum label, c the formatted amount and f the
     * formatted total wage. A null amount or wage leaves that text null.
     */
    private fun ProviderCollateralProductItemResponse.bindAmount(
        layoutBinding: EpnAmountLayoutBinding,
        isMaximum: Boolean = false
    ) {
        layoutBinding.apply {
            b.text = getString(if (isMaximum) R.string.Profile_Epn_Price_Range_Maximum_Amount else R.string.Profile_Epn_Price_Range_Minimum_Amount)
            c.text = amount?.let { AmountFormatter.format(it) }
            f.text = totalWageAmount?.let { AmountFormatter.format(it) }
        }
    }

    /**
     * Binds an amount range to the price range component and sets up increase/decrease listeners.
     *
     * @param itemAmountList the list of collateral product items
     * @param firstItem the first item in the list
     * @param lastItem the last item in the list
     */
    private fun bindAmountRange(
        itemAmountList: List<ProviderCollateralProductItemResponse>,
        firstItem: ProviderCollateralProductItemResponse,
        lastItem: ProviderCollateralProductItemResponse
    ) {
        // The index starts at the last item and is shared by both listeners below; each call of
        // this method starts a new one.
        var currentIndex = itemAmountList.indexOf(lastItem)

        with(binding.f) {
            h.text = lastItem.amount?.let { AmountFormatter.format(it) }
            i.text = lastItem.totalWageAmount?.let { AmountFormatter.format(it) }

            // c acts as the increase button and b as the decrease button. On the last item,
            // increase is hidden and decrease is shown in green.
            c.apply {
                setVisible(false)
                setTint(R.color.mustard)
            }

            b.apply {
                setVisible(true)
                setTint(R.color.green)
            }

            val increaseClickListener = View.OnClickListener {
                // Stops at the last item's index. Example with three items: from index 0, a click
                // moves to 1, where increase and decrease are both visible and green. A second
                // click reaches 2, where increase turns mustard.
                if (currentIndex >= itemAmountList.indexOf(lastItem)) return@OnClickListener
                currentIndex++

                if (currentIndex == itemAmountList.indexOf(lastItem))
                    b.setVisible(true)
                else {
                    c.setVisible(true)
                    val canDecrease = currentIndex != itemAmountList.indexOf(firstItem)
                    b.setVisible(canDecrease)
                    b.setTint(if (canDecrease) R.color.green else R.color.mustard)
                }
                c.setTint(if (currentIndex == itemAmountList.indexOf(lastItem)) R.color.mustard else R.color.green)
                // Stepping changes the selected amount only while the range radio is checked;
                // otherwise it just updates the shown amount and wage.
                if (binding.f.f.isChecked) {
                    viewModel.setSelectedAmount(itemAmountList[currentIndex])
                }
                h.text = itemAmountList[currentIndex].amount?.let { AmountFormatter.format(it) }
                i.text = itemAmountList[currentIndex].totalWageAmount?.let { AmountFormatter.format(it) }
            }

            val decreaseClickListener = View.OnClickListener {
                // Stops at index 0. Example with three items starting at 2: a click goes to 1,
                // which shows increase in green and keeps decrease green. Another click reaches 0,
                // where increase is shown and decrease turns mustard.
                if (currentIndex == 0) return@OnClickListener
                currentIndex--

                if (currentIndex == itemAmountList.indexOf(firstItem))
                    c.setVisible(true)
                else {
                    b.setVisible(true)
                    val canIncrease = currentIndex != itemAmountList.indexOf(lastItem)
                    c.setVisible(canIncrease)
                    c.setTint(if (canIncrease) R.color.green else R.color.mustard)
                }
                b.setTint(if (currentIndex == itemAmountList.indexOf(firstItem)) R.color.mustard else R.color.green)

                if (binding.f.f.isChecked) {
                    viewModel.setSelectedAmount(itemAmountList[currentIndex])
                }
                h.text = itemAmountList[currentIndex].amount?.let { AmountFormatter.format(it) }
                i.text = itemAmountList[currentIndex].totalWageAmount?.let { AmountFormatter.format(it) }
            }

            c.setOnClickListener(increaseClickListener)
            b.setOnClickListener(decreaseClickListener)
        }
    }

    /**
     * Observes the amounts and enables the buy button while a value is present.
     */
    private fun observeAmounts() {
        viewModel.amountsLiveData().observe(viewLifecycleOwner) {
            // Any non-null value enables the buy button and null disables it, replacing the state
            // set from the amounts list.
            binding.b.setButtonEnabled(it != null)
        }
    }

    /**
     * Displays an error dialog with the given message.
     *
     * @param message The message to display in the dialog.
     */
    private fun showErrorDialog(message: String) {
        // The only button carries the cancel label and its click handler is empty; the dialog is
        // created with cancelable false.
        requireActivity().showCustomDialog(
            heading = getString(R.string.Profile_Epn_Buy_Failed_Message),
            body = message,
            primaryButtonLabel = getString(R.string.common_cancel),
            cancelable = false,
            graphicResource = Graphics.frown,
            onPrimaryButtonClick = {
            },
            onSecondaryButtonClick = {

            }
        )

    }
}
