/*
 * Binds the button_list layout: a NestedScrollView holding a MaterialButton and a RecyclerView.
 * inflate creates the layout, optionally attaches it, and then calls bind. bind looks up the two
 * children and throws naming the first missing one.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;


public final class ButtonListBinding5 implements ViewBinding {

    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final RecyclerView itemList;

    /**
     * Refers to the same object as the private root. bind passes the root twice, so this field
     * needs no child lookup.
     */
    @NonNull
    public final NestedScrollView rootScrollView;

    private ButtonListBinding5(
            @NonNull final NestedScrollView rootView,
            @NonNull final MaterialButton actionButton,
            @NonNull final RecyclerView itemList,
            @NonNull final NestedScrollView rootScrollView
    ) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.itemList = itemList;
        this.rootScrollView = rootScrollView;
    }

    /**
     * id tracks the current lookup, so the exception after the ifs names the missing view. The
     * button is checked first and the list second, so a layout lacking both reports the button.
     */
    public static @NonNull ButtonListBinding5 bind(@NonNull View rootView) {
        int id = R.id.button_list_action_button;
        MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);

        if (actionButton != null) {
            id = R.id.button_list_item_list;
            RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);

            if (itemList != null) {
                // rootView is cast twice to fill both the private root and rootScrollView. The
                // cast throws ClassCastException if the layout root is not a NestedScrollView.
                return new ButtonListBinding5(
                        (NestedScrollView) rootView,
                        actionButton,
                        itemList,
                        (NestedScrollView) rootView
                );
            }
        }

        // getResourceName gives the id's readable package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    public static @NonNull ButtonListBinding5 inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull ButtonListBinding5 inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup container,
            final boolean attachToParent
    ) {
        // attachToRoot is false so that bind gets the layout root. The container, when given, only
        // contributes layout params.
        final View rootView = inflater.inflate(R.layout.button_list, container, false);

        // The container must be non-null when attachToParent is true.
        if (attachToParent) {
            container.addView(rootView);
        }

        return bind(rootView);
    }

    @Override
    public @NonNull NestedScrollView getRoot() {
        return rootView;
    }
}
