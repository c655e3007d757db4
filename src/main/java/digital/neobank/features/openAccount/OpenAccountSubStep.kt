/*
 * Defines the numbered sub-steps of the account-opening flow and turns a sub-step's name back into
 * its number. The numbers run from 0 to 27 in declaration order, so each entry's
 * openAccountSubStep equals its ordinal. getValueByName matches a string against the entry names,
 * returns the number of the match and falls back to 0.
 */
package digital.neobank.features.openAccount

import androidx.annotation.Keep

@Keep
enum class OpenAccountSubStep(val openAccountSubStep: Int) {
    /**
     * BIO_STEP has no branch in getValueByName, but the name "BIO_STEP" still returns 0 through
     * the else branch, which is this entry's own number.
     */
    BIO_STEP(0),
    PERSONAL_DATA(1),
    HOME_ADDRESS(2),
    IDENTIFICATION_INFO(3),
    MELLI_CARD_FRONT(4),
    MELLI_CARD_BACK(5),
    BIRTH_CERTIFICATE_FIRST(6),
    BIRTH_CERTIFICATE_DESC(7),
    SIGNATURE(8),
    SELFIE_PHOTO(9),
    SELFIE_VIDEO(10),
    CARD_DESIGN(11),
    DELIVERY_ADDRESS(12),
    CONFIGURATION(13),
    SUBMISSION(14),
    COMPLETED(15),
    RENEW_CARD_WAIT_FOR_VERIFY(16),
    RENEW_CARD_REJECTED(17),
    EXTRA_MELLI_CARD_FRONT(18),
    EXTRA_BIRTH_CERTIFICATE_FIRST(19),
    EXTRA_BIRTH_CERTIFICATE_DESC(20),
    EXTRA_SIGNATURE(21),
    EXTRA_SELFIE_PHOTO(22),
    DRIVER_LICENCE_FRONT(23),
    DRIVER_LICENCE_BACK(24),
    PASSPORT(25),
    RESIDENCE_DOCUMENT(26),
    DISABILITY_DOCUMENT(27);

    companion object {
        /**
         * Matching is exact and case-sensitive. "PASSPORT" returns 25, while "passport", an empty
         * string or any unknown name returns 0, which cannot be told apart from BIO_STEP.
         */
        fun getValueByName(name: String): Int {
            return when (name) {
                PERSONAL_DATA.name -> PERSONAL_DATA.openAccountSubStep
                HOME_ADDRESS.name -> HOME_ADDRESS.openAccountSubStep
                IDENTIFICATION_INFO.name -> IDENTIFICATION_INFO.openAccountSubStep
                MELLI_CARD_FRONT.name -> MELLI_CARD_FRONT.openAccountSubStep
                MELLI_CARD_BACK.name -> MELLI_CARD_BACK.openAccountSubStep
                BIRTH_CERTIFICATE_FIRST.name -> BIRTH_CERTIFICATE_FIRST.openAccountSubStep
                BIRTH_CERTIFICATE_DESC.name -> BIRTH_CERTIFICATE_DESC.openAccountSubStep
                SIGNATURE.name -> SIGNATURE.openAccountSubStep
                SELFIE_PHOTO.name -> SELFIE_PHOTO.openAccountSubStep
                SELFIE_VIDEO.name -> SELFIE_VIDEO.openAccountSubStep
                CARD_DESIGN.name -> CARD_DESIGN.openAccountSubStep
                DELIVERY_ADDRESS.name -> DELIVERY_ADDRESS.openAccountSubStep
                CONFIGURATION.name -> CONFIGURATION.openAccountSubStep
                SUBMISSION.name -> SUBMISSION.openAccountSubStep
                COMPLETED.name -> COMPLETED.openAccountSubStep
                RENEW_CARD_WAIT_FOR_VERIFY.name -> RENEW_CARD_WAIT_FOR_VERIFY.openAccountSubStep
                RENEW_CARD_REJECTED.name -> RENEW_CARD_REJECTED.openAccountSubStep
                EXTRA_MELLI_CARD_FRONT.name -> EXTRA_MELLI_CARD_FRONT.openAccountSubStep
                EXTRA_BIRTH_CERTIFICATE_FIRST.name -> EXTRA_BIRTH_CERTIFICATE_FIRST.openAccountSubStep
                EXTRA_BIRTH_CERTIFICATE_DESC.name -> EXTRA_BIRTH_CERTIFICATE_DESC.openAccountSubStep
                EXTRA_SIGNATURE.name -> EXTRA_SIGNATURE.openAccountSubStep
                EXTRA_SELFIE_PHOTO.name -> EXTRA_SELFIE_PHOTO.openAccountSubStep
                DRIVER_LICENCE_FRONT.name -> DRIVER_LICENCE_FRONT.openAccountSubStep
                DRIVER_LICENCE_BACK.name -> DRIVER_LICENCE_BACK.openAccountSubStep
                PASSPORT.name -> PASSPORT.openAccountSubStep
                RESIDENCE_DOCUMENT.name -> RESIDENCE_DOCUMENT.openAccountSubStep
                DISABILITY_DOCUMENT.name -> DISABILITY_DOCUMENT.openAccountSubStep
                else -> 0
            }
        }
    }
}
