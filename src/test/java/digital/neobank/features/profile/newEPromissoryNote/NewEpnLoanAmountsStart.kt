package digital.neobank.features.profile.newEPromissoryNote

import androidx.navigation.fragment.NavHostFragment
import digital.neobank.R
import digital.neobank.features.collatral.EpnDetailsDto
import digital.neobank.features.collatral.EpnStartDestination
import digital.neobank.features.collatral.ProviderCollateralProductItemResponse
import org.koin.androidx.viewmodel.ext.android.viewModelForClass

/**
 * NewEPNActivity's SELECT_PRICE start, as a loan's collateral opens it (CollateralSelectedProductDetailsFragment's
 * openEpn): the activity hands its launch details (the loan's [amounts], a wage of 1% each) to the view model, then shows
 * the amount range.
 */
internal fun NavHostFragment.startOnLoanAmounts(vararg amounts: Double) {
    val activity = requireActivity()
    activity.viewModelForClass(EpnPromissoryNoteViewModel::class, null, activity).value.setEpnDetails(EpnDetailsDto(
        amounts = amounts.map { ProviderCollateralProductItemResponse("p", it, it, it / 100, null) },
        epnStartDestination = EpnStartDestination.SELECT_PRICE))
    navController.graph = navController.navInflater.inflate(R.navigation.newEpnGraph).apply { setStartDestination(R.id.selectPriceFragment) }
}
