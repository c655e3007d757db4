/*
 * Lists eleven flow identifiers. @Keep stops code shrinkers from renaming them, and Java
 * serializes enum constants by name.
 */
package digital.neobank.features.pickPhoto;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public enum FromWhichFlow implements Serializable {
    EDIT_DISABILITY_TYPE,
    DOCUMENT,
    DOCUMENT_DIGITAL_SIGNATURE,
    TRUSTED_DEVICE,
    FORGET_PASSWORD,
    TRANSACTION_PIN,
    DIGITAL_SIGNATURE,
    SATNA_PLUS,
    REACTIVE_DORMANT_ACCOUNT,
    CLOSE_ACCOUNT,
    RENEW_CARD
}
