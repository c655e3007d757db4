/*
 * Builds on SafeApiCaller with the network checker and keeps the advocacy callback, adding no
 * members of its own.
 */
package digital.neobank.features.advocacy

import digital.neobank.core.base.SafeApiCaller
import digital.neobank.platform.NetworkChecker

class AdvocacyRepository constructor(
    networkHandler: NetworkChecker,
    private val network: AdvocacyCallback,
) : SafeApiCaller(networkHandler), AdvocacyDestination {

}
