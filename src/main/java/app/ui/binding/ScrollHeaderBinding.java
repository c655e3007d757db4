/*
 * Binds the scroll_header layout, whose NestedScrollView root is exposed both through getRoot and
 * as scrollView. It also holds a nested LottieRelativeBinding for the header, a content
 * ConstraintLayout and a close icon. inflate creates the tree and hands the root to bind. bind
 * finds the header view and binds it at once through that class's own bind, then looks up the
 * other children and throws with the first missing id. On success every reference lands in a final
 * field through the private constructor.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ScrollHeaderBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    /**
     * A nested binding built from the child under header_layout, rather than a view.
     */
    @NonNull
        public final LottieRelativeBinding headerBinding;

    @NonNull
        public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatImageView closeIcon;

    /**
     * The same object as the root; bind fills it by casting the root, not by a lookup.
     */
    @NonNull
    public final NestedScrollView scrollView;

    private ScrollHeaderBinding(@NonNull NestedScrollView rootView, @NonNull LottieRelativeBinding headerBinding,
            @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView closeIcon,
            @NonNull NestedScrollView scrollView) {
        this.rootView = rootView;
        this.headerBinding = headerBinding;
        this.contentLayout = contentLayout;
        this.closeIcon = closeIcon;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrollHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is left to the explicit addView, while the parent argument still shapes the
        // root's layout params.
        View root = inflater.inflate(R.layout.scroll_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollHeaderBinding bind(@NonNull View rootView) {
        int id;
        // Any missing child view leaves this block and reports its id below.
        missingId:
        {
            id = R.id.header_layout;
            // The header is fetched as a plain View because its typed contents come from the
            // nested bind that follows.
            View headerBinding = ViewBindings.findChildViewById(rootView, id);
            if (headerBinding == null) {
                break missingId;
            }

            // The nested bind runs before content_layout and close_icon are checked. Whatever it
            // throws escapes this method directly, without the missing-id message below.
            LottieRelativeBinding _headerBinding = LottieRelativeBinding.bind(headerBinding);

            id = R.id.content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.close_icon;
            AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            // The root is cast instead of looked up, since the child lookup only searches below
            // the root; a root of another type fails here with a class cast error.
            NestedScrollView scrollView = (NestedScrollView) rootView;

            // The cast root is passed as both rootView and scrollView, so getRoot and scrollView
            // return one view.
            return new ScrollHeaderBinding((NestedScrollView) rootView, _headerBinding, contentLayout, closeIcon, scrollView);
        }
        // Reached only by a break, with id set to header_layout, content_layout or close_icon,
        // whichever lookup came back null first.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
