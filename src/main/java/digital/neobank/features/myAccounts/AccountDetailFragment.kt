/*
 * Shows one bank account's details, lets the user copy or share them, and fills a grid of account
 * services whose clicks lead to transfers, account closing or an update prompt. onViewCreated
 * clears the view model's account detail and wires the grid adapter. onStart takes the account id
 * from a pending notification action or from the "accountId" argument, requests the detail and
 * observes it. Each detail result fills the text views, keeps the balance, builds the share text
 * and requests the services layout, whose bank-services section feeds the adapter. Closing goes
 * through the existing protected-request status and then the kept balance, and transfers need a
 * transaction PIN known to exist.
 */
package digital.neobank.features.myAccounts

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.Navigation

import digital.neobank.R
import digital.neobank.core.util.BankAccountDetilDto
import digital.neobank.core.util.BankServices
import digital.neobank.core.util.BaseNotificationAction
import digital.neobank.core.util.CreateProtectedRequestStatus
import digital.neobank.core.util.CreateProtectedResultDto
import digital.neobank.core.util.ServiceItem
import digital.neobank.features.mobileBankServices.MobileBankServicesLayoutDto
import digital.neobank.features.profile.TransactionPinCheckResultDto
import digital.neobank.features.splash.CheckVersionDto
import digital.neobank.platform.custom_views.RtlGridLayoutManager

import digital.neobank.core.extentions.setVisible as changeVisibility
import digital.neobank.core.extentions.dialNumber as makeCall
import digital.neobank.core.extentions.copyViewText as onCopyToClipboard
import digital.neobank.core.extentions.setFormattedAmount as showAmount
import digital.neobank.core.extentions.setOnDebouncedClickListener

import digital.neobank.core.util.UpdateCheckViewModel as AppVersionViewModel

import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

import org.koin.android.ext.android.getKoin

import digital.neobank.features.home.ServiceItemAdapter as AccountServicesAdapter

import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.databinding.FragmentAccountDetailBinding

/**
 * Through BaseFragment this gets viewModel (an AccountClosingViewModel) and binding. The
 * version-check view model is fetched from Koin separately, and navigator comes from the base
 * class.
 */
class AccountDetailFragment : BaseFragment<AccountClosingViewModel, FragmentAccountDetailBinding>() {

    // ── adapters ──────────────────────────────────────────────────────────────

    private var servicesAdapter: AccountServicesAdapter? = null

    // ── state ─────────────────────────────────────────────────────────────────

    private var balance: Double? = null

    // ── view model ────────────────────────────────────────────────────────────

    private val viewModelLazy: Lazy<AppVersionViewModel> = lazy { getKoin().get<AppVersionViewModel>() }
    /**
     * Resolved from Koin on first read only, so the lookup happens when the update dialog's
     * confirm starts a version check, not when the fragment is created.
     */
    private val appVersionViewModel: AppVersionViewModel get() = viewModelLazy.value

