/*
 * A () -> Unit that does nothing, for callers that require some action.
 */
package digital.neobank.features.intraBanksMoneyTransfer

class NoOpAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
