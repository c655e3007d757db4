/*
 * Routes a single value callback to one of two ActiveBankCardFragment handlers, chosen by the
 * classId fixed at construction; the incoming value is cast to the type that handler expects.
 */
package digital.neobank.features.myCards;

import callbacks.ValueCallback;
import digital.neobank.core.util.CardPropertiesConfigDto;

import java.util.List;

public final class ActiveBankCardCallback implements ValueCallback {

    public final int classId;
    public final ActiveBankCardFragment fragment;

    public ActiveBankCardCallback(ActiveBankCardFragment activeBankCardFragment, int i) {
        this.classId = i;
        this.fragment = activeBankCardFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                return ActiveBankCardFragment.handleConfigLoaded$lambda$111(this.fragment, (CardPropertiesConfigDto) obj);
            // Any classId other than 0 takes this branch and expects a List.
            default:
                return ActiveBankCardFragment.handleCardsLoaded$lambda$110(this.fragment, (List) obj);
        }
    }
}
