/*
 * Binds the dialog_scroll layout, whose root is a NestedScrollView, to typed fields for a button,
 * an icon, a title and a subtitle. Inflation funnels into bind, which looks up the four children
 * by ID and throws a NullPointerException naming the first one that is absent.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;


public final class DialogScrollBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final MaterialButton button;

    /**
     * Not looked up: bind assigns the root itself here, so contentScroll and getRoot return the
     * same object.
     */
    @NonNull
    public final NestedScrollView contentScroll;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final MaterialTextView subtitle;

    @NonNull
    public final MaterialTextView title;

    private DialogScrollBinding(@NonNull NestedScrollView rootView, @NonNull MaterialButton button,
            @NonNull ImageView icon, @NonNull NestedScrollView contentScroll,
            @NonNull MaterialTextView title, @NonNull MaterialTextView subtitle) {
        this.rootView = rootView;
        this.button = button;
        this.icon = icon;
        this.contentScroll = contentScroll;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogScrollBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogScrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the parent only supplies layout params; attaching is done by
        // addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_scroll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogScrollBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so on a break it holds the first ID that was not
        // found.
        missingId: {
            id = R.id.dialogButton;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button != null) {
                id = R.id.dialogIcon;
                ImageView icon = ViewBindings.findChildViewById(rootView, id);
                if (icon != null) {
                    // The root cast sits between the icon and title lookups, so a root of another
                    // type fails with ClassCastException only after button and icon were found.
                    NestedScrollView contentScroll = (NestedScrollView) rootView;
                    id = R.id.titleText;
                    MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
                    if (title != null) {
                        id = R.id.subtitleText;
                        MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
                        if (subtitle != null) {
                            // contentScroll is passed twice, once as the root and once as the
                            // scroll field.
                            return new DialogScrollBinding(contentScroll, button, icon, contentScroll, title, subtitle);
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
