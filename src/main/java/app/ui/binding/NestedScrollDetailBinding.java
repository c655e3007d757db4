/*
 * Binds the detail layout, whose root is itself a NestedScrollView. The layout holds title,
 * subtitle, label, amount, date and status texts, an action button and an included summary
 * section. inflate builds the tree from the detail layout resource and calls bind. bind resolves
 * the children in order, takes the scroll view from the root instead of looking it up, and wraps
 * the included section in an OtpEntryBinding. A missing child ends bind with a
 * NullPointerException naming its id.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NestedScrollDetailBinding implements ViewBinding {

    /**
     * This is the same object as scrollView, because bind passes the one cast root for both
     * parameters.
     */
    private final NestedScrollView rootView;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final MaterialTextView labelText;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Holds a nested OtpEntryBinding, so the included section's children are reached through it.
     */
    @NonNull
    public final OtpEntryBinding summarySection;

    @NonNull
    public final MaterialTextView amountText;

    @NonNull
    public final MaterialTextView dateText;

    @NonNull
    public final MaterialTextView statusText;

    private NestedScrollDetailBinding(@NonNull NestedScrollView rootView,
                                      @NonNull MaterialTextView titleText,
                                      @NonNull MaterialTextView subtitleText,
                                      @NonNull MaterialTextView labelText,
                                      @NonNull MaterialButton actionButton,
                                      @NonNull NestedScrollView scrollView,
                                      @NonNull OtpEntryBinding summarySection,
                                      @NonNull MaterialTextView amountText,
                                      @NonNull MaterialTextView dateText,
                                      @NonNull MaterialTextView statusText) {

        this.rootView = rootView;

        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
        this.actionButton = actionButton;
        this.scrollView = scrollView;
        this.summarySection = summarySection;
        this.amountText = amountText;
        this.dateText = dateText;
        this.statusText = statusText;
    }

    @NonNull
    public static NestedScrollDetailBinding bind(@NonNull View rootView) {

        int id;

        missingId:
        {
            id = R.id.detailTitleTextId;
            MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.detailSubtitleTextId;
            MaterialTextView subtitleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.labelTextId;
            MaterialTextView labelText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.detailActionButtonId;
            MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // The scroll view is the root itself, so nothing is looked up and nothing can be
            // missing. A root of another type throws ClassCastException here, after the first four
            // lookups have succeeded.
            NestedScrollView scrollView = (NestedScrollView) rootView;

            id = R.id.summarySectionId;
            // The included section is fetched untyped. OtpEntryBinding.bind then types its
            // children and may throw its own missing-view error with an id from that layout.
            View summarySectionView = ViewBindings.findChildViewById(rootView, id);
            if (summarySectionView == null) {
                break missingId;
            }
            OtpEntryBinding summarySection = OtpEntryBinding.bind(summarySectionView);

            // The amount, date and status texts are resolved only after the nested binding
            // succeeds. A failure there stops bind before these lookups.
            id = R.id.amountTextId;
            MaterialTextView amountText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.dateTextId;
            MaterialTextView dateText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.statusTextId;
            MaterialTextView statusText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            // scrollView goes in as both rootView and scrollView, so getRoot() and scrollView are
            // identical.
            return new NestedScrollDetailBinding(
                    scrollView,
                    titleText,
                    subtitleText,
                    labelText,
                    actionButton,
                    scrollView,
                    summarySection,
                    amountText,
                    dateText,
                    statusText);
        }

        // getResourceName turns the failing id into its resource name for the message.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NonNull
    public static NestedScrollDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NestedScrollDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                    ViewGroup parent,
                                                    boolean attachToParent) {

        // The parent supplies layout params without attaching, and the check below decides whether
        // to attach.
        View root = inflater.inflate(R.layout.layout_nested_scroll_detail, parent, false);

        // With true, the parent must be non-null, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
