/*
 * Holds typed references to the fragment_header layout: a ConstraintLayout root with an image and
 * two MaterialTextView labels. The inflate overloads build the tree and pass it to bind. bind
 * resolves the image, title and subtitle ids in that order and builds the holder only when all
 * three exist.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

public final class FragmentHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final MaterialTextView title;

    @NonNull
    public final MaterialTextView subtitle;

    private FragmentHeaderBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull AppCompatImageView image, @NonNull MaterialTextView title,
                                  @NonNull MaterialTextView subtitle) {
        this.rootView = rootView;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is left to the check below, so the same bind call serves both the attached
        // and the detached case. Passing attachToParent as true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.fragment_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHeaderBinding bind(@NonNull View rootView) {
        int id;
        // The label only marks a block that every failed null check falls out of. The id assigned
        // just before the failing check is the one reported below.
        missingId:
        {
            id = R.id.idImage;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image != null) {
                id = R.id.idHeaderTitle;
                MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    id = R.id.idSubtitle;
                    MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
                    if (subtitle != null) {
                        return new FragmentHeaderBinding((ConstraintLayout) rootView, image, title,
                                subtitle);
                    }
                }
            }
        }
        // For example, if the title is absent, id still equals R.id.idHeaderTitle here, and its
        // resource name goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
