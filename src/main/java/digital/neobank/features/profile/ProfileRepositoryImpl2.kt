/*
 * Fetches the inviter configuration through InviterConfigApi and returns it unchanged as an
 * Either. It goes through SafeApiCaller.safeCallMapped, which is given
 * InviterConfigurationResponse.defaultValue() as its third argument.
 */
package digital.neobank.features.profile

import digital.neobank.core.base.SafeApiCaller
import digital.neobank.core.util.Either
import digital.neobank.features.points.InviterConfigurationResponse
import digital.neobank.platform.NetworkChecker

class ProfileRepositoryImpl2(
    private val network: InviterConfigApi,
    networkHandler: NetworkChecker,
) : SafeApiCaller(networkHandler), ProfileApi2 {

    override suspend fun fetchProfileSummary(): Either<Throwable, InviterConfigurationResponse> =
        safeCallMapped(
            block = { network.getInviterConfiguration() },
            transform = { it },
            InviterConfigurationResponse.defaultValue(),
        )
}
