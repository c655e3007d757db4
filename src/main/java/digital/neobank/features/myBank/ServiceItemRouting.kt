/*
 * Routes a tapped home service item to where it leads: targets beginning with "https" open as
 * links, known names open navigator screens, and any other string is parsed as a deep link, with
 * an update-app dialog when it cannot be opened. The five transfer targets first ask the given
 * BankViewModel whether a transaction PIN exists. The answer comes back through its
 * transactionPinCheck LiveData and is stored with setTransactionPinDialogDisplayed. It then either
 * opens the transfer or shows a dialog that leads to setting a PIN. The update dialog's confirm
 * starts a version check from a Koin-injected UpdateCheckViewModel.
 */
package digital.neobank.features.myBank

import android.graphics.Typeface
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import deeplink.DeepLinkParser
import digital.neobank.R
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.ServiceItem
import digital.neobank.core.util.UpdateCheckViewModel
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.platform.BaseFragment
import org.koin.android.ext.android.inject

// The home's service routing (moved from MyBankFragment so that HomeFragment, the home tab, reaches
// the same table): each ServiceItem.target to its feature, the transfers behind the transaction-PIN
// check of the given BankViewModel.

fun BaseFragment<*, *>.handleServiceItem(actionItem: ServiceItem, viewModel: BankViewModel) {
    // A null target ends the routing with nothing opened.
    actionItem.target ?: return
    // Only the "https" prefix is caught here; a target starting with "http:" falls through to the
    // name match and then to deep-link parsing.
    if (actionItem.target.startsWith("https")) {
        activity?.openLink(actionItem.target)
    } else {
        val target = actionItem.target
        // Names match exactly; "bankAccountDetails" passes extraId, or 0 when it is null, and
        // unmatched strings reach the else branch.
        when (target) {
            "bankAccountDetails" -> navigator.openBankAccountDetailBankFragment(actionItem.extraId ?: 0L)
            "myAccounts" -> navigator.openMyAccounts(this, 1)
            "withdrawal" -> navigator.openMobileBankServicesList(this)
            "myCard" -> navigator.openMyCards()
            "card2card" -> if (viewModel.isTransactionPinDialogDisplayed()) {
                // The stored flag is true only after an earlier answer reported a PIN, so the
                // transfer opens without a new request.
                navigator.openCardTransferFragment()
            } else {
                // The request is launched before the observer is attached below; the answer is set
                // only after the request's suspension, so the observer attached in this same call
                // receives it.
                viewModel.getCheckTransactionPinCode()
                // Clearing earlier observers first keeps repeated taps from stacking observers, so
                // one answer leads to one navigation.
                viewModel.transactionPinCheck.removeObservers(viewLifecycleOwner)
                viewModel.transactionPinCheck.observe(viewLifecycleOwner) {
                    // Storing the answer lets later taps skip the request once a PIN exists.
                    viewModel.setTransactionPinDialogDisplayed(it.exist)
                    if (it.exist) {
                        navigator.openCardTransferFragment()
                        // After navigating, the observer is dropped so a later value cannot open
                        // the transfer again; on the no-PIN branch it stays and shows the dialog
                        // for each value until the next tap replaces it.
                        viewModel.transactionPinCheck.removeObservers(viewLifecycleOwner)
                    } else showTransactionPinDialog()
                }
            }
            "paya" -> if (viewModel.isTransactionPinDialogDisplayed()) {
                // The target string itself is passed on to the services screen.
                navigator.openMobileBankServicesWithDetails(this, target, false)
            } else {
                viewModel.getCheckTransactionPinCode()
                viewModel.transactionPinCheck.removeObservers(viewLifecycleOwner)
                viewModel.transactionPinCheck.observe(viewLifecycleOwner) {
                    viewModel.setTransactionPinDialogDisplayed(it.exist)
                    if (it.exist) {
                        navigator.openMobileBankServicesWithDetails(this, target, false)
                        viewModel.transactionPinCheck.removeObservers(viewLifecycleOwner)
                    } else showTransactionPinDialog()
                }
            }
            "satna" -> if (viewModel.isTransactionPinDialogDisplayed()) {
                // Same check as paya, with "satna" passed on.
                navigator.openMobileBankServicesWithDetails(this, target, false)
            } else {
                viewModel.getCheckTransactionPinCode()
                viewModel.transactionPinCheck.removeObservers(viewLifecycleOwner)
                viewModel.transactionPinCheck.observe(viewLifecycleOwner) {
                    viewModel.setTransactionPinDialogDisplayed(it.exist)
                    if (it.exist) {
                        navigator.openMobileBankServicesWithDetails(this, target, false)
                        viewModel.transactionPinCheck.removeObservers(viewLifecycleOwner)
                    } else showTransactionPinDialog()
                }
            }
            "internal" -> if (viewModel.isTransactionPinDialogDisplayed()) {
                // Same check again, with "internal" passed on.
                navigator.openMobileBankServicesWithDetails(this, target, false)
            } else {
                viewModel.getCheckTransactionPinCode()
                viewModel.transactionPinCheck.removeObservers(viewLifecycleOwner)
                viewModel.transactionPinCheck.observe(viewLifecycleOwner) {
                    viewModel.setTransactionPinDialogDisplayed(it.exist)
                    if (it.exist) {
                        navigator.openMobileBankServicesWithDetails(this, target, false)
                        viewModel.transactionPinCheck.removeObservers(viewLifecycleOwner)
                    } else showTransactionPinDialog()
                }
            }
            "intraBank" -> if (viewModel.isTransactionPinDialogDisplayed()) {
                // intraBank opens openStanaTransfer rather than the services screen, behind the
                // same check.
                navigator.openStanaTransfer(false)
            } else {
                viewModel.getCheckTransactionPinCode()
                viewModel.transactionPinCheck.removeObservers(viewLifecycleOwner)
                viewModel.transactionPinCheck.observe(viewLifecycleOwner) {
                    viewModel.setTransactionPinDialogDisplayed(it.exist)
                    if (it.exist) {
                        navigator.openStanaTransfer(false)
                        viewModel.transactionPinCheck.removeObservers(viewLifecycleOwner)
                    } else showTransactionPinDialog()
                }
            }
            "accountInitiate" -> {
                // The account opening is opened and the current activity finished, so the home
                // does not stay behind it.
                navigator.openAccountStep(-1)
                activity?.finish()
            }
            else -> {
                // Opens the target only when it parses and its action type is supported; otherwise
                // the app asks to be updated.
                val action = DeepLinkParser.parse(target)
                if (action != null && DeepLinkParser.isSupported(action.actionType)) {
                    activity?.openLink(target)
                } else {
                    showUpdateAppDialog()
                }
            }
        }
    }

}

