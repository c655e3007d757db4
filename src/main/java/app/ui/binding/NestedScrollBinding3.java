/*
 * Binds a scrolling screen with a NestedScrollView root containing an included header, a content
 * constraint layout and an image. inflate and inflateWithParent inflate the layout and call bind.
 * bind wraps the header in its own binding first, then finds the content layout and the image, and
 * throws with the first missing id. The root appears twice in the result: through getRoot and as
 * innerScrollView.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NestedScrollBinding3 implements ViewBinding {
    private final NestedScrollView scrollView;

    public final ConstraintLayout contentLayout;

    public final AppCompatImageView imageView;

    /**
     * The same object as the root returned by getRoot, because bind casts rootView instead of
     * looking up an id for it.
     */
    public final NestedScrollView innerScrollView;

    /**
     * Wrapper for the included header; bind creates it before it checks the content layout and
     * image.
     */
    public final LottieRelativeBinding headerLayout;

    private NestedScrollBinding3(NestedScrollView scrollView,
            ConstraintLayout contentLayout,
            AppCompatImageView imageView,
            NestedScrollView innerScrollView,
            LottieRelativeBinding headerLayout) {
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.innerScrollView = innerScrollView;
        this.headerLayout = headerLayout;
    }

    @Override
    public NestedScrollView getRoot() {
        return scrollView;
    }

    public static NestedScrollBinding3 inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    public static NestedScrollBinding3 inflateWithParent(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so bind always receives the layout root; with attachToParent
        // true, parent must be non-null for the manual addView.
        View root = inflater.inflate(R.layout.nested_scroll_3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NestedScrollBinding3 bind(View rootView) {
        // A missing view breaks out to the exception below, naming its id.
        int id;
        missingId: {
            id = R.id.nested_scroll_3_header;
            View headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }
            // Only this wrapper is kept; the raw header view found above is not stored in a field.
            LottieRelativeBinding binding_headerLayout = LottieRelativeBinding.bind(headerLayout);

            id = R.id.nested_scroll_3_content;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.nested_scroll_3_image;
            AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // A cast, not a lookup, so this step cannot take the missing-id path. The layout root
            // must be a NestedScrollView, or ClassCastException is thrown here.
            NestedScrollView innerScrollView = (NestedScrollView) rootView;

            // The first and fourth arguments are both rootView cast to NestedScrollView, which is
            // why innerScrollView and getRoot return one object.
            return new NestedScrollBinding3((NestedScrollView) rootView, contentLayout, imageView,
                    innerScrollView, binding_headerLayout);
        }
        // id holds the header, content or image id, whichever lookup returned null first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
