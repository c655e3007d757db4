/*
 * Holds direct references to every view of the banner form layout, so callers read fields instead
 * of searching the view tree. A caller gets an instance from inflate or inflateWithParent, which
 * both end in bind, or passes an already inflated root straight to bind. bind looks up each
 * required view by id and wraps the two included sub-layouts in their own binding types. It calls
 * the constructor only after every lookup succeeds; otherwise it throws with the name of the first
 * id not found. The root is kept privately and handed out through getRoot.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import digital.neobank.core.components.banner.Banner;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BannerFormBinding implements ViewBinding {
    /**
     * Root of the inflated layout; bind passes this same object again as contentLayout, so the two
     * refer to one view.
     */
    private final ConstraintLayout rootView;

    public final AppCompatImageView arrowImage;

    public final Banner banner;

    public final MaterialTextView bodyText;

    public final MaterialTextView captionText;

    public final AppCompatImageView closeImage;

    public final ConstraintLayout contentLayout;

    public final View dividerView;

    public final Group groupView;

    public final MaterialTextView footerText;

    public final ImageView logoImage;

    public final AppCompatImageView iconImage;

    /**
     * Wrapper around the included header sub-layout; only this binding is stored, not the raw
     * included view it was built from.
     */
    public final ImageTitleBinding headerLayout;

    public final MaterialTextView subtitleText;

    public final MaterialTextView titleText;

    /**
     * Wrapper around the included info row, built in bind from the view found under
     * banner_form_info.
     */
    public final TextIconRowBinding infoSection;

    public final MaterialButton submitButton;

    /**
     * Arguments are positional and many share a type (six text views, three AppCompat image
     * views), so a swapped argument in bind still compiles and quietly wires a field to the wrong
     * view. The parameter order also differs from the field order; for example contentLayout comes
     * before closeImage.
     */
    private BannerFormBinding(ConstraintLayout rootView,
            AppCompatImageView arrowImage,
            Banner banner,
            MaterialTextView bodyText,
            MaterialTextView captionText,
            ConstraintLayout contentLayout,
            AppCompatImageView closeImage,
            Group groupView,
            MaterialTextView footerText,
            ImageView logoImage,
            AppCompatImageView iconImage,
            View dividerView,
            ImageTitleBinding headerLayout,
            MaterialTextView subtitleText, MaterialTextView titleText,
            TextIconRowBinding infoSection,
            MaterialButton submitButton) {
        this.rootView = rootView;
        this.arrowImage = arrowImage;
        this.banner = banner;
        this.bodyText = bodyText;
        this.captionText = captionText;
        this.contentLayout = contentLayout;
        this.closeImage = closeImage;
        this.groupView = groupView;
        this.footerText = footerText;
        this.logoImage = logoImage;
        this.iconImage = iconImage;
        this.dividerView = dividerView;
        this.headerLayout = headerLayout;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.infoSection = infoSection;
        this.submitButton = submitButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflater cannot resolve the layout parameters of the layout's root
     * element, so the container that later adds the view decides them.
     */
    public static BannerFormBinding inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    public static BannerFormBinding inflateWithParent(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, so the call returns the layout's own root rather than the
        // parent, which is what bind expects. The parent is still used to build layout params, and
        // attaching happens by hand afterwards. When attachToParent is true, parent must be
        // non-null or addView throws.
        View root = inflater.inflate(R.layout.banner_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BannerFormBinding bind(View rootView) {
        // A missing view breaks out to the exception below, naming its id.
        int id;
        // id is declared outside the labeled block so that its last assigned value survives the
        // break and identifies the failed lookup. Lookups run in a fixed order, so when several
        // views are missing only the first one in this order is reported.
        missingId: {
            id = R.id.banner_form_header;
            View headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }
            // The included view is wrapped at once, before the remaining lookups of this layout
            // run.
            ImageTitleBinding binding_headerLayout = ImageTitleBinding.bind(headerLayout);

            id = R.id.banner_form_banner;
            // Each cast assumes the view under that id has a compatible class; a mismatch fails
            // with ClassCastException instead of taking the missing-view path.
            Banner banner = (Banner) ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.banner_form_logo;
            ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.banner_form_submit;
            MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.banner_form_info;
            View infoSection = ViewBindings.findChildViewById(rootView, id);
            if (infoSection == null) {
                break missingId;
            }
            TextIconRowBinding binding_infoSection = TextIconRowBinding.bind(infoSection);

            // There is no lookup here: contentLayout is rootView itself, so this step cannot break
            // out as missing. rootView must be a ConstraintLayout, or ClassCastException is thrown
            // here.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.banner_form_icon;
            AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.banner_form_group;
            Group groupView = (Group) ViewBindings.findChildViewById(rootView, id);
            if (groupView == null) {
                break missingId;
            }

            id = R.id.banner_form_close;
            AppCompatImageView closeImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.banner_form_title;
            MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.banner_form_subtitle;
            MaterialTextView subtitleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.banner_form_body;
            MaterialTextView bodyText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }

            id = R.id.banner_form_caption;
            MaterialTextView captionText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.banner_form_footer;
            MaterialTextView footerText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.banner_form_arrow;
            AppCompatImageView arrowImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (arrowImage == null) {
                break missingId;
            }

            id = R.id.banner_form_divider;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            // Argument order must follow the constructor signature, not the lookup order, because
            // same-typed views would otherwise be silently swapped.
            return new BannerFormBinding((ConstraintLayout) rootView, arrowImage, banner, bodyText,
                    captionText, contentLayout, closeImage, groupView, footerText, logoImage,
                    iconImage, dividerView, binding_headerLayout, subtitleText, titleText,
                    binding_infoSection, submitButton);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // says which view the layout lacks instead of showing a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the break path reaches this line, so the thrown message always names an id whose
        // lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
