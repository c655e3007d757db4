package digital.neobank.platform.custom_views;

import callbacks.NoArgCallback;
import callbacks.ValueCallback;

import digital.neobank.core.util.ProvinceCityDto;

/**
 * Supplier that binds a listener and one province or city item. 0 reports a radio selection, and
 * any other selector reports a radio click.
 */
public final class ProvinceCitySupplier implements NoArgCallback {
    public final int selector;
    public final ValueCallback listener;
    public final ProvinceCityDto dto;

    public ProvinceCitySupplier(ValueCallback listener, ProvinceCityDto dto, int selector) {
        this.selector = selector;
        this.listener = listener;
        this.dto = dto;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return RadioOptionViewHolder.onRadioSelected(this.listener, this.dto);
            default:
                return RadioOptionViewHolder.onRadioClick(this.listener, this.dto);
        }
    }
}
