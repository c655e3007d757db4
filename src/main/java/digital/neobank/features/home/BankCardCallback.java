/*
 * Receives the bank card a user picked, handed over as a BankCardDto.
 */
package digital.neobank.features.home;

import digital.neobank.core.util.BankCardDto;

public interface BankCardCallback {
    void onBankCardSelected(BankCardDto cardDto);
}
