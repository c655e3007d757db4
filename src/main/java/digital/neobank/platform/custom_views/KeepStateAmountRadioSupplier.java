/*
 * Holds a callback and a KeepStateAmountRadio item so that an AmountRadioViewHolder handler can
 * run later as a Function0. Selector 0 calls invokeLongClick and any other value calls
 * invokeClick. Both get the same callback and radio, and the handler's return value is passed
 * straight back.
 */
package digital.neobank.platform.custom_views;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class KeepStateAmountRadioSupplier implements Function0 {
    public final int selector;
    public final Function1 callback;
    public final KeepStateAmountRadio radio;

    public KeepStateAmountRadioSupplier(Function1 callback, KeepStateAmountRadio radio, int selector) {
        this.selector = selector;
        this.callback = callback;
        this.radio = radio;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return KeepStateAmountRadioAdapter.AmountRadioViewHolder.invokeLongClick(this.callback, this.radio);
            default:
                return KeepStateAmountRadioAdapter.AmountRadioViewHolder.invokeClick(this.callback, this.radio);
        }
    }
}
