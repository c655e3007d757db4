/*
 * Single-method contract notified with the newly chosen intra-bank transfer type.
 */
package digital.neobank.features.smartTransaction;

import digital.neobank.features.intraBanksMoneyTransfer.IntraTransferTypeDto;

public interface SmartTransactionTransferTypeListener {
    void onTransferTypeChanged(IntraTransferTypeDto intraTransferTypeDto);
}