/**
 * A non-cancelable dialog whose only visible button opens the transaction-PIN setup;
 * requireActivity throws if the fragment is not attached.
 */
fun BaseFragment<*, *>.showTransactionPinDialog() {
    var alertDialog: AlertDialog? = null
    val context = requireActivity()
    val title = getString(R.string.str_transaction_pin)
    val message = getString(R.string.str_dialog_set_transaction_pin_details)
    val confirmText = getString(R.string.str_active_transaction_pin)
    val cancelText = context.getString(R.string.cancel_txt)
    val builder = AlertDialog.Builder(context, R.style.full_screen_dialog_with_dim)
    val root = DialogOptionalBinding.inflate(LayoutInflater.from(context))
    builder.setView(root.root)
    root.txtOptionalDialogTitle.text = title
    root.btnOptionalDialogConfirm.setTypeface(root.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
    root.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary1))
    root.imgOptionalDialog.setImageResource(R.drawable.ic_pin)
    root.imgOptionalDialog.setVisible(true)
    // With the cancel button hidden and setCancelable(false), confirm is the only way to close
    // this dialog.
    root.btnOptionalDialogCancel.setVisible(false)
    root.btnOptionalDialogConfirm.text = confirmText
    root.btnOptionalDialogCancel.text = cancelText
    root.btnOptionalDialogConfirm.setOnDebouncedClickListener {
        navigator.openSetTransactionPin()
        // alertDialog is assigned before show below, so it is set by the time a click arrives.
        alertDialog!!.dismiss()
    }
    root.btnOptionalDialogCancel.setOnDebouncedClickListener {}
    root.txtOptionalDialogMessage.text = message
    builder.setCancelable(false)
    alertDialog = builder.create()
    alertDialog?.show()
}

/**
 * Returns without showing anything when the fragment has no activity.
 */
private fun BaseFragment<*, *>.showUpdateAppDialog() {
    val context = activity ?: return
    var alertDialog: AlertDialog? = null
    val title = getString(R.string.str_update_app_title)
    val message = getString(R.string.str_update_app_description)
    val confirmText = getString(R.string.str_update_app_confirm)
    val cancelText = getString(R.string.cancel_txt)
    val builder = AlertDialog.Builder(context, R.style.full_screen_dialog_with_dim)
    val root = DialogOptionalBinding.inflate(LayoutInflater.from(context))
    builder.setView(root.root)
    root.txtOptionalDialogTitle.text = title
    root.btnOptionalDialogConfirm.setTypeface(root.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
    root.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary1))
    root.imgOptionalDialog.setImageResource(R.drawable.ic_info_)
    root.imgOptionalDialog.setVisible(true)
    // The cancel listener below is set, but the button is hidden, so confirm is the way out.
    root.btnOptionalDialogCancel.setVisible(false)
    root.btnOptionalDialogConfirm.text = confirmText
    root.btnOptionalDialogCancel.text = cancelText
    root.btnOptionalDialogConfirm.setOnDebouncedClickListener {
        // The dialog is dismissed before the version check begins.
        alertDialog!!.dismiss()
        checkAppVersion()
    }
    root.btnOptionalDialogCancel.setOnDebouncedClickListener {
        alertDialog!!.dismiss()
    }
    root.txtOptionalDialogMessage.text = message
    builder.setCancelable(false)
    alertDialog = builder.create()
    alertDialog!!.show()
}

private fun BaseFragment<*, *>.checkAppVersion() {
    // Resolved lazily from Koin on first use, just below.
    val versionCheckViewModel by inject<UpdateCheckViewModel>()
    versionCheckViewModel.checkVersion()
    // Each version result is handed to openUpdateLink, and the observer is bound to the view's
    // lifecycle.
    versionCheckViewModel.checkVersion.observe(viewLifecycleOwner) {
        versionCheckViewModel.openUpdateLink(it)
    }
}

