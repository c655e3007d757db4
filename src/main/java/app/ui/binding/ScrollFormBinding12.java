/*
 * Binds scroll_form12, a NestedScrollView root holding a button, three images, a
 * BottomFadingEdgeScrollView and a text view, to final fields. inflate creates the tree without
 * attaching it, optionally adds it to the parent, and calls bind. bind resolves the six children
 * in declaration order and abandons the rest at the first null, throwing NullPointerException with
 * that id's resource name. The constructor therefore only ever receives views that were found.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import digital.neobank.core.components.BottomFadingEdgeScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollFormBinding12 implements ViewBinding {
    private final NestedScrollView root;

    public final MaterialButton actionButton;

    public final ImageView imageOne;

    public final ImageView imageTwo;

    public final ImageView imageThree;

    /**
     * Typed as BottomFadingEdgeScrollView, but the lookup does not check the class. A view of
     * another type under R.id.fadingScroll therefore fails with ClassCastException at the
     * assignment in bind.
     */
    public final BottomFadingEdgeScrollView fadingScroll;

    public final MaterialTextView messageText;

    private ScrollFormBinding12(NestedScrollView root,
            MaterialButton actionButton, ImageView imageOne,
            ImageView imageTwo, ImageView imageThree,
            BottomFadingEdgeScrollView fadingScroll, MaterialTextView messageText) {
        this.root = root;
        this.actionButton = actionButton;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.fadingScroll = fadingScroll;
        this.messageText = messageText;
    }

    @Override
    public NestedScrollView getRoot() {
        return root;
    }

    public static ScrollFormBinding12 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attach false returns the layout root itself, and attaching through addView
     * afterwards keeps it that way, so bind can cast it. A null parent with attachToParent true
     * fails at addView.
     */
    public static ScrollFormBinding12 inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.scroll_form12, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ScrollFormBinding12 bind(View rootView) {
        // Stops at the first missing view; its id is reported below.
        int id;
        // Example: with formActionButton, imageOne and imageTwo present but imageThree absent, id
        // equals R.id.imageThree at the break. fadingScroll and messageText are never searched.
        missingId: {
            id = R.id.formActionButton;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.imageOne;
            ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
            if (imageOne == null) {
                break missingId;
            }

            id = R.id.imageTwo;
            ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageTwo == null) {
                break missingId;
            }

            id = R.id.imageThree;
            ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
            if (imageThree == null) {
                break missingId;
            }

            id = R.id.fadingScroll;
            BottomFadingEdgeScrollView fadingScroll = ViewBindings.findChildViewById(rootView, id);
            if (fadingScroll == null) {
                break missingId;
            }

            id = R.id.messageText;
            MaterialTextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // Reached only when all six lookups were non-null. The root cast is the one check
            // left.
            return new ScrollFormBinding12((NestedScrollView) rootView, actionButton, imageOne,
                    imageTwo, imageThree, fadingScroll, messageText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
