/*
 * Binds the scroll_form14 layout, a ScrollView root with header, content and footer containers, a
 * submit button, a check box, an options container, text and image views, a card, a CustomLoading
 * view and an included summary layout. inflate reads the layout and passes the root to bind. bind
 * finds each child in turn and hands the included layout's root to IncludedLayout2Binding, so the
 * summary arrives as its own binding. Any failed lookup, here or inside that nested bind, throws
 * before a binding is made.
 */
package app.ui.binding;

import digital.neobank.databinding.IncludedLayout2Binding;
import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

import digital.neobank.core.components.loading.CustomLoading;

public final class ScrollFormBinding14 implements ViewBinding {
    private final ScrollView root;

    public final ConstraintLayout headerLayout;

    public final AppCompatImageView imageView;

    public final RelativeLayout contentLayout;

    public final ConstraintLayout footerLayout;

    public final MaterialButton submitButton;

    public final MaterialCheckBox checkBox;

    public final LinearLayout optionsLayout;

    public final MaterialTextView titleText;

    public final CardView cardView;

    public final MaterialTextView subtitleText;

    public final AppCompatImageView leftIcon;

    public final AppCompatImageView rightIcon;

    public final CustomLoading loadingView;

    /**
     * This field holds a nested binding rather than a view. It is built from the view found at
     * scrollFormSummary, and its own fields reach the included layout's children.
     */
    public final IncludedLayout2Binding summary;

    public final MaterialTextView messageText;

    /**
     * The constructor is private, so bind is the only entry, and each field, including summary, is
     * set from a successful lookup.
     */
    private ScrollFormBinding14(ScrollView root, ConstraintLayout headerLayout,
                                 AppCompatImageView imageView, RelativeLayout contentLayout,
                                 ConstraintLayout footerLayout, MaterialButton submitButton,
                                 MaterialCheckBox checkBox, LinearLayout optionsLayout,
                                 MaterialTextView titleText, CardView cardView,
                                 MaterialTextView subtitleText, AppCompatImageView leftIcon,
                                 AppCompatImageView rightIcon, CustomLoading loadingView,
                                 IncludedLayout2Binding summary, MaterialTextView messageText) {
        this.root = root;
        this.headerLayout = headerLayout;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.submitButton = submitButton;
        this.checkBox = checkBox;
        this.optionsLayout = optionsLayout;
        this.titleText = titleText;
        this.cardView = cardView;
        this.subtitleText = subtitleText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.loadingView = loadingView;
        this.summary = summary;
        this.messageText = messageText;
    }

    public static ScrollFormBinding14 bind(View view) {
        int id;
        // Any missing view leaves the block; id then holds the id that was not found.
        bindViews:
        {
            ConstraintLayout headerLayout;
            // Lookups run top to bottom in this order and stop at the first miss. A layout lacking
            // both scrollFormHeaderLayout and scrollFormMessageText reports only the header.
            headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, (id = R.id.scrollFormHeaderLayout));
            if (headerLayout == null) {
                break bindViews;
            }

            AppCompatImageView imageView;
            imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, (id = R.id.scrollFormImageView));
            if (imageView == null) {
                break bindViews;
            }

            RelativeLayout contentLayout;
            contentLayout = (RelativeLayout) ViewBindings.findChildViewById(view, (id = R.id.scrollFormContentLayout));
            if (contentLayout == null) {
                break bindViews;
            }

            ConstraintLayout footerLayout;
            footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, (id = R.id.scrollFormFooterLayout));
            if (footerLayout == null) {
                break bindViews;
            }

            MaterialButton submitButton;
            submitButton = (MaterialButton) ViewBindings.findChildViewById(view, (id = R.id.scrollFormSubmitButton));
            if (submitButton == null) {
                break bindViews;
            }

            MaterialCheckBox checkBox;
            checkBox = (MaterialCheckBox) ViewBindings.findChildViewById(view, (id = R.id.scrollFormCheckBox));
            if (checkBox == null) {
                break bindViews;
            }

            LinearLayout optionsLayout;
            optionsLayout = (LinearLayout) ViewBindings.findChildViewById(view, (id = R.id.scrollFormOptionsLayout));
            if (optionsLayout == null) {
                break bindViews;
            }

            MaterialTextView titleText;
            titleText = (MaterialTextView) ViewBindings.findChildViewById(view, (id = R.id.scrollFormTitleText));
            if (titleText == null) {
                break bindViews;
            }

            CardView cardView;
            cardView = (CardView) ViewBindings.findChildViewById(view, (id = R.id.scrollFormCardView));
            if (cardView == null) {
                break bindViews;
            }

            MaterialTextView subtitleText;
            subtitleText = (MaterialTextView) ViewBindings.findChildViewById(view, (id = R.id.scrollFormSubtitleText));
            if (subtitleText == null) {
                break bindViews;
            }

            AppCompatImageView leftIcon;
            leftIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, (id = R.id.scrollFormLeftIcon));
            if (leftIcon == null) {
                break bindViews;
            }

            AppCompatImageView rightIcon;
            rightIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, (id = R.id.scrollFormRightIcon));
            if (rightIcon == null) {
                break bindViews;
            }

            CustomLoading loadingView;
            // The CustomLoading cast depends on the layout declaring that class at this id. The
            // null check catches only an absent view.
            loadingView = (CustomLoading) ViewBindings.findChildViewById(view, (id = R.id.scrollFormLoadingView));
            if (loadingView == null) {
                break bindViews;
            }

            View summaryView;
            // The included layout is found as a plain View because only its root is needed here.
            // Its children are looked up by IncludedLayout2Binding.
            summaryView = ViewBindings.findChildViewById(view, (id = R.id.scrollFormSummary));
            if (summaryView == null) {
                break bindViews;
            }

            IncludedLayout2Binding summary;
            // This call has no null check of its own. Any exception from the nested bind
            // propagates out of this method, and messageText is then never looked up.
            summary = IncludedLayout2Binding.bind(summaryView);

            MaterialTextView messageText;
            // This is the last lookup. id now holds scrollFormMessageText, so the exception names
            // it if this view alone is absent.
            messageText = (MaterialTextView) ViewBindings.findChildViewById(view, (id = R.id.scrollFormMessageText));
            if (messageText == null) {
                break bindViews;
            }

            // The sixteen constructor arguments must stay in parameter order. The three
            // AppCompatImageView, three MaterialTextView and two ConstraintLayout parameters can
            // be swapped without a compile error.
            return new ScrollFormBinding14((ScrollView) view, headerLayout, imageView, contentLayout,
                    footerLayout, submitButton, checkBox, optionsLayout, titleText,
                    cardView, subtitleText, leftIcon, rightIcon,
                    loadingView, summary, messageText);
        }

        // Only ids from plain lookups reach here. A failure inside IncludedLayout2Binding.bind
        // throws from within that call and never reaches this line.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ScrollFormBinding14 inflate(
            LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScrollFormBinding14 inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is false here so the inflater returns the layout's ScrollView root itself, which
        // bind casts. With attach true the inflater would return the parent instead.
        View view = inflater.inflate(R.layout.scroll_form14, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }
}
