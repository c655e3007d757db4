/*
 * Runs a SearchBarKt helper on the stored binding and action and returns the helper's result. Kind
 * 0 calls clearAndInvoke; any other kind calls clearHideAndInvoke.
 */
package digital.neobank.core.extentions;

import kotlin.jvm.functions.Function0;

import app.ui.binding.SearchFieldBinding;

public final class ConfigAction implements Function0 {

    public final int kind;

    public final SearchFieldBinding binding;

    public final Function0 action;

    public ConfigAction(
            SearchFieldBinding binding,
            Function0 action,
            int kind) {
        this.kind = kind;
        this.binding = binding;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        return switch (kind) {

            case 0 ->
                    SearchBarKt.clearAndInvoke(binding, action);

            default ->
                    SearchBarKt.clearHideAndInvoke(binding, action);

        };
    }

}
