/*
 * Runs a wallet home screen that shows a balance from the hosting activity's LiveData, a service
 * list from the view model and a date line. Tapping an enabled service routes on its target string
 * to a navigator screen, to an https link, to a supported deep link, or else to an update dialog
 * whose confirm button starts a version check through an injected view model. Each onStart asks
 * for a wallet sync, and every sync result refetches the services and calls MainActivity. The host
 * is cast to both BaseActivity and MainActivity, so it must be both.
 */
package digital.neobank.features.home

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import digital.neobank.R
import digital.neobank.core.util.ServiceItem
import digital.neobank.features.mainPage.MainActivity
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.setFormattedAmount as setAmountText
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.UpdateCheckViewModel as WalletHomeViewModel
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import digital.neobank.features.home.ServiceItemAdapter as WalletServicesAdapter
import persiandate.PersianDateAdapter as WalletInfo
import org.koin.android.ext.android.inject
import androidx.core.content.ContextCompat
import deeplink.DeepLinkParser as NotificationActionHelper
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.databinding.FragmentWalletHomeBinding

class WalletHomeFragment : BaseFragment<HomeViewModel, FragmentWalletHomeBinding>() {

    /**
     * Resolved lazily, so the version view model is only obtained when fetchVersionInfo first
     * reads value.
     */
    private val viewModelLazy = inject<WalletHomeViewModel>()

    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int = 0

    override fun inflateBinding(): FragmentWalletHomeBinding =
        FragmentWalletHomeBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        setToolbar(getString(R.string.str_wallet))

        binding.rvWalletHomeServices.layoutManager = LinearLayoutManager(activity)
        val adapter = WalletServicesAdapter()
        binding.rvWalletHomeServices.adapter = adapter

        (activity as BaseActivity).balanceLiveData()
            .observe(viewLifecycleOwner, ::onBalanceChanged)
        binding.cardWalletHomeContainer.setOnDebouncedClickListener {
            navigator.openWalletDetails()
        }
        // Items whose enabled is false or null ignore taps.
        adapter.onItemClick = {
            if (it.enabled == true) {
                openService(it)
            }
        }

        // Observing after the fetch still gets the result, because LiveData hands its latest value
        // to an observer once it becomes active.
        viewModel.fetchServices()
        viewModel.servicesLiveData().observe(viewLifecycleOwner) { services ->
            submitServices(adapter, services)
        }
        // Since onSyncComplete fetches services again, each sync leads to one more services fetch
        // after the one above.
        viewModel.syncResultLiveData().observe(viewLifecycleOwner, ::onSyncComplete)

