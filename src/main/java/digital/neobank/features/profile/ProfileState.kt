/*
 * Closed set of three singleton states: Loading, Success, Failure2.
 */
package digital.neobank.features.profile

sealed class ProfileState {
    object Loading : ProfileState()
    object Success : ProfileState()
    object Failure2 : ProfileState()
}
