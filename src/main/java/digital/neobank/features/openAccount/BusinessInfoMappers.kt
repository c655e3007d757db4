package digital.neobank.features.openAccount

import digital.neobank.core.base.SafeApiCaller
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.Either
import digital.neobank.platform.NetworkChecker

class BusinessInfoMappers(
    private val network: OpenAccountConfigApi,
    networkHandler: NetworkChecker,
) : SafeApiCaller(networkHandler),
    OpenAccountStepActions {


    /**
     * Returns the cities response unchanged. An empty list is passed as default.
     */
    override suspend fun confirmWithDocuments(): Either<Failure, ArrayList<CityDto>> {
        return safeCallMapped(
            block = {
                network.getCities()
            },
            transform = { it },
            default = ArrayList(),
        )
    }

    /**
     * Returns the jobs response unchanged. BusinessInfoResult.createEmpty() is passed as default.
     */
    override suspend fun confirmWithoutDocuments(): Either<Failure, BusinessInfoResult> {
        return safeCallMapped(
            block = {
                network.getJobs()
            },
            transform = { it },
            default = BusinessInfoResult.createEmpty(),
        )
    }
}
