package digital.neobank.platform.custom_views;

import callbacks.NoArgCallback;
import callbacks.ValueCallback;

/**
 * Supplier for keep-state radio rows. 0 and 1 click or select through the item holder, 2 clicks
 * through the plain holder, and any other selector selects there.
 */
public final class KeepStateRadioSupplier implements NoArgCallback {
    public final int selector;
    public final ValueCallback callback;
    public final KeepStateRadio radio;

    public KeepStateRadioSupplier(ValueCallback callback, KeepStateRadio radio, int selector) {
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
