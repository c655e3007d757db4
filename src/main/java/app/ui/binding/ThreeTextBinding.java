/*
 * Binds a layout whose root is a ConstraintLayout carrying three text views, with the root also
 * exposed as the public root field. Both inflate overloads load three_text and call bind. Bind
 * casts the root, finds the three texts by id in order and throws naming the first missing id.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;


public final class ThreeTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, since bind passes the single cast root for both arguments.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialTextView firstText;

    @NonNull
    public final MaterialTextView secondText;

    @NonNull
    public final MaterialTextView thirdText;

    private ThreeTextBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout root,
        @NonNull MaterialTextView firstText,
        @NonNull MaterialTextView secondText,
        @NonNull MaterialTextView thirdText
    ) {
        this.rootView = rootView;
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThreeTextBinding bind(@NonNull View view) {
        // The cast precedes every lookup, so a root of another type fails with a
        // ClassCastException before any id is checked.
        ConstraintLayout root = (ConstraintLayout) view;
        // The first text is bound to rowSecondText, not to an id matching its field name. If
        // infoMiddleText is absent, id holds that value when the block is left, and the message
        // names it.
        int id = R.id.rowSecondText;
        missingId: {
            MaterialTextView firstText = ViewBindings.findChildViewById(view, id);
            if (firstText == null) {
                break missingId;
            }
            id = R.id.infoMiddleText;
            MaterialTextView secondText = ViewBindings.findChildViewById(view, id);
            if (secondText == null) {
                break missingId;
            }
            id = R.id.infoLastText;
            MaterialTextView thirdText = ViewBindings.findChildViewById(view, id);
            if (thirdText == null) {
                break missingId;
            }
            return new ThreeTextBinding(root, root, firstText, secondText, thirdText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ThreeTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThreeTextBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes parent supply only layout parameters. Attaching is done below
        // and requires a non-null parent.
        View view = inflater.inflate(R.layout.three_text, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
