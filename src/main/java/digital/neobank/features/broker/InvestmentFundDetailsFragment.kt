/*
 * Shows one investment fund, identified by the fundDsCode navigation argument. onViewCreated asks
 * the BrokerViewModel for that fund, and each value on loadedFundDetails fills the numbered rows
 * and the description list. Failures on failureMessage go to the host activity's showFailure.
 * serverError values open a warning dialog that cannot be cancelled and that may finish the
 * activity. The caption and the main button both navigate onward with the same code, and both do
 * nothing when the argument is missing.
 */
package digital.neobank.features.broker

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import digital.neobank.databinding.DialogOptionalBinding
import app.ui.binding.RecyclerLayoutBinding2
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setLongAmountPlain
import digital.neobank.core.extentions.loadUrlImageWithCallback
import digital.neobank.core.extentions.setIncomeTypeTitle
import digital.neobank.core.extentions.applyStyleFirst
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.GeneralServerError
import digital.neobank.platform.BaseFragment
import digital.neobank.platform.BaseViewModelActivity
import digital.neobank.R

class InvestmentFundDetailsFragment :
    BaseFragment<BrokerViewModel, RecyclerLayoutBinding2>() {

    private var bottomSheetDialog: BottomSheetDialog? = null

    /**
     * Fills the recycler's description items; showFundDetails replaces its contents on every
     * emission.
     */
    val adapter = BrokerIntroAdapter()

    /**
     * Returned as the right toolbar icon; handleRightClick treats a tap on it as back navigation.
     */
    @DrawableRes
    private val layoutId = R.drawable.ic_arrow_back

    /**
     * Never reassigned here, so getLeftIconRes always returns 0.
     */
    private var themeResId = 0

    override fun inflateBinding() = RecyclerLayoutBinding2.inflate(layoutInflater)

    override fun getLeftIconRes() = themeResId

    override fun getRightIconRes() = layoutId

    fun initObservers() {}

    override fun onStart() {
        super.onStart()
        // Drops failureMessage observers tied to the activity, the fragment and its view before
        // adding one. Repeated onStart calls on the same view therefore leave a single
        // failureCallback attached.
        viewModel.failureMessage.removeObservers(requireActivity())
        viewModel.failureMessage.removeObservers(this)
        viewModel.failureMessage.removeObservers(viewLifecycleOwner)
        viewModel.failureMessage.observe(viewLifecycleOwner, ::failureCallback)
    }

    /**
     * The host must be a BaseViewModelActivity; any other activity makes this cast throw
     * ClassCastException.
     */
    private fun failureCallback(failure: Failure) {
        (requireActivity() as BaseViewModelActivity<*, *>).showFailure(failure, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.broker_fund_profile), Gravity.RIGHT)
        // The button is enabled at once, before any details arrive.
        binding.buttonLayout.button.setButtonEnabled(true)
        // This is null when the fragment has no arguments bundle; Safe Args fromBundle throws if a
        // bundle exists without the key.
        val fundDsCode = arguments?.let {
            InvestmentFundDetailsFragmentArgs.fromBundle(it).fundDsCode
        }
        // No request is made for a null code, and the rows then keep their layout defaults.
        fundDsCode?.let { viewModel.loadFundBalance(it) }

        binding.listCaption.setDebouncedClickListener {
            navigateToTotalView(fundDsCode)
        }
        setupViews()

        // This is registered after setupViews, so the adapter is attached before items are
        // submitted. A value the view model already holds is redelivered once the view starts.
        viewModel.loadedFundDetails.observe(viewLifecycleOwner, ::showFundDetails)
        binding.buttonLayout.button.setDebouncedClickListener {
            navigateToSejamInquiry(fundDsCode)
        }
        observeState()
    }

    private fun setupViews() {
        binding.listSubtitle.applyStyleFirst(requireContext())

        binding.recyclerView.layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        // The list does not scroll by itself, apart from its parent.
        binding.recyclerView.isNestedScrollingEnabled = false
    }

    private fun observeState() {
        // Resetting to null drops an error left from an earlier screen, so it is not shown again
        // on subscribe. The null this observer receives is ignored by showServerErrorDialog.
        viewModel.serverError.value = null
        viewModel.serverError.observe(viewLifecycleOwner, ::serverErrorCallback)
    }

    private fun serverErrorCallback(serverError: GeneralServerError?) {
        showServerErrorDialog(serverError)
    }

    /**
     * Renders the fund details emitted on loadedFundDetails.
     */
    private fun showFundDetails(fundBalanceResponse: FundDetailsResponseDto) {
        binding.apply {
            listTitle.setIncomeTypeTitle(
                fundBalanceResponse.name,
                fundBalanceResponse.incomeType
            )
            listIcon.loadUrlImageWithCallback(
                fundBalanceResponse.fundLogoUrl,
                R.drawable.ic_estie
            )
            firstRowValue.text = fundBalanceResponse.fundNavInfo.calcDate
            secondRowValue.setLongAmountPlain(fundBalanceResponse.fundNavInfo.purchaseNav)
            // The total is saleNav multiplied by fundCapital. For example, a saleNav of 1,000 and
            // a fundCapital of 5,000 display 5,000,000.
            thirdRowValue.setLongAmountPlain(
                fundBalanceResponse.fundNavInfo.saleNav *
                    fundBalanceResponse.fundStatisticInfo.fundCapital
            )
            fourthRowValue.setLongAmountPlain(fundBalanceResponse.fundNavInfo.saleNav)

            adapter.submitItems(fundBalanceResponse.fundDescriptionItems)
            fifthRowValue.text = fundBalanceResponse.fundDescription
            // The raw number is followed by the percent string, so 2.5 shows as "2.5" plus that
            // resource.
            sixthRowValue.text =
                "${fundBalanceResponse.fundStatisticInfo.simpleMonthly3}" + getString(
                    R.string.percent
                )
            // Only a negative value swaps the end header arrow and the text colour; zero or
            // positive keeps the layout defaults.
            if (fundBalanceResponse.fundStatisticInfo.simpleMonthly3 < 0) {
                headerEndImage.setImageResource(R.drawable.ic_arrow_loss)
                sixthRowValue.setTextColor(resources.getColor(R.color.negative_change))
            }
            seventhRowValue.text =
                "${fundBalanceResponse.fundStatisticInfo.simpleYearly}" + getString(
                    R.string.percent
                )
            // The yearly figure drives the start header image, while the three-month figure drives
            // the end image.
            if (fundBalanceResponse.fundStatisticInfo.simpleYearly < 0) {
                headerStartImage.setImageResource(R.drawable.ic_arrow_loss)
                seventhRowValue.setTextColor(resources.getColor(R.color.negative_change))
            }

        }
    }

    private fun showServerErrorDialog(serverError: GeneralServerError?) {
        // A null error, such as the reset in observeState, shows nothing.
        serverError?.let {
            val errorCode = it.code
            // For these codes the screen is closed once the dialog is dismissed
            if (errorCode == "3453" || errorCode == "3447" || errorCode == "3452") {
                showOptionalDialog(it.message ?: "") {
                    requireActivity().finish()
                }
            } else {
                // For all other codes the dialog closes and the screen stays.
                showOptionalDialog(it.message ?: "") {}
            }
        }
    }

    /**
     * The dialog cannot be cancelled by back or an outside tap, and only the confirm button is
     * visible. That button dismisses the dialog first and then runs onClose.
     */
    private fun showOptionalDialog(message: String, onClose: () -> Unit) {
        val activity = requireActivity()
        val title = getString(R.string.broker)
        val builder = AlertDialog.Builder(activity, R.style.OptionalDialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(activity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        dialogBinding.btnOptionalDialogConfirm.setTypeface(
            dialogBinding.btnOptionalDialogConfirm.typeface,
            Typeface.BOLD
        )
        dialogBinding.btnOptionalDialogConfirm.setTextColor(
            ContextCompat.getColor(activity, R.color.dialog_confirm_text)
        )
        dialogBinding.imgOptionalDialog.setImageResource(R.drawable.ic_dialog_warning)
        dialogBinding.imgOptionalDialog.setVisible(true)
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = activity.getString(R.string.str_ok)
        dialogBinding.btnOptionalDialogCancel.text = activity.getString(R.string.cancellation)
        // The listeners are set before the dialog exists, so the variable is filled after create.
        // The non-null assertions rely on no click arriving before that assignment.
        var dialog: AlertDialog? = null
        dialogBinding.btnOptionalDialogConfirm.setDebouncedClickListener {
            dialog!!.dismiss()
            onClose()
        }
        dialogBinding.btnOptionalDialogCancel.setDebouncedClickListener {
            dialog!!.dismiss()
            onClose()
        }
        dialogBinding.txtOptionalDialogMessage.text = message
        builder.setCancelable(false)
        val createdDialog = builder.create()
        dialog = createdDialog
        createdDialog.show()
    }

    /**
     * A null code makes the caption tap do nothing.
     */
    private fun navigateToTotalView(fundDsCode: String?) {
        fundDsCode?.let {
            val action =
                InvestmentFundDetailsFragmentDirections.actionToBrokerTotalViewFragment(it)
            requireView().findNavController().navigate(action)
        }
    }

    private fun navigateToSejamInquiry(fundDsCode: String?) {
        fundDsCode?.let {
            // A value left in fundDetailEvent is cleared before moving on; when it is already
            // null, nothing is cleared.
            if (viewModel.fundDetailEvent.value != null) {
                viewModel.clearFundInfo()
            }

            val action =
                InvestmentFundDetailsFragmentDirections.actionToBrokerSejamInquiryFragment(it)
            requireView().findNavController().navigate(action)
        }
    }

    /**
     * The right icon is the back arrow, so after the base handling this pops the activity's back
     * stack.
     */
    override fun handleRightClick() {
        super.handleRightClick()
        activity?.onBackPressed()
    }

}
