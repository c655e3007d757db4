/*
 * Captures an ItemSelectAdapter view holder, its ItemModel, a callback and the owning adapter, and
 * replays them later through a no-argument Function0. Selector 0 runs the holder's selectOnClick,
 * and any other value runs selectOnRadioClick. Both receive the same four captured values, and
 * their result is returned unchanged.
 */
package digital.neobank.platform.custom_views;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemModelSupplier implements Function0 {
    public final int selector;
    public final ItemSelectAdapter.ItemViewHolder binder;
    public final ItemModel item;
    public final Function1 callback;
    public final ItemSelectAdapter owner;

    public ItemModelSupplier(ItemSelectAdapter.ItemViewHolder binder, ItemModel item, Function1 callback, ItemSelectAdapter owner, int selector) {
        this.selector = selector;
        this.binder = binder;
        this.item = item;
        this.callback = callback;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return ItemSelectAdapter.ItemViewHolder.selectOnClick(this.binder, this.item, this.callback, this.owner);
            default:
                return ItemSelectAdapter.ItemViewHolder.selectOnRadioClick(this.binder, this.item, this.callback, this.owner);
        }
    }
}
