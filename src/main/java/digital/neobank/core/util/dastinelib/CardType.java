/*
 * Lists the card kinds for CertificateEntry; RAMZINEH is the only constant.
 */
package digital.neobank.core.util.dastinelib;

public enum CardType {
	/**
	 * Ramzineh
	 */
    RAMZINEH
}