    // ── lifecycle ─────────────────────────────────────────────────────────────

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.str_account_detail))

        // Runs once per view creation, before onStart attaches the detail observer, so whatever
        // the reset leaves is in place before the first bind.
        viewModel.resetAccountDetail()

        servicesAdapter = AccountServicesAdapter()

        binding.rvAccountDetailServices.apply {
            // Services are laid out three per row.
            layoutManager = RtlGridLayoutManager(activity, 3)
            adapter = servicesAdapter
        }
    }

    /**
     * The account id comes from one of two places. If getNotificationAction returns an action, its
     * id is requested at once when it is non-empty and notificationID stays null. Otherwise the
     * "accountId" argument is kept in notificationID and requested after the live-event observer
     * is attached. A notification with an empty id makes no request here.
     */
    override fun onStart() {
        super.onStart()

        var notificationID: String? = null
        val notification = getNotificationAction()

        if (notification != null) {
            if (notification.id.isNotEmpty()) viewModel.getAccountDetail(notification.id)
        } else {
            notificationID = arguments?.getString("accountId")
        }

        // onStart runs again on each return to the app while the view stays, so the earlier
        // start's observers are removed before this start's are added.
        (activity as BaseActivity).liveEvent.removeObservers(viewLifecycleOwner)
        (activity as BaseActivity).liveEvent
            .observe(viewLifecycleOwner, Observer(NotificationCallback(this, notification, notificationID)))

        // Only the argument path gets here with a non-null id; a null argument requests nothing.
        notificationID?.let { viewModel.getAccountDetail(it) }

        // Removing first keeps one detail observer per view even though onStart runs on every
        // return to the foreground. Each result goes to bindAccountDetails.
        viewModel.getAccountDetailResult().removeObservers(viewLifecycleOwner)
        viewModel.getAccountDetailResult().observe(viewLifecycleOwner) { bindAccountDetails(it) }
    }

    /**
     * Decides what closing does from the current close-account request. A null result, or any
     * status other than the waiting and rejected ones, falls through to the balance check.
     * WAIT_FOR_VERIFY or WAIT_FOR_ASSESSMENT shows the wait dialog, and REJECTED hands the review
     * comments on.
     */
    private fun applyProtectedResult(dto: CreateProtectedResultDto?) {
        when {
            dto == null ->
                checkBalanceForClosing()

            dto.statusType == CreateProtectedRequestStatus.WAIT_FOR_VERIFY ||
                    dto.statusType == CreateProtectedRequestStatus.WAIT_FOR_ASSESSMENT ->
                showAccountClosingWaitDialog()

            dto.statusType == CreateProtectedRequestStatus.REJECTED ->
                showReviewComments(dto.reviewComments)

            else ->
                checkBalanceForClosing()
        }
    }

    override fun inflateBinding(): FragmentAccountDetailBinding =
        FragmentAccountDetailBinding.inflate(layoutInflater)

    // ── share / back intent ───────────────────────────────────────────────────

    override fun handleLeftClick() {
        // The left toolbar icon is share. In this class the share text is set only in
        // bindAccountDetails, so before the first bind the null check leaves the tap with no
        // effect.
        if (viewModel.getShareText() != null) {
            shareText(viewModel.getShareText()!!)
        }
    }

    /**
     * The right icon is the back arrow; the tap goes to the activity's back handling.
     */
    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    override fun getLeftIconRes(): Int = R.drawable.ic_share

    override fun getRightIconRes(): Int = R.drawable.ico_back

    // ── data binding ──────────────────────────────────────────────────────────

    private fun bindAccountDetails(dto: BankAccountDetilDto) {
        // Each detail result overwrites the previous account's text, listeners, share text and
        // service-click handler, so the screen always reflects the latest result.
        binding.tvAccountDetailAccountNumber.text = dto.accountNumber
        binding.tvAccountDetailBranchCode.text = dto.branchCode
        binding.tvAccountDetailBranchName.text = dto.branchName
        binding.tvAccountDetailOpeningDate.text = dto.openingDate
        binding.tvAccountDetailShebaNo.text = dto.iban
        binding.tvAccountDetailType.text = dto.type
        binding.tvAccountDetailCardNumber.text = dto.cardNumber
        binding.tvAccountDetailCustomerId.text = dto.bankCustomerId

        // A null or empty card number hides the card row's title, number, divider line and copy
        // icon. This branch only hides them and never makes them visible.
        if (dto.cardNumber.isNullOrEmpty()) hideOptionalViews()

        // Null amounts show as 0.0. For example, a null withdrawable balance with a balance of
        // 1250 displays 0 and 1250, both formatted by setFormattedAmount.
        binding.tvAccountDetailMaximumWithdrawValue.showAmount(dto.withdrawableBalance?.toDouble() ?: 0.0)
        binding.tvAccountDetailBalance.showAmount(dto.balance?.toDouble() ?: 0.0)
        // Read by checkBalanceForClosing. It stays null until the first result and holds the raw
        // nullable value, not the 0.0 shown on screen.
        balance = dto.balance

        // The copy helpers read the text views at click time, so a tap copies whatever the latest
        // bind wrote.
        setupCopyActions()

        // The share text is the full name, then label and value lines for the account number and
        // IBAN, with the card label and number added only when a card exists. For first name A and
        // last name B with no card, it reads "A B", the account label, the number, the IBAN label,
        // the IBAN, and then a trailing newline.
        viewModel.setShareText(
            buildString {
                append("${dto.customerFirstName} ${dto.customerLastName}")
                append("\n")
                append("${getString(R.string.str_account_number)}\n${dto.accountNumber}")
                append("\n")
                append("${getString(R.string.str_iban_number)}\n${dto.iban}")
                append("\n")
                append(
                    if (dto.cardNumber.isNullOrEmpty()) ""
                    else "${getString(R.string.str_card_number_share)}\n${dto.cardNumber}"
                )
            }
        )

        // The layout request and its observer run on every bind; the observer of an earlier bind
        // is removed first, so one observer fills the services grid.
        viewModel.getServicesLayout()
        viewModel.getServicesLayoutResult().removeObservers(viewLifecycleOwner)
        viewModel.getServicesLayoutResult()
            .observe(viewLifecycleOwner, Observer(BalanceResultHandler(this)))

        // Replaced on each bind, so service clicks act on the latest detail dto.
        servicesAdapter?.onItemClick = ServiceItemClickHandler(this, dto)
    }

    private fun hideOptionalViews() {
        binding.tvAccountDetailCardNumberTitle.visibility = View.GONE
        binding.tvAccountDetailCardNumber.visibility = View.GONE
        binding.viewAccountDetailCardNumberLine.visibility = View.GONE
        binding.imgeCardNumber.visibility = View.GONE
    }

    /**
     * The text and the icon of each field call the same copy helper, so tapping either one copies
     * the same text view.
     */
    private fun setupCopyActions() {
        binding.tvAccountDetailAccountNumber.setOnDebouncedClickListener({ copyAccountNumber() })
        binding.imgAccountDetailAccountNumber.setOnDebouncedClickListener({ copyAccountNumber() })
        binding.tvAccountDetailShebaNo.setOnDebouncedClickListener({ copyShebaNumber() })
        binding.imgAccountDetailShebaNo.setOnDebouncedClickListener({ copyShebaNumber() })
        binding.tvAccountDetailCustomerId.setOnDebouncedClickListener({ copyCustomerId() })
        binding.imgeCopyCustomerId.setOnDebouncedClickListener({ copyCustomerId() })
        binding.tvAccountDetailCardNumber.setOnDebouncedClickListener({ copyCardNumber() })
        binding.imgeCardNumber.setOnDebouncedClickListener({ copyCardNumber() })
    }

    // ── service item click ────────────────────────────────────────────────────

    private inner class ServiceItemClickHandler(
        private val fragment: AccountDetailFragment,
        private val dto: BankAccountDetilDto,
    ) : (ServiceItem) -> Unit {

        /**
         * Items whose enabled flag is false or null do nothing. The checks run in order:
         * close-account first, then the four transfer targets, and any other non-null target opens
         * the update dialog. A null target does nothing.
         */
        override fun invoke(serviceItem: ServiceItem) {
            if (serviceItem.enabled != true) return

            when {
                serviceItem.target == "close-account" -> {
                    // Requests the current close-account request and attaches an observer on each
                    // click; the result goes to applyProtectedResult.
                    fragment.viewModel.getCloseAccountRequest()
                    fragment.viewModel.getCloseAccountRequestResult()
                        .observe(fragment.viewLifecycleOwner) { fragment.applyProtectedResult(it) }
                }

                fragment.isBankTransfer(serviceItem) -> {
                    val target = serviceItem.target ?: return

                    // When a PIN is already known to exist, intraBank opens the Stana transfer,
                    // while satna, paya and internal open the mobile-bank services screen with
                    // that target. Otherwise the PIN's existence is checked first, and
                    // applyTransactionPinCheck continues the flow with the same item.
                    if (fragment.viewModel.hasTransactionPin()) {
                        if (target == "intraBank") fragment.navigator.openStanaTransfer(false)
                        else fragment.navigator.openMobileBankServicesWithDetails(fragment, target, false)
                    } else {
                        fragment.viewModel.checkTransactionPin()
                        fragment.viewModel.getTransactionPinCheckResult().observe(fragment.viewLifecycleOwner) {
                            fragment.applyTransactionPinCheck(serviceItem, target, dto, it)
                        }
                    }
                }

                serviceItem.target != null ->
                    fragment.showUpdateAppDialog()
            }
        }
    }

    /**
     * Exactly four targets count as transfers; a null target matches none of them, so the click
     * handler's return on a null target is never reached through this branch.
     */
    private fun isBankTransfer(item: ServiceItem): Boolean =
        item.target == "satna" ||
                item.target == "paya" ||
                item.target == "internal" ||
                item.target == "intraBank"

    /**
     * Stores whether a PIN exists, so later clicks take the direct path in the click handler.
     * Without a PIN, the set-PIN dialog appears and the observer stays attached. With one, it
     * navigates the same way as the direct path and then removes the PIN-check observers.
     */
    private fun applyTransactionPinCheck(
        serviceItem: ServiceItem,
        target: String,
        dto: BankAccountDetilDto,
        result: TransactionPinCheckResultDto,
    ) {
        viewModel.setHasTransactionPin(result.exist)

        if (!result.exist) {
            showSetTransactionPinDialog()
        } else {
            if (serviceItem.target == "intraBank") navigator.openStanaTransfer(false)
            else navigator.openMobileBankServicesWithDetails(this, target, false)
            viewModel.getTransactionPinCheckResult().removeObservers(viewLifecycleOwner)
        }
    }

    // ── share ─────────────────────────────────────────────────────────────────

    private fun shareText(text: String) {
        // Opens the system chooser for plain text. Any exception while building or starting the
        // chooser is printed and otherwise ignored.
        try {
            ShareCompat.IntentBuilder.from(requireActivity())
                .setType("text/plain")
                .setChooserTitle("Share via")
                .setText(text)
                .startChooser()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // ── copy helpers ──────────────────────────────────────────────────────────

    private fun copyAccountNumber() =
        binding.tvAccountDetailAccountNumber.onCopyToClipboard(getString(R.string.str_account_number_copied))

    private fun copyShebaNumber() =
        binding.tvAccountDetailShebaNo.onCopyToClipboard(getString(R.string.str_sheba_number_copied))

    private fun copyCustomerId() =
        binding.tvAccountDetailCustomerId.onCopyToClipboard(getString(R.string.str_customer_id_copied))

    private fun copyCardNumber() =
        binding.tvAccountDetailCardNumber.onCopyToClipboard(getString(R.string.str_card_number_copied))

    // ── balance check ─────────────────────────────────────────────────────────

    private fun checkBalanceForClosing() {
        // Does nothing while no detail has been bound, because balance is still null. A positive
        // balance such as 0.01 shows the must-empty-balance dialog. A balance of 0.0 or below
        // navigates to the closing-reasons screen.
        if (balance != null) {
            if (balance!! > 0.0) showCloseAccountDialog()
            else Navigation.findNavController(requireView())
                .navigate(R.id.account_closing_reasons_screen)
        }
    }

    // ── dialogs ───────────────────────────────────────────────────────────────

    private fun showCloseAccountDialog() {
        // baseActionDialog is declared before the button lambdas so they can capture it. It is
        // assigned by create() before show(), so it is set by the time any click can run.
        var baseActionDialog: AlertDialog? = null
        val ctx = requireActivity()
        val title = getString(R.string.str_close_account)
        val description = getString(R.string.str_close_account_not_empty_balance_description)
        val textActionButton1 = getString(R.string.back)
        val textActionButton2 = ctx.getString(R.string.cancel_txt)
        val builder = AlertDialog.Builder(ctx, R.style.full_screen_dialog_with_dim)
        val root = DialogOptionalBinding.inflate(LayoutInflater.from(ctx))
        builder.setView(root.root)
        root.txtOptionalDialogTitle.text = title
        root.btnOptionalDialogConfirm.setTypeface(root.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
        root.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(ctx, R.color.colorPrimary1))
        root.imgOptionalDialog.setImageResource(R.drawable.ic_pay_attention)
        root.imgOptionalDialog.changeVisibility(true)
        // With cancel hidden through changeVisibility(false) and setCancelable(false) blocking
        // outside taps and the back key, the back-labelled confirm button is the way to close this
        // dialog.
        root.btnOptionalDialogCancel.changeVisibility(false)
        root.btnOptionalDialogConfirm.text = textActionButton1
        root.btnOptionalDialogCancel.text = textActionButton2
        root.btnOptionalDialogConfirm.setOnDebouncedClickListener({ baseActionDialog!!.dismiss() })
        root.btnOptionalDialogCancel.setOnDebouncedClickListener({ })
        root.txtOptionalDialogMessage.text = description
        builder.setCancelable(false)
        baseActionDialog = builder.create()
        baseActionDialog?.show()
    }

    /**
     * Uses the same dialog layout as the close-account dialog. Confirm opens the set-PIN screen
     * and then dismisses, and with cancel hidden and the dialog not cancelable, confirm is the
     * exit.
     */
    private fun showSetTransactionPinDialog() {
        var baseActionDialog: AlertDialog? = null
        val ctx = requireActivity()
        val title = getString(R.string.str_transaction_pin)
        val description = getString(R.string.str_dialog_set_transaction_pin_details)
        val textActionButton1 = getString(R.string.str_active_transaction_pin)
        val textActionButton2 = ctx.getString(R.string.cancel_txt)
        val builder = AlertDialog.Builder(ctx, R.style.full_screen_dialog_with_dim)
        val root = DialogOptionalBinding.inflate(LayoutInflater.from(ctx))
        builder.setView(root.root)
        root.txtOptionalDialogTitle.text = title
        root.btnOptionalDialogConfirm.setTypeface(root.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
        root.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(ctx, R.color.colorPrimary1))
        root.imgOptionalDialog.setImageResource(R.drawable.ic_pin)
        root.imgOptionalDialog.changeVisibility(true)
        root.btnOptionalDialogCancel.changeVisibility(false)
        root.btnOptionalDialogConfirm.text = textActionButton1
        root.btnOptionalDialogCancel.text = textActionButton2
        root.btnOptionalDialogConfirm.setOnDebouncedClickListener({
            navigator.openSetTransactionPin()
            baseActionDialog!!.dismiss()
        })
        root.btnOptionalDialogCancel.setOnDebouncedClickListener({ })
        root.txtOptionalDialogMessage.text = description
        builder.setCancelable(false)
        baseActionDialog = builder.create()
        baseActionDialog?.show()
    }

    private fun showUpdateAppDialog() {
        // Returns without showing a dialog when the fragment has no activity, unlike the other
        // dialogs, which use requireActivity.
        val ctx = activity ?: return

        var baseActionDialog: AlertDialog? = null
        val title = getString(R.string.str_update_app_title)
        val description = getString(R.string.str_update_app_description)
        val textActionButton1 = getString(R.string.str_update_app_confirm)
        val textActionButton2 = getString(R.string.cancel_txt)
        val builder = AlertDialog.Builder(ctx, R.style.full_screen_dialog_with_dim)
        val root = DialogOptionalBinding.inflate(LayoutInflater.from(ctx))
        builder.setView(root.root)
        root.txtOptionalDialogTitle.text = title
        root.btnOptionalDialogConfirm.setTypeface(root.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
        root.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(ctx, R.color.colorPrimary1))
        root.imgOptionalDialog.setImageResource(R.drawable.ic_info_)
        root.imgOptionalDialog.changeVisibility(true)
        root.btnOptionalDialogCancel.changeVisibility(false)
        root.btnOptionalDialogConfirm.text = textActionButton1
        root.btnOptionalDialogCancel.text = textActionButton2
        // Dismisses first, then starts a version check whose result opens the update link.
        root.btnOptionalDialogConfirm.setOnDebouncedClickListener({
            baseActionDialog!!.dismiss()
            retryAppVersionCheck()
        })
        root.btnOptionalDialogCancel.setOnDebouncedClickListener({ baseActionDialog!!.dismiss() })
        root.txtOptionalDialogMessage.text = description
        builder.setCancelable(false)
        baseActionDialog = builder.create()
        baseActionDialog.show()
    }

    /**
     * Confirm dismisses. The cancel button carries the support label, and its click dials the
     * phone number held in the support-number string resource.
     */
    private fun showAccountClosingWaitDialog() {
        var baseActionDialog: AlertDialog? = null
        val ctx = requireActivity()
        val title = getString(R.string.str_waiting_for_verify)
        val description = getString(R.string.str_closing_account_wait_for_verify)
        val textActionButton1 = getString(R.string.str_just_confirm)
        val textActionButton2 = getString(R.string.str_contactu_us_support)
        val builder = AlertDialog.Builder(ctx, R.style.full_screen_dialog_with_dim)
        val root = DialogOptionalBinding.inflate(LayoutInflater.from(ctx))
        builder.setView(root.root)
        root.txtOptionalDialogTitle.text = title
        root.btnOptionalDialogConfirm.setTypeface(root.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
        root.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(ctx, R.color.colorPrimary1))
        root.imgOptionalDialog.setImageResource(R.drawable.ic_info_)
        root.imgOptionalDialog.changeVisibility(true)
        root.btnOptionalDialogCancel.changeVisibility(false)
        root.btnOptionalDialogConfirm.text = textActionButton1
        root.btnOptionalDialogCancel.text = textActionButton2
        root.btnOptionalDialogConfirm.setOnDebouncedClickListener({ baseActionDialog?.dismiss() })
        root.btnOptionalDialogCancel.setOnDebouncedClickListener({
            requireActivity().makeCall(getString(R.string.str_support_phone_number))
        })
        root.txtOptionalDialogMessage.text = description
        builder.setCancelable(false)
        baseActionDialog = builder.create()
        baseActionDialog.show()
    }

    private fun retryAppVersionCheck() = loadAppVersion()

    private inner class CheckVersionResultHandler(
        private val fragment: AccountDetailFragment,
    ) : (CheckVersionDto) -> Unit {

        override fun invoke(dto: CheckVersionDto) {
            fragment.appVersionViewModel.openUpdateLink(dto)
        }
    }

    /**
     * Starts the check and observes checkVersion on the view lifecycle. Each CheckVersionDto that
     * arrives is passed to openUpdateLink through CheckVersionResultHandler.
     */
    private fun loadAppVersion() {
        appVersionViewModel.checkVersion()
        appVersionViewModel
            .checkVersion
            .observe(viewLifecycleOwner, Observer(CheckVersionResultHandler(this)))
    }

    // ── review ────────────────────────────────────────────────────────────────

    private fun showReviewComments(comments: List<String>?) {
        // Review comments are not displayed.
    }

    private inner class BalanceResultHandler(
        private val fragment: AccountDetailFragment,
    ) : (MobileBankServicesLayoutDto) -> Unit {

        /**
         * Uses only the first section that is a BankServices. If the layout has none, the adapter
         * keeps its current items.
         */
        override fun invoke(dto: MobileBankServicesLayoutDto) {
            val section = dto.sections.firstOrNull { it is BankServices }
                ?: return

            fragment.servicesAdapter?.setServices(
                (section as BankServices).items
            )
        }
    }

    private inner class NotificationCallback(
        private val fragment: AccountDetailFragment,
        private val notification: BaseNotificationAction?,
        private val notificationID: String?,
    ) : (Boolean?) -> Unit {

        /**
         * Any live-event value, including null or false, requests the detail again. It uses the
         * notification's id if an action was present at start, passed without the emptiness test
         * onStart applies, and otherwise the argument id when there is one.
         */
        override fun invoke(isActive: Boolean?) {
            if (notification != null) {
                fragment.viewModel.getAccountDetail(notification.id)
            } else {
                notificationID?.let { fragment.viewModel.getAccountDetail(it) }
            }
        }
    }
}
