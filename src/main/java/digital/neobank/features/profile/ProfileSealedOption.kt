package digital.neobank.features.profile

/**
 * Twenty-six stateless singletons; a when over this class must cover every option or add an else
 * branch.
 */
sealed class ProfileSealedOption {
    /**
     * Adding or removing an option breaks any exhaustive when that lists them all.
     */
    object OptionA : ProfileSealedOption()
    object OptionB : ProfileSealedOption()
    object OptionC : ProfileSealedOption()
    object OptionD : ProfileSealedOption()
    object OptionE : ProfileSealedOption()
    object OptionF : ProfileSealedOption()
    object OptionG : ProfileSealedOption()
    object OptionH : ProfileSealedOption()
    object OptionI : ProfileSealedOption()
    object OptionJ : ProfileSealedOption()
    object OptionK : ProfileSealedOption()
    object OptionL : ProfileSealedOption()
    object OptionM : ProfileSealedOption()
    object OptionN : ProfileSealedOption()
    object OptionO : ProfileSealedOption()
    object OptionP : ProfileSealedOption()
    object OptionQ : ProfileSealedOption()
    object OptionR : ProfileSealedOption()
    object OptionS : ProfileSealedOption()
    object OptionT : ProfileSealedOption()
    object OptionU : ProfileSealedOption()
    object OptionV : ProfileSealedOption()
    object OptionW : ProfileSealedOption()
    object OptionX : ProfileSealedOption()
    object OptionY : ProfileSealedOption()
    object OptionZ : ProfileSealedOption()
}
