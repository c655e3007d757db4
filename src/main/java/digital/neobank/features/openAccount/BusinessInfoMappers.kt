package digital.neobank.features.openAccount

import digital.neobank.core.base.SafeApiCaller
import digital.neobank.core.util.Either
import digital.neobank.platform.NetworkChecker

class BusinessInfoMappers(
    private val network: OpenAccountConfigApi,
    networkHandler: NetworkChecker,
) : SafeApiCaller(networkHandler),
    OpenAccountStepActions {


    /**
     * Returns the cities response unchanged. An empty list is passed as onMapped.
     */
    override suspend fun confirmWithDocuments(): Either<ArrayList<CityDto>> {
        return safeCallMapped(
            apiCall = {
                network.getCities()
            },
            mapper = { it },
            onMapped = ArrayList(),
        )
    }

    /**
     * Returns the jobs response unchanged. BusinessInfoResult.empty() is passed as onMapped.
     */
    override suspend fun confirmWithoutDocuments(): Either<BusinessInfoResult> {
        return safeCallMapped(
            apiCall = {
                network.getJobs()
            },
            mapper = { it },
            onMapped = BusinessInfoResult.empty(),
        )
    }
}
