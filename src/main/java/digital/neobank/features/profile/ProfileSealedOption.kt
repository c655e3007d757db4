/*
 * Closed set of data-free singleton cases naming profile options, so a when over
 * ProfileSealedOption can be exhaustive without an else branch. Because no case holds data, each
 * is a single shared instance and equality is identity.
 */
package digital.neobank.features.profile

sealed class ProfileSealedOption {
    object UserInfo : ProfileSealedOption()
    object ContactSync : ProfileSealedOption()
    object EditProfile : ProfileSealedOption()
    object Points : ProfileSealedOption()
    object AuthenticationServices : ProfileSealedOption()
    object Biometric : ProfileSealedOption()
    object VerificationGuide : ProfileSealedOption()
    object Notifications : ProfileSealedOption()
    object Version : ProfileSealedOption()
    object Theme : ProfileSealedOption()
    object RefreshCards : ProfileSealedOption()
    /**
     * An ordinary case like the others, so an exhaustive when must still handle it.
     */
    object DefaultOption : ProfileSealedOption()
    object ProfileIntro : ProfileSealedOption()
    object TokenInfo : ProfileSealedOption()
    object SignOut : ProfileSealedOption()
    object DeleteAccount : ProfileSealedOption()
    object ContactRecords : ProfileSealedOption()
    object ChangeSmsNumber : ProfileSealedOption()
    object ChangeTransactionPassword : ProfileSealedOption()
    object ChangeLoginPassword : ProfileSealedOption()
    object Collaterals : ProfileSealedOption()
    object Report : ProfileSealedOption()
    object Limits : ProfileSealedOption()
    object History : ProfileSealedOption()
    object CreditScore : ProfileSealedOption()
    object Settings : ProfileSealedOption()
}
