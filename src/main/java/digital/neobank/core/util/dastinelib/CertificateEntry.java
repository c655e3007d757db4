/*
 * Holds one X509 certificate together with its alias, its card type and two flags, one marking it
 * selected and one marking it primary. The three constructors chain down to the five-argument one,
 * which fills every field. Setters can later change every field except the selected flag.
 */
package digital.neobank.core.util.dastinelib;

import java.io.Serializable;
import java.security.cert.X509Certificate;

public class CertificateEntry implements Serializable {
    private static final long serialVersionUID = 7953912279297289766L;


    private CardType cardType;
    private X509Certificate certificate;
    private String alias;
    private boolean selected;
    private boolean primary;

    /**
     * Chains through the four-argument constructor, so the entry starts with selected true and
     * primary false.
     */
    public CertificateEntry(CardType cardType, String alias, X509Certificate cert) {
        this(cardType, alias, cert, true);
    }

    public X509Certificate getCertificate() {
        return certificate;
    }

    public String getAlias() {
        return alias;
    }

    public CardType getCardType() {
        return cardType;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isPrimary() {
        return primary;
    }

    public void setCertificate(X509Certificate certificate) {
        this.certificate = certificate;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setCardType(CardType cardType) {
        this.cardType = cardType;
    }

    public void setPrimary(boolean primary) {
        this.primary = primary;
    }

    /**
     * The available argument is stored as the selected flag, and primary is always false here.
     */
    public CertificateEntry(CardType cardType, String alias, X509Certificate cert, boolean available) {
        this(cardType, alias, cert, available, false);
    }

    public CertificateEntry(CardType cardType, String alias, X509Certificate cert, boolean available, boolean primaryCert) {
        this.cardType = cardType;
        this.certificate = cert;
        this.alias = alias;
        // This constructor is the only place the selected flag is written, because the class has
        // no setter for it.
        this.selected = available;
        this.primary = primaryCert;
    }
}
