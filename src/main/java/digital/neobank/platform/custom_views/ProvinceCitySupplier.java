/*
 * Pairs a listener with one ProvinceCityDto so that a RadioOptionViewHolder handler can run later
 * as a Function0. Selector 0 calls onRadioSelected and any other value calls onRadioClick. This
 * order is the reverse of the neighbouring suppliers, where selector 0 is the click path.
 */
package digital.neobank.platform.custom_views;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import digital.neobank.core.util.ProvinceCityDto;

public final class ProvinceCitySupplier implements Function0 {
    public final int selector;
    public final Function1 listener;
    public final ProvinceCityDto dto;

    public ProvinceCitySupplier(Function1 listener, ProvinceCityDto dto, int selector) {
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
