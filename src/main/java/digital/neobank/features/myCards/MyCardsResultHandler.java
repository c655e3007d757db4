/*
 * Wraps one of two MyCardsActivity static callbacks as a Function1 and passes along the activity
 * captured at construction.
 */
package digital.neobank.features.myCards;

import kotlin.jvm.functions.Function1;

// Forwards the callback value to the MyCardsActivity handler selected by index.
public final class MyCardsResultHandler implements Function1<Object, Object> {

    public final MyCardsActivity activity;

    public final int index;

    public MyCardsResultHandler(MyCardsActivity myCardsActivity, int i) {
        this.index = i;
        this.activity = myCardsActivity;
    }

    @Override
    public final Object invoke(Object data) {

        switch (this.index) {
            case 0:
                return MyCardsActivity.onRenewResult(this.activity, (ReqeustRenewCardResult) data);
            default:
                // Any index other than 0 lands here and unboxes data as a Boolean, so a null or
                // non-Boolean value throws.
                return MyCardsActivity.openRenewDialog(this.activity, ((Boolean) data).booleanValue());
        }
    }
}
