/*
 * Binds a screen whose LinearLayout root holds eleven required entries: plain views plus sections
 * that are themselves bound with other binding classes. inflate builds R.layout.screen_layout and
 * passes it to bind. For each section, bind finds the container view and immediately passes it to
 * that section's own bind before moving on. Any null lookup stops the process and throws with the
 * missing id's resource name.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScreenLayoutBinding implements ViewBinding {
    /**
     * The bound root, returned by getRoot after bind casts it to LinearLayout.
     */
    private final LinearLayout rootLayout;

    /**
     * Holds the result of CardItemBinding3.bind on the view under R.id.screenHeader, not the view
     * itself.
     */
    public final CardItemBinding3 headerSection;

    public final CardItemBinding5 footerSection;

    public final CardButtonBinding toolbarSection;

    public final View topDivider;

    public final View middleDivider;

    public final View bottomDivider;

    public final View spacer;

    public final CardActionBinding priceSection;

    public final ImageView logoImage;

    public final CardItemBinding12 badgeSection;

    public final CardTextBinding progressSection;

    /**
     * Private; bind is the only caller and supplies every argument non-null.
     */
    private ScreenLayoutBinding(
            LinearLayout rootLayout,
            CardItemBinding3 headerSection,
            CardItemBinding5 footerSection,
            CardButtonBinding toolbarSection,
            View topDivider,
            View middleDivider,
            View bottomDivider,
            View spacer,
            CardActionBinding priceSection,
            ImageView logoImage,
            CardItemBinding12 badgeSection,
            CardTextBinding progressSection
    ) {
        this.rootLayout = rootLayout;
        this.headerSection = headerSection;
        this.footerSection = footerSection;
        this.toolbarSection = toolbarSection;
        this.topDivider = topDivider;
        this.middleDivider = middleDivider;
        this.bottomDivider = bottomDivider;
        this.spacer = spacer;
        this.priceSection = priceSection;
        this.logoImage = logoImage;
        this.badgeSection = badgeSection;
        this.progressSection = progressSection;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * No parent: the root gets no container layout parameters and is left unattached.
     */
    public static ScreenLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScreenLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind gets the LinearLayout root. Attaching afterwards requires a
        // non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.screen_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ScreenLayoutBinding bind(View rootView) {
        int id;
        // A null lookup breaks out to the throw with id still set to that lookup's id. Lookups and
        // nested binds run in sequence, so an earlier failure hides any later one.
        missingId: {
            id = R.id.screenHeader;
            // Found as a plain View first, so the null check can report this layout's id before
            // the nested binding class sees the view.
            View headerSectionView = ViewBindings.findChildViewById(rootView, id);
            if (headerSectionView == null) {
                break missingId;
            }

            // The nested bind runs at once on the found view. If it throws, the lookups below are
            // never reached, and the reported error comes from that call rather than from this
            // method.
            CardItemBinding3 headerSection = CardItemBinding3.bind(headerSectionView);

            id = R.id.screenFooter;
            View footerSectionView = ViewBindings.findChildViewById(rootView, id);
            if (footerSectionView == null) {
                break missingId;
            }

            CardItemBinding5 footerSection = CardItemBinding5.bind(footerSectionView);

            id = R.id.screenToolbar;
            View toolbarSectionView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarSectionView == null) {
                break missingId;
            }

            CardButtonBinding toolbarSection = CardButtonBinding.bind(toolbarSectionView);

            // Dividers and the spacer are kept as plain Views and only need to exist; their class
            // is not checked.
            id = R.id.screenTopDivider;
            View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }

            id = R.id.screenMiddleDivider;
            View middleDivider = ViewBindings.findChildViewById(rootView, id);
            if (middleDivider == null) {
                break missingId;
            }

            id = R.id.screenBottomDivider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = R.id.screenSpacer;
            View spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            id = R.id.screenPriceSection;
            View priceSectionView = ViewBindings.findChildViewById(rootView, id);
            if (priceSectionView == null) {
                break missingId;
            }

            CardActionBinding priceSection = CardActionBinding.bind(priceSectionView);

            id = R.id.screenLogo;
            // The type is inferred from the generic return of findChildViewById, so a
            // non-ImageView under R.id.screenLogo throws ClassCastException here.
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.screenBadge;
            View badgeSectionView = ViewBindings.findChildViewById(rootView, id);
            if (badgeSectionView == null) {
                break missingId;
            }

            CardItemBinding12 badgeSection = CardItemBinding12.bind(badgeSectionView);

            id = R.id.screenProgress;
            View progressSectionView = ViewBindings.findChildViewById(rootView, id);
            if (progressSectionView == null) {
                break missingId;
            }

            // The last nested section. After this call, every entry has been found and bound.
            CardTextBinding progressSection = CardTextBinding.bind(progressSectionView);

            // The root is cast to LinearLayout only after all eleven entries succeed, so missing
            // views are reported before a wrong root type.
            return new ScreenLayoutBinding((LinearLayout) rootView,
                    headerSection, footerSection, toolbarSection, topDivider, middleDivider,
                    bottomDivider, spacer, priceSection, logoImage, badgeSection, progressSection);
        }
        // The message names only ids looked up directly in this method; failures inside the nested
        // binds are raised by those calls.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
