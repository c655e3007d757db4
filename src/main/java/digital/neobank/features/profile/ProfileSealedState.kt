/*
 * Four data-free singleton cases, letting a when over them be exhaustive.
 */
package digital.neobank.features.profile

sealed class ProfileSealedState {
    object StateOne : ProfileSealedState()
    object StateTwo : ProfileSealedState()
    object StateThree : ProfileSealedState()
    object StateFour : ProfileSealedState()
}
