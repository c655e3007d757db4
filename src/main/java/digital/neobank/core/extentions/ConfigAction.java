package digital.neobank.core.extentions;

import CallbackTypes.NoArgCallback;

import app.ui.binding.SearchFieldBinding;

/**
 * Runs the action after clearing the search field. Kind 0 only clears; any other kind clears and
 * also hides.
 */
public final class ConfigAction implements NoArgCallback {

    public final int kind;

    public final SearchFieldBinding binding;

    public final NoArgCallback action;

    public ConfigAction(
            SearchFieldBinding binding,
            NoArgCallback action,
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
