/*
 * Lists the account-opening steps, each with a number; several steps share a number, so the number
 * groups steps rather than identifying one.
 */
package digital.neobank.features.openAccount

import androidx.annotation.Keep

@Keep
enum class OpenAccountSteps (val number : Int){
    FIRST_HEADER (0) ,
    TERM_AND_CONDITION (1) ,
    PIN_SET (1) ,
    ADDITIONAL_INFO (1) ,
    ADDITIONAL_INFO_VERIFY (1) ,
    ADDRESS_INFO(2) ,
    ADDRESS_INFo_VERIFY(2) ,
    INDENTIFICATION(3) ,
    INDENTIFICATION_NEW_NATIONALCARD(3) ,
    INDENTIFICATION_OLD_NATIONALCARD(3) ,
    NATIONAL_CARD_IMAGE(4) ,
    BIRTH_CERTIFICATE_IMAGES(5) ,
    SIGNATURE_IMAGE(6) ,
    USER_IMAGE(7) ,
    USER_VIDEO(8) ,
    CARD_TYPE_SELECTION(10),
    WorkAddress(11),
    WAGE(12),
    CONFIRM(13),
    /**
     * INTRO shares 11 with WorkAddress, and no step uses 9.
     */
    INTRO(11)
}