        // Builds the text from the day name, day and month name, separated by two spaces with two
        // trailing spaces.
        val walletInfo = WalletInfo()
        binding.tvWalletHomeInfo.text =
            "${walletInfo.dayName}  ${walletInfo.day}  ${walletInfo.monthName}  "
    }

    /**
     * A null balance leaves the previously shown amount in place.
     */
    private fun onBalanceChanged(balance: Double?) {
        if (balance != null) {
            binding.tvWalletHomeBalance.setAmountText(balance)
        }
    }

    /**
     * The sync result value is ignored. Every emission refreshes services and tells MainActivity.
     */
    private fun onSyncComplete(sync: Boolean?) {
        viewModel.fetchServices()

        (activity as MainActivity).onWalletSynced()
    }

    private fun submitServices(adapter: WalletServicesAdapter, services: List<ServiceItem>?) {
        // A null list leaves the adapter's current items unchanged.
        services?.let {
            adapter.setServices(it)
        }
    }

    private fun showUpdateDialog() {
        // Shows nothing when the fragment is not attached to an activity.
        val ctx = activity ?: return

        // Stays null until create; the click handlers read it only after a tap, and taps only
        // happen once the dialog is shown, after it is assigned.
        var dialog: AlertDialog? = null

        val title = getString(R.string.str_update_app_title)
        val message = getString(R.string.str_update_app_description)
        val actionButton = getString(R.string.str_update_app_confirm)
        val devisor = getString(R.string.cancel_txt)

        val builder = AlertDialog.Builder(ctx, R.style.full_screen_dialog_with_dim)

        val binding = DialogOptionalBinding.inflate(LayoutInflater.from(ctx)).also {
            builder.setView(it.root)
        }

        binding.txtOptionalDialogTitle.text = title

        binding.btnOptionalDialogConfirm.setTypeface(binding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)

        binding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(ctx, R.color.colorPrimary1))
        binding.imgOptionalDialog.setImageResource(R.drawable.ic_info_)

        binding.imgOptionalDialog.setVisible(true)
        // With cancel hidden and the builder not cancelable, confirm is the only way to close the
        // dialog, even though the cancel text is still set.
        binding.btnOptionalDialogCancel.setVisible(false)

        binding.btnOptionalDialogConfirm.text = actionButton
        binding.btnOptionalDialogCancel.text = devisor

        binding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            dialog!!.dismiss()
            fetchVersionInfo()
        }
        binding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            dialog!!.dismiss()
        }

        binding.txtOptionalDialogMessage.text = message
        builder.setCancelable(false)
        val created = builder.create()
        dialog = created
        created.show()
    }

    private fun fetchVersionInfo() {
        viewModelLazy.value.checkVersion()
        // Each confirm tap registers a new observer on the version LiveData; as an event live data it
        // hands each version to one observer only, so the update link opens once per emission.
        viewModelLazy.value.checkVersion.observe(viewLifecycleOwner) {
            viewModelLazy.value.openUpdateLink(it)
        }
    }

    private fun openService(item: ServiceItem) {
        // Items without a target do nothing.
        val target = item.target ?: return
        when (target) {
            "bankAccountDetails" -> {
                // A missing extraId is passed as 0L.
                navigator.openBankAccountDetailBankFragment(item.extraId ?: 0L)
                return
            }
            "myAccounts" -> {
                navigator.openMyAccounts(this, 1)
                return
            }
            "withdrawal" -> {
                navigator.openMobileBankServicesList(this)
                return
            }
            "myCard" -> {
                navigator.openMyCards()
                return
            }
            "card2card" -> {
                navigator.openCardTransferFragment()
                return
            }
            "paya", "satna", "internal" -> {
                navigator.openMobileBankServicesWithDetails(this, target, false)
                return
            }
            "accountInitiate" -> {
                // Opens the account step with -1, then finishes the current activity.
                navigator.openAccountStep(-1)
                activity?.finish()
                return
            }

            else -> {
                // The check is case-sensitive, so a target starting with "http:" is not opened
                // here and goes to the deep link parser.
                if (target.startsWith("https")) {
                    activity?.openLink(target)
                } else {
                    // Targets that cannot be parsed, or whose action type is not supported, show
                    // the update dialog.
                    val action = NotificationActionHelper.parse(target)
                    if (action != null && NotificationActionHelper.isSupported(action.actionType)) {
                        activity?.openLink(target)
                    } else {
                        showUpdateDialog()
                    }
                }

            }
        }
    }

    override fun onStart() {
        super.onStart()

        // onStart runs each time the fragment becomes visible, so coming back to this screen syncs
        // again.
        viewModel.syncWallet()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The returned data URI carries two comma-separated values
        if (requestCode == 352 && resultCode == Activity.RESULT_OK) {
            // For data "abc,xyz" this gives ["abc", "xyz"], and the navigator gets "xyz" first and
            // "abc" second.
            val dirty = data?.data.toString().split(",")
            navigator.handleDepositResult(dirty[1], dirty[0])
            return
        }

        if (requestCode == 241 && resultCode == Activity.RESULT_OK) {
            // Same split as the other request code, with the second part passed first, here to the
            // card result handler.
            val dirty = data?.data.toString().split(",")
            navigator.handleCardResult(dirty[1], dirty[0])
            return
        }
    }

}
