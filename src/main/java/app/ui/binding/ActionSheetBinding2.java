/*
 * Builds or wraps the action_sheet2 layout and exposes its scroll-view root, two buttons and an
 * image as final fields. Each inflate overload inflates the layout and hands the new view to bind;
 * callers that already hold the view can call bind directly. bind looks up each child by id and
 * throws NullPointerException naming the first absent one. The private constructor runs only after
 * every child has been found.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActionSheetBinding2 implements ViewBinding {
    private final NestedScrollView root;

    public final MaterialButton primaryButton;

    public final MaterialButton secondaryButton;

    public final ImageView imageView;

    /**
     * Holds the same object as root, because bind casts rootView for both. It is the root scroll
     * view itself, not a child found by id.
     */
    public final NestedScrollView scrollContent;

    private ActionSheetBinding2(NestedScrollView root,
            MaterialButton primaryButton, MaterialButton secondaryButton,
            ImageView imageView, NestedScrollView scrollContent) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.imageView = imageView;
        this.scrollContent = scrollContent;
    }

    @Override
    public NestedScrollView getRoot() {
        return root;
    }

    public static ActionSheetBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater only for layout parameters, and attaching is done
     * separately with addView. So parent must be non-null whenever attachToParent is true.
     */
    public static ActionSheetBinding2 inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.action_sheet2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActionSheetBinding2 bind(View rootView) {
        // Stops at the first missing view; its id is reported below.
        int id;
        missingId: {
            id = R.id.primaryButton;
            MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.secondaryButton;
            MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // No id lookup happens here, so this line cannot fail for a missing view. It fails
            // only with ClassCastException if the layout root is not a NestedScrollView.
            NestedScrollView scrollContent = (NestedScrollView) rootView;

            return new ActionSheetBinding2((NestedScrollView) rootView, primaryButton,
                    secondaryButton, imageView, scrollContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
