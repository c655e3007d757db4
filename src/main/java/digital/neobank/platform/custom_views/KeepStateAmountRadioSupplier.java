package digital.neobank.platform.custom_views;

import callbacks.NoArgCallback;
import callbacks.ValueCallback;

/**
 * Supplier for an amount radio. 0 invokes the long click, and any other selector invokes the
 * normal click.
 */
public final class KeepStateAmountRadioSupplier implements NoArgCallback {
    public final int selector;
    public final ValueCallback callback;
    public final KeepStateAmountRadio radio;

    public KeepStateAmountRadioSupplier(ValueCallback callback, KeepStateAmountRadio radio, int selector) {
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
