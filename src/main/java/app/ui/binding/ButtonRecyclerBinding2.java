/*
 * Holds typed references to a layout whose root is a ConstraintLayout: an action button, a
 * RecyclerView and two text views. Both inflate overloads end in bind, which can also be called on
 * a root inflated elsewhere. Bind looks up each child by id in a fixed order. It either returns a
 * binding with every field set or throws, so a built instance never holds a missing view.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;


public final class ButtonRecyclerBinding2 implements ViewBinding {
    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView firstText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialTextView secondText;

    private ButtonRecyclerBinding2(
        @NonNull ConstraintLayout rootView,
        @NonNull MaterialButton actionButton,
        @NonNull RecyclerView recyclerView,
        @NonNull MaterialTextView firstText,
        @NonNull MaterialTextView secondText
    ) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonRecyclerBinding2 bind(@NonNull View rootView) {
        // The id variable is reassigned before each lookup. When a lookup returns null and the
        // labeled block is left, id still holds the missing view's id. If listFirstText is absent,
        // the error names it even though the button and list were already found.
        int id = R.id.listActionButton;
        missingId: {
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.listRecycler;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.listFirstText;
            MaterialTextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }
            id = R.id.listSecondText;
            MaterialTextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }
            // The cast to ConstraintLayout happens only once all four children were found, so a
            // root of another type fails here with a ClassCastException instead of the
            // missing-view error.
            return new ButtonRecyclerBinding2((ConstraintLayout) rootView, actionButton, recyclerView, firstText, secondText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ButtonRecyclerBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonRecyclerBinding2 inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets it supply layout parameters without adding
        // the view. Attaching is done below, and attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.button_recycler2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
