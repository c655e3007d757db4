package digital.neobank.features.home

import androidx.lifecycle.viewModelScope
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.BankAccount
import digital.neobank.core.util.HomeAccountSection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LayoutLoader(private val homeViewModel: HomeViewModel, private val layout: HomeLayoutDto) {
    suspend fun runCoroutine(scope: CoroutineScope) {
        homeViewModel.homeDataSource.fetchCards().fold({ onLayoutFailure(homeViewModel, it) }, { onLayoutLoaded(homeViewModel, layout, it) })
    }

    private fun onLayoutFailure(homeViewModel: HomeViewModel, failure: Failure) {
        homeViewModel.onFailure(failure)
        homeViewModel.loading.value = false
    }

    /**
     * The section update runs in a new Main coroutine, so layoutSectionsLiveData is set after this
     * method returns.
     */
    private fun onLayoutLoaded(homeViewModel: HomeViewModel, layout: HomeLayoutDto, cards: List<BankAccount>): Job {
        return homeViewModel.viewModelScope.launch(Dispatchers.Main) {
            homeViewModel.loading.value = false
            // The account section shows the account flagged for the home layout
            val accountSection = layout.sections.find { it is HomeAccountSection } as HomeAccountSection
            // The section is mutated in place; with no flagged card the account becomes null. Only
            // a flag of exactly true matches.
            accountSection.account = cards.find { it.showAccountBalanceInHomeLayout == true }
            homeViewModel.layoutSectionsLiveData.value = layout.sections
        }
    }
}
