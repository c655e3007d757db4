package digital.neobank.features.myAccounts

import digital.neobank.core.base.BaseViewModel

/**
 * Shared by MyAccountsActivity and its account screens. The activity stores what its extras ask
 * for before it navigates: the digital-accounts filter and the title of the select screens.
 */
class AccountClosingViewModel : BaseViewModel() {

    private var filterDigitalAccounts = false
    private var selectAccountTitle = ""

    fun setFilterDigitalAccounts(filter: Boolean) {
        filterDigitalAccounts = filter
    }

    fun setSelectAccountTitle(title: String) {
        selectAccountTitle = title
    }

    fun selectAccountTitle(): String = selectAccountTitle

    override fun loadData() {}
}
