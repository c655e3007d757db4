/*
 * Provider function: each call looks up an UpdateCheckViewModel in the scope tied to the given
 * component. It passes the optional qualifier and default-value supplier through and returns the
 * result untyped.
 */
package digital.neobank.features.home

import android.content.ComponentCallbacks
import digital.neobank.core.util.UpdateCheckViewModel
import qualifier.ScopeQualifier
import scope.KoinLookup

class ResolveDependency(
    private val callbacks: ComponentCallbacks,
    private val qualifier: ScopeQualifier?,
    private val defaultValue: (() -> Any?)?,
) : () -> Any? {

    override fun invoke(): Any? {
        return KoinLookup.scopeOf(callbacks)
            .resolve(UpdateCheckViewModel::class, qualifier, defaultValue)
    }
}
