/*
 * Binds a callback and a KeepStateRadio to one of four view-holder handlers, run through
 * Function0. Selectors 0 and 1 use RadioItemViewHolder (click, then select), and 2 uses
 * RadioViewHolder.onRadioClick. Selector 3, or any other unlisted value, uses
 * RadioViewHolder.onRadioSelect. Each handler receives the same captured pair.
 */
package digital.neobank.platform.custom_views;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class KeepStateRadioSupplier implements Function0 {
    public final int selector;
    public final Function1 callback;
    public final KeepStateRadio radio;

    public KeepStateRadioSupplier(Function1 callback, KeepStateRadio radio, int selector) {
        this.selector = selector;
        this.callback = callback;
        this.radio = radio;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return RadioItemViewHolder.onRadioClick(this.callback, this.radio);
            case 1:
                return RadioItemViewHolder.onRadioSelect(this.callback, this.radio);
            case 2:
                return RadioViewHolder.onRadioClick(this.callback, this.radio);
            default:
                return RadioViewHolder.onRadioSelect(this.callback, this.radio);
        }
    }
}
