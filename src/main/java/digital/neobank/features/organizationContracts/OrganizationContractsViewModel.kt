package digital.neobank.features.organizationContracts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import digital.neobank.core.base.BaseViewModel
import digital.neobank.core.exception.Failure
import digital.neobank.features.mainPage.MainPageRepository
import kotlinx.coroutines.launch

/**
 * The organization's contracts screen (OrganizationContractsFragment), written from what it calls. No file holds
 * the bank's call that finds an organization by its title and lists its services (only their DTOs), so
 * findOrganization reports a failure; whether the customer has an account is the profile's ROLE_ACCOUNT.
 */
class OrganizationContractsViewModel(private val repository: MainPageRepository) : BaseViewModel() {

    private val detail = MutableLiveData<OrganizationDetailDto?>()
    private val services = MutableLiveData<List<ORganizationServiceDto>?>()
    private val hasAccount = MutableLiveData<Boolean?>()

    val organizationDetail: LiveData<OrganizationDetailDto?> get() = detail
    val organizationServices: LiveData<List<ORganizationServiceDto>?> get() = services
    val userHasAccount: LiveData<Boolean?> get() = hasAccount

    override fun loadData() {}

    fun clearOrganization() {
        detail.value = null
        services.value = null
        hasAccount.value = null
    }

    fun findOrganization(title: String) {
        onFailure(Failure.InternalError)
    }

    fun selectOrganization(organizationId: Long) {
        viewModelScope.launch {
            repository.getProfile().fold(::onFailure) { profile ->
                hasAccount.value = profile.authorities?.any { it.authority == "ROLE_ACCOUNT" } == true
            }
        }
    }
}
