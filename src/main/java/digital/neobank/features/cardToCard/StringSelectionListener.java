/*
 * Callback that receives one selected string, passed as a card number.
 */
package digital.neobank.features.cardToCard;

public interface StringSelectionListener {
    void onSelected(String cardNumber);
}
