package digital.neobank.features.collatral

import android.content.Intent
import android.os.Bundle
import app.ui.binding.FragmentHostBinding
import digital.neobank.R
import digital.neobank.core.extentions.navigate
import digital.neobank.features.advanceMoney.GetSyncedAdvanceMoneyStepStatusListResponse
import digital.neobank.features.advanceMoney.GetSyncedGuaranteeFlowStepsResponse
import digital.neobank.platform.BaseViewModelActivity
import digital.neobank.features.intraBanksMoneyTransfer.FlowType

/**
 * Hosts the collateral navigation graph and picks its start destination from the
 * "EXTRA_FROM_WHERE" flow type passed in the launching intent.
 */
class CollateralActivity : BaseViewModelActivity<CollateralViewModel, FragmentHostBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These flags are set before the branch below, which then overrides isGuaranteeRequired to
        // true for the installment-loan, VAMINO and guarantor flows.
        viewModel.guaranteed = navigationFrom == FlowType.INSTALLMENTLOANFLOW || navigationFrom == FlowType.GUARANTOR
        viewModel.isGuaranteeRequired = navigationFrom == FlowType.VAMINO
        viewModel.selectedSayadId = intent.getStringExtra("EXTRA_ADVANCE_MONEY_ID")

        // Order matters only for readability; each branch tests a distinct flow type, and a
        // missing or unknown type falls through to the provider page.
        when {
            navigationFrom == FlowType.MY_COLLATERAL -> navigateTo(R.id.collateralDetailFragment)
            navigationFrom == FlowType.INSTALLMENTLOANFLOW || navigationFrom == FlowType.VAMINO -> {
                viewModel.selectedAccountId=getString(R.string.vamino_bank_account_key)
                viewModel.isGuaranteeRequired = true
                // The step response is read from "EXTRA_LOAN_SYNC_RESPONSE"; in this branch it is
                // cast to the advance-money type, so the caller must send that type.
                viewModel.updateCollateralModelFromStep(advanceMoneyStepStatusResponse, viewModel.isGuaranteeRequired)
                viewModel.setSayadIds(allowedCollateralTypes)
                navigateTo(R.id.collateralEmptyFragment)
            }
            navigationFrom == FlowType.GUARANTOR -> {
                viewModel.selectedAccountId = getString(R.string.vamino_bank_account_key)
                viewModel.isGuaranteeRequired = true
                viewModel.setSayadIds(allowedCollateralTypes)
                // Same extra key as the branch above, but cast to the guarantee-flow type, so a
                // guarantor caller must send that type instead.
                viewModel.updateGuaranteeModel(loanSyncResponse)
                navigateTo(R.id.collateralEmptyFragment)
            }
            navigationFrom == FlowType.COLLATERAL -> {
                navigateTo(R.id.collateralEmptyFragment)
            }
            else -> {
                navigateTo(R.id.collateralProviderPageFragment)
            }
        }
        // Notification actions run after the start destination is set, so they replace whatever
        // the flow branch chose.
        val action = this.handleNotificationIntent()
        if (action != null) {
            when (action.actionType) {
                "electronic-cheque-main" -> navigateToElectronicChequeMain()
                "electronic-cheque" -> navigateToElectronicCheque()
                "collateral-main" -> navigateToCollateralMain()
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val action = handleNotificationIntent(intent)
        if (action != null) {
            // Unlike onCreate, "collateral-main" is not handled for an intent delivered to a
            // running activity.
            when (action.actionType) {
                "electronic-cheque" -> navigateToElectronicCheque()
                "electronic-cheque-main" -> navigateToElectronicChequeMain()
            }
        }
    }

    fun navigateToCollateralMain() {
        navigate(R.id.navHostFragment, R.navigation.navCollateral, R.id.collateralProviderPageFragment)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result for request code 1 closes the activity, whatever the result code.
        if (requestCode == 1)
            finish()
    }

    private fun navigateToElectronicChequeMain() {
        // Set before navigating so the cheque main screen can read it from the shared view model.
        viewModel.submitted = true
        navigate(R.id.navHostFragment, R.navigation.navCollateral, R.id.electronicChequeMainFragment)
    }

    private fun navigateToElectronicCheque() {
        navigate(R.id.navHostFragment, R.navigation.navElectronicCheque, R.id.electronicChequeFragment)
    }

    private fun navigateTo(id: Int) {
        navigate(R.id.navHostFragment, R.navigation.navCollateral, id)
    }

    val navigationFrom: FlowType?
        get() {
            // A present extra of another type throws ClassCastException here rather than yielding
            // null.
            return if ((intent.getSerializableExtra("EXTRA_FROM_WHERE")) != null)
                intent.getSerializableExtra("EXTRA_FROM_WHERE") as FlowType
            else null
        }

    val allowedCollateralTypes: ArrayList<String>?
        get() {
            // Presence is tested through the serializable lookup, but the value is read as a
            // string list.
            return if ((intent.getSerializableExtra("ALLOWED_COLLATERAL_TYPES")) != null)
                intent.getStringArrayListExtra("ALLOWED_COLLATERAL_TYPES")
            else null
        }

    val advanceMoneyStepStatusResponse: GetSyncedAdvanceMoneyStepStatusListResponse?
        get() {
            return if ((intent.getSerializableExtra("EXTRA_LOAN_SYNC_RESPONSE")) != null)
                (intent.getSerializableExtra("EXTRA_LOAN_SYNC_RESPONSE") as GetSyncedAdvanceMoneyStepStatusListResponse)
            else null
        }

    val loanSyncResponse: GetSyncedGuaranteeFlowStepsResponse?
        get() {
            return if ((intent.getSerializableExtra("EXTRA_LOAN_SYNC_RESPONSE") as GetSyncedGuaranteeFlowStepsResponse?) != null)
                (intent.getSerializableExtra("EXTRA_LOAN_SYNC_RESPONSE") as GetSyncedGuaranteeFlowStepsResponse?)
            else null
        }

    override fun createBinding() = FragmentHostBinding.inflate(layoutInflater)
}
