package digital.neobank.platform.custom_views;

import callbacks.NoArgCallback;
import callbacks.ValueCallback;

/**
 * Supplier for a dialog option holding a positioned response. 0 reports a click, and any other
 * selector reports the selection.
 */
public final class SelectionSupplier implements NoArgCallback {
    public final int selector;
    public final ValueCallback callback;
    public final PositionedResponse selection;

    public SelectionSupplier(ValueCallback callback, PositionedResponse selection, int selector) {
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
