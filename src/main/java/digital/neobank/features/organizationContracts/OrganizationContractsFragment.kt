/*
 * Shows the services of one organization, found by the title from the navigation arguments, and
 * decides what a tap on each service does. The contracts are cleared and looked up again when the
 * view is created, on every resume, and whenever the activity's live event fires. A found
 * organization starts the account-status check and loads the banner, and the service list fills
 * the adapter. Once the account status arrives, a click listener is set on the adapter that opens
 * advance money or one of three dialogs: open an account, service unavailable, or app update.
 */
package digital.neobank.features.organizationContracts

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.features.organizationContracts.OrganizationContractsAdapter
import digital.neobank.features.organizationContracts.OrganizationContractsFragmentArgs
import digital.neobank.features.organizationContracts.OrganizationContractsViewModel
import digital.neobank.databinding.FragmentOrganizationContractsBinding
import digital.neobank.core.util.createDialog
import digital.neobank.R
import digital.neobank.core.util.UpdateCheckViewModel as AppUpdateViewModel
import digital.neobank.features.splash.CheckVersionDto
import digital.neobank.core.extentions.dialNumber as callPhoneNumber
import digital.neobank.core.extentions.loadUrlImageWithCallback
import org.koin.android.ext.android.inject
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseBindingFragment

class OrganizationContractsFragment :
    BaseBindingFragment<OrganizationContractsViewModel, FragmentOrganizationContractsBinding>() {

    /**
     * Read from the navigation arguments and null when the fragment has none; reused on every
     * reload.
     */
    var organizationTitle: String? = null
    private var contractsAdapter: OrganizationContractsAdapter? = null

    /**
     * Injected through Koin and used only after the user confirms the update dialog.
     */
    private val versionCheckViewModel: AppUpdateViewModel by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbarTitle(getString(R.string.str_spacial_services))

        organizationTitle =
            arguments?.let {
                OrganizationContractsFragmentArgs.fromBundle(it).organizationTitle
            }

        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) {
            // Any emission reloads the contracts; onAccountChanged ignores the value itself.
            onAccountChanged(this, it)
        }

        binding
            .rvOrganizationContracts
            .layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        contractsAdapter = OrganizationContractsAdapter()

        binding.rvOrganizationContracts.adapter = contractsAdapter

        // Starts a lookup before the observers below are attached; because onResume also calls
        // loadContracts, the first display triggers two lookups.
        loadContracts(organizationTitle)

        viewModel.organizationDetail.observe(viewLifecycleOwner) {
            onOrganizationDetailLoaded(this, it)
        }
        viewModel.organizationServices.observe(viewLifecycleOwner) {
            onContractsLoaded(this, it)
        }
    }

    override fun onResume() {
        super.onResume()
        loadContracts(organizationTitle)
    }

    private fun loadContracts(title: String?) {
        // clearOrganization always runs before findOrganization on a reload, and a null title is
        // sent as an empty string.
        viewModel.clearOrganization()
        viewModel.findOrganization(title ?: "")
    }

    /**
     * Called from onOrganizationDetailLoaded with the found id; it selects the organization and
     * then waits for userHasAccount to set up the click handling.
     */
    fun loadOrganizationDetail(organizationId: Long) {
        viewModel.selectOrganization(organizationId)
        viewModel.userHasAccount.observe(viewLifecycleOwner) { userHasAccount ->
            handleAccountStatus(this, organizationId, userHasAccount)
        }
    }

    override fun createBinding(): FragmentOrganizationContractsBinding {
        return FragmentOrganizationContractsBinding.inflate(layoutInflater)
    }

    override fun onBackPressed() {
        activity?.onBackPressed()
    }

    override fun navigationMenuRes(): Int {
        return 0
    }

    override fun backIconRes(): Int {
        return R.drawable.ico_back
    }

    private fun showOpenAccountDialogInternal() {
        // Declared lateinit so the button callbacks can dismiss the dialog they belong to, even
        // though it is only assigned once createDialog returns.
        lateinit var dialog: androidx.appcompat.app.AlertDialog

        dialog = createDialog(
            activity = requireActivity(),
            title = getString(R.string.str_open_account),
            details = getString(R.string.str_description_open_account_needed),
            okBtnTitle = getString(R.string.str_open_account),
            resourceImage = R.drawable.ic_open_account,
            onClickOkBtn = {
                dialog.dismiss()

                activity?.finish()
                navigator.openAccountStep(-1)
            },
            onClickBackBtn = {
                dialog.dismiss()
            }
        )
        dialog.show()
    }

    private fun showServiceNotAvailableDialogInternal() {
        activity?.let { activity ->
            lateinit var dialog: androidx.appcompat.app.AlertDialog

            // The OK button dials the support number from resources and leaves the dialog open;
            // only the back button dismisses it.
            dialog = createDialog(
                activity = activity,
                title = getString(R.string.str_service_not_available_title),
                details = getString(R.string.str_service_not_available_details),
                okBtnTitle = getString(R.string.str_contactu_us_support),
                backBtnTitle = getString(R.string.cancel_txt),
                resourceImage = R.drawable.ic_info_,
                onClickOkBtn = {
                    requireActivity().callPhoneNumber(
                        getString(R.string.str_support_phone_number)
                    )
                },
                onClickBackBtn = {
                    dialog.dismiss()
                }
            )
            dialog.show()
        }
    }

    private fun showUpdateAppDialogInternal() {
        activity?.let { activity ->
            lateinit var dialog: androidx.appcompat.app.AlertDialog

            // Confirming dismisses the dialog and starts a version check whose result is handed to
            // openUpdateLink.
            dialog = createDialog(
                activity = activity,
                title = getString(R.string.str_update_app_title),
                details = getString(R.string.str_update_app_description),
                okBtnTitle = getString(R.string.str_update_app_confirm),
                backBtnTitle = getString(R.string.cancel_txt),
                resourceImage = R.drawable.ic_info_,
                onClickOkBtn = {
                    dialog.dismiss()
                    checkAppVersion()
                },
                onClickBackBtn = {
                    dialog.dismiss()
                }
            )
            dialog.show()
        }
    }

    private fun checkAppVersion() {
        // The check is requested first and then observed, so its result reaches onVersionChecked.
        versionCheckViewModel.checkVersion()
        versionCheckViewModel.checkVersion.observe(viewLifecycleOwner) {
            onVersionChecked(this, it)
        }
    }

    companion object {
        /**
         * These helpers receive the fragment as an argument and can use its private members, which
         * a companion object is allowed to access.
         */
        private fun handleAccountStatus(
            fragment: OrganizationContractsFragment,
            organizationId: Long,
            userHasAccount: Boolean?
        ) {
            // A null status returns early and neither sets nor replaces the listener.
            if (userHasAccount == null) return

            // Each non-null status replaces the listener. For example, with an account, an enabled
            // LOAN item shows the update dialog, an enabled ADVANCE_MONEY item opens advance
            // money, and a disabled item shows the unavailable dialog; without an account, every
            // tap shows the open-account dialog.
            fragment.contractsAdapter?.setOnServiceClickListener { serviceItem ->
                if (userHasAccount) {
                    if (serviceItem.enabled) {
                        // Service types other than advance money prompt for an app update
                        when (serviceItem.serviceType) {
                            OrganizationServiceType.ADVANCE_MONEY -> fragment.navigator.openAdvanceMoney(organizationId)
                            else -> fragment.showUpdateAppDialogInternal()
                        }
                    } else {
                        fragment.showServiceNotAvailableDialogInternal()
                    }
                } else {
                    fragment.showOpenAccountDialogInternal()
                }
            }
        }

        private fun onAccountChanged(fragment: OrganizationContractsFragment, changed: Boolean?) {
            // The changed flag is not read; every account change reruns the lookup with the stored
            // title.
            fragment.loadContracts(fragment.organizationTitle)
        }

        private fun onOrganizationDetailLoaded(
            fragment: OrganizationContractsFragment,
            organizationDetailDto: OrganizationDetailDto?
        ) {
            // A null detail is skipped; otherwise its id drives the account check and its banner
            // URL, which may be null, is loaded into the top image.
            organizationDetailDto?.let {
                fragment.loadOrganizationDetail(it.id)
                fragment.binding.imgOrganizationContractsTopBanner.loadUrlImageWithCallback(it.bannerImageUrl)
            }
        }

        private fun onContractsLoaded(
            fragment: OrganizationContractsFragment,
            contracts: List<ORganizationServiceDto>?
        ) {
            // A null list leaves the adapter's current items in place.
            contracts?.let { data ->
                fragment.contractsAdapter?.setItems(data)
            }
        }

        private fun onVersionChecked(
            fragment: OrganizationContractsFragment,
            version: CheckVersionDto
        ) {
            fragment.versionCheckViewModel.openUpdateLink(version)
        }

    }

}
