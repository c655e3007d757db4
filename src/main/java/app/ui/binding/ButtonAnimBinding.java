/*
 * Wraps the view tree of the button_anim layout, whose root is a NestedScrollView, and holds
 * references to three child views: a Material button, a Lottie animation view and a text view.
 * Callers either inflate the layout through inflate, which always ends in bind, or pass an already
 * inflated tree to bind. bind looks up each child by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find, so a constructed instance never holds a
 * null child.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;


public final class ButtonAnimBinding implements ViewBinding {
    private final NestedScrollView root;
    public final MaterialButton actionButton;
    public final LottieAnimationView animationView;
    public final TextView messageText;
    private ButtonAnimBinding(
        NestedScrollView root,
        MaterialButton actionButton,
        LottieAnimationView animationView,
        TextView messageText
    ) {
        this.root = root;
        this.actionButton = actionButton;
        this.animationView = animationView;
        this.messageText = messageText;
    }
    @Override
    public NestedScrollView getRoot() {
        return root;
    }
    public static ButtonAnimBinding inflate(LayoutInflater inflater) {
        // Passes a null parent, so the inflater has no parent layout params to apply to the root,
        // and the tree is left detached.
        return inflate(inflater, null, false);
    }
    public static ButtonAnimBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is always false, so inflate returns the layout root rather than the parent,
        // which bind needs. A true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.button_anim, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    public static ButtonAnimBinding bind(View view) {
        
        int id;
        // Leaving this block early keeps the id of the first view that was not found.
        missingId: {
            id = R.id.idActionButton;
            MaterialButton actionButton = ViewBindings.findChildViewById(view, id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.idAnimationView;
            LottieAnimationView animationView = ViewBindings.findChildViewById(view, id);
            if (animationView == null) {
                break missingId;
            }
            id = R.id.idMessageText;
            TextView messageText = ViewBindings.findChildViewById(view, id);
            if (messageText == null) {
                break missingId;
            }
            // The cast assumes the view given to bind is the layout's NestedScrollView root; any
            // other root type throws ClassCastException.
            return new ButtonAnimBinding((NestedScrollView) view, actionButton, animationView, messageText);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
