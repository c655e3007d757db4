/*
 * Pairs a callback with a PositionedResponse so that a DialogOptionViewHolder handler can run
 * later as a Function0. Selector 0 calls onOptionClick and any other value calls onOptionSelected.
 * Both receive the captured callback and selection, and the handler's result is returned
 * unchanged.
 */
package digital.neobank.platform.custom_views;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectionSupplier implements Function0 {
    public final int selector;
    public final Function1 callback;
    public final PositionedResponse selection;

    public SelectionSupplier(Function1 callback, PositionedResponse selection, int selector) {
        this.selector = selector;
        this.callback = callback;
        this.selection = selection;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return DialogOptionViewHolder.onOptionClick(this.callback, this.selection);
            default:
                return DialogOptionViewHolder.onOptionSelected(this.callback, this.selection);
        }
    }
}
