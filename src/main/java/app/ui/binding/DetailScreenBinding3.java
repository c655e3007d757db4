/*
 * Wraps the layout_detail_screen view tree in an object whose final fields hold its
 * NestedScrollView root, a button, an icon, three RecyclerViews, a separator and four text views,
 * so callers reach them without repeated lookups. Every instance comes from bind. inflate
 * delegates to inflateInto with no parent. inflateInto inflates the layout, optionally attaches it
 * and hands the new tree to bind. bind resolves each required id in a fixed order and throws on
 * the first one that is absent. The object holds no state beyond these view references.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;


public final class DetailScreenBinding3 implements ViewBinding {
    /**
     * The inflated root itself. It stays private and is exposed through getRoot, whose return type
     * narrows the ViewBinding one to NestedScrollView.
     */
    @NonNull
    private final NestedScrollView root;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final RecyclerView firstList;

    @NonNull
    public final RecyclerView secondList;

    @NonNull
    public final RecyclerView thirdList;

    @NonNull
    public final View separator;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView footerText;

    /**
     * Only bind calls this, and only after it has null-checked each looked-up argument, so every
     * field is non-null once an instance exists.
     */
    private DetailScreenBinding3(@NonNull NestedScrollView root,
                                 @NonNull MaterialButton actionButton,
                                 @NonNull AppCompatImageView iconImage,
                                 @NonNull RecyclerView firstList,
                                 @NonNull RecyclerView secondList,
                                 @NonNull RecyclerView thirdList,
                                 @NonNull View separator,
                                 @NonNull TextView titleText,
                                 @NonNull MaterialTextView subtitleText,
                                 @NonNull TextView detailText,
                                 @NonNull TextView footerText) {
        this.root = root;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.separator = separator;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }

    /**
     * Produces a detached tree, so the caller must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static DetailScreenBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }

    @NonNull
    public static DetailScreenBinding3 inflateInto(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // attachToRoot stays false even when attaching, because passing true would make inflate
        // return parent and bind would then search the wrong view. parent is used only to build
        // layout params for the new root. When attachToParent is true, parent must be non-null or
        // addView throws a NullPointerException.
        View view = inflater.inflate(R.layout.layout_detail_screen, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DetailScreenBinding3 bind(@NonNull View rootView) {
        // Every lookup follows one pattern: findChildViewById searches beneath rootView, and the
        // cast lets null through so the check after it still runs. A missing view throws a
        // NullPointerException whose message carries a resource name of the form
        // package:id/resActionButton. Checking stops at the first absent id, so only that one is
        // reported. A view that has the id but a different class fails the cast with
        // ClassCastException instead.
        int id = R.id.resActionButton;
        MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (actionButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.resIconImage;
        AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconImage == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.resFirstList;
        RecyclerView firstList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (firstList == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.resSecondList;
        RecyclerView secondList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (secondList == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.resThirdList;
        RecyclerView thirdList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (thirdList == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.resSeparator;
        // There is no cast here, so any view class carrying this id is accepted as the separator.
        View separator = ViewBindings.findChildViewById(rootView, id);
        if (separator == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.resTitleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.resSubtitleText;
        MaterialTextView subtitleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.resDetailText;
        TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (detailText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.resFooterText;
        TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (footerText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // The root is cast rather than looked up. If the layout's outer element is not a
        // NestedScrollView, this throws ClassCastException, and it does so only after all ten
        // child checks have passed.
        return new DetailScreenBinding3(
                (NestedScrollView) rootView,
                actionButton,
                iconImage,
                firstList,
                secondList,
                thirdList,
                separator,
                titleText,
                subtitleText,
                detailText,
                footerText
        );
    }
}
