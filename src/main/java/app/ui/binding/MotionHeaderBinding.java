/*
 * Inflates or adopts a MotionLayout-rooted header layout and holds a final reference to each of
 * its thirty-two required child views, from icons and dividers to many text fields. Both inflate
 * overloads end in bind. bind resolves the children by id in a fixed sequence and builds the
 * binding only when every lookup succeeds. A missing child stops the sequence at once and surfaces
 * as a NullPointerException naming that child's resource id; a child or root of an unexpected
 * class fails instead with ClassCastException. Callers then read the public fields directly and
 * use getRoot to place the header.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;


public final class MotionHeaderBinding implements ViewBinding {
    /**
     * The MotionLayout root; unlike the other views it is not found by id but cast from the view
     * handed to bind.
     */
    @NonNull
    private final MotionLayout rootMotion;

    /**
     * Declared as plain View, so the lookup accepts any widget class that carries this id.
     */
    @NonNull
    public final View headerBackground;

    /**
     * MaterialTextView rather than TextView, so the view with this id must be a MaterialTextView
     * or a subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final TextView logoText;

    /**
     * Typed as ImageView, so any ImageView subclass with this id is accepted; avatarImage follows
     * the same rule.
     */
    @NonNull
    public final ImageView logoImage;

    /**
     * The three icon fields require AppCompatImageView, a narrower type than logoImage and
     * avatarImage.
     */
    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final TextView badgeText;

    @NonNull
    public final TextView counterText;

    @NonNull
    public final AppCompatImageView shareIcon;

    /**
     * The five divider fields are plain Views; bind checks only that each id exists.
     */
    @NonNull
    public final View topDivider;

    @NonNull
    public final View middleDivider;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final View leftDivider;

    @NonNull
    public final View rightDivider;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final TextView nameText;

    /**
     * Like titleText, subtitleText and statusText, this field needs a MaterialTextView; the other
     * text fields accept any TextView.
     */
    @NonNull
    public final MaterialTextView roleText;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final TextView emailText;

    @NonNull
    public final TextView cityText;

    @NonNull
    public final TextView countryText;

    @NonNull
    public final TextView zipText;

    @NonNull
    public final TextView streetText;

    @NonNull
    public final TextView houseText;

    @NonNull
    public final TextView floorText;

    @NonNull
    public final TextView roomText;

    @NonNull
    public final MaterialTextView statusText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView discountText;

    @NonNull
    public final TextView taxText;

    /**
     * Looked up last, so it is named in the error only when all thirty-one earlier children were
     * found.
     */
    @NonNull
    public final ConstraintLayout mainLayout;

    /**
     * Parameters map one to one onto the fields in declaration order; many share the TextView or
     * View type, so the compiler cannot catch two such arguments passed in swapped positions.
     */
    private MotionHeaderBinding(
            @NonNull MotionLayout rootMotion,
            @NonNull View headerBackground,
            @NonNull MaterialTextView titleText,
            @NonNull TextView logoText,
            @NonNull ImageView logoImage,
            @NonNull AppCompatImageView closeIcon,
            @NonNull AppCompatImageView backIcon,
            @NonNull MaterialTextView subtitleText,
            @NonNull TextView badgeText,
            @NonNull TextView counterText,
            @NonNull AppCompatImageView shareIcon,
            @NonNull View topDivider,
            @NonNull View middleDivider,
            @NonNull View bottomDivider,
            @NonNull View leftDivider,
            @NonNull View rightDivider,
            @NonNull ImageView avatarImage,
            @NonNull TextView nameText,
            @NonNull MaterialTextView roleText,
            @NonNull TextView phoneText,
            @NonNull TextView emailText,
            @NonNull TextView cityText,
            @NonNull TextView countryText,
            @NonNull TextView zipText,
            @NonNull TextView streetText,
            @NonNull TextView houseText,
            @NonNull TextView floorText,
            @NonNull TextView roomText,
            @NonNull MaterialTextView statusText,
            @NonNull TextView priceText,
            @NonNull TextView discountText,
            @NonNull TextView taxText,
            @NonNull ConstraintLayout mainLayout) {
        this.rootMotion = rootMotion;
        this.headerBackground = headerBackground;
        this.titleText = titleText;
        this.logoText = logoText;
        this.logoImage = logoImage;
        this.closeIcon = closeIcon;
        this.backIcon = backIcon;
        this.subtitleText = subtitleText;
        this.badgeText = badgeText;
        this.counterText = counterText;
        this.shareIcon = shareIcon;
        this.topDivider = topDivider;
        this.middleDivider = middleDivider;
        this.bottomDivider = bottomDivider;
        this.leftDivider = leftDivider;
        this.rightDivider = rightDivider;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.roleText = roleText;
        this.phoneText = phoneText;
        this.emailText = emailText;
        this.cityText = cityText;
        this.countryText = countryText;
        this.zipText = zipText;
        this.streetText = streetText;
        this.houseText = houseText;
        this.floorText = floorText;
        this.roomText = roomText;
        this.statusText = statusText;
        this.priceText = priceText;
        this.discountText = discountText;
        this.taxText = taxText;
        this.mainLayout = mainLayout;
    }

    @Override
    @NonNull
    public MotionLayout getRoot() {
        // Returns the MotionLayout itself, so callers can reach its transition API without a cast.
        return rootMotion;
    }

    @NonNull
    public static MotionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attach, which leaves the root without parent layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MotionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only informs the root's layout parameters, and false defers attaching to the
        // addView below; attachToParent true therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_motion_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also usable on a view inflated elsewhere, as long as that view is a MotionLayout and holds
     * every required id.
     */
    @NonNull
    public static MotionHeaderBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // Each of the thirty-two lookups below has one shape: set id, search the descendants of
        // rootView, break on null. Breaking skips the return and reaches the throw.
        missingId: {
            id = R.id.resHeaderBackground;
            // findChildViewById returns null when no descendant has the id, and that null is the
            // only case this block turns into a missing-view error.
            View headerBackground = ViewBindings.findChildViewById(rootView, id);
            if (headerBackground == null) {
                break missingId;
            }

            id = R.id.resTitle;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.resLogoText;
            TextView logoText = ViewBindings.findChildViewById(rootView, id);
            if (logoText == null) {
                break missingId;
            }

            id = R.id.resLogoImage;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.resCloseIcon;
            // The generic lookup result is cast to the declared type on assignment, so a plain
            // ImageView with this id throws ClassCastException instead of reaching the
            // missing-view message.
            AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.resBackIcon;
            AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.resMotionSubtitle;
            MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.resBadgeText;
            TextView badgeText = ViewBindings.findChildViewById(rootView, id);
            if (badgeText == null) {
                break missingId;
            }

            id = R.id.resCounterText;
            TextView counterText = ViewBindings.findChildViewById(rootView, id);
            if (counterText == null) {
                break missingId;
            }

            id = R.id.resShareIcon;
            AppCompatImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
            if (shareIcon == null) {
                break missingId;
            }

            id = R.id.resTopDivider;
            View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }

            id = R.id.resMiddleDivider;
            View middleDivider = ViewBindings.findChildViewById(rootView, id);
            if (middleDivider == null) {
                break missingId;
            }

            id = R.id.resBottomDivider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = R.id.resLeftDivider;
            View leftDivider = ViewBindings.findChildViewById(rootView, id);
            if (leftDivider == null) {
                break missingId;
            }

            id = R.id.resRightDivider;
            View rightDivider = ViewBindings.findChildViewById(rootView, id);
            if (rightDivider == null) {
                break missingId;
            }

            id = R.id.resAvatarImage;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            // The run of personal and address text views starts here; each is checked in the same
            // order as its field.
            id = R.id.resNameText;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.resRoleText;
            MaterialTextView roleText = ViewBindings.findChildViewById(rootView, id);
            if (roleText == null) {
                break missingId;
            }

            id = R.id.resPhoneText;
            TextView phoneText = ViewBindings.findChildViewById(rootView, id);
            if (phoneText == null) {
                break missingId;
            }

            id = R.id.resEmailText;
            TextView emailText = ViewBindings.findChildViewById(rootView, id);
            if (emailText == null) {
                break missingId;
            }

            id = R.id.resCityText;
            TextView cityText = ViewBindings.findChildViewById(rootView, id);
            if (cityText == null) {
                break missingId;
            }

            id = R.id.resCountryText;
            TextView countryText = ViewBindings.findChildViewById(rootView, id);
            if (countryText == null) {
                break missingId;
            }

            id = R.id.resZipText;
            TextView zipText = ViewBindings.findChildViewById(rootView, id);
            if (zipText == null) {
                break missingId;
            }

            id = R.id.resStreetText;
            TextView streetText = ViewBindings.findChildViewById(rootView, id);
            if (streetText == null) {
                break missingId;
            }

            id = R.id.resHouseText;
            TextView houseText = ViewBindings.findChildViewById(rootView, id);
            if (houseText == null) {
                break missingId;
            }

            id = R.id.resFloorText;
            TextView floorText = ViewBindings.findChildViewById(rootView, id);
            if (floorText == null) {
                break missingId;
            }

            id = R.id.resRoomText;
            TextView roomText = ViewBindings.findChildViewById(rootView, id);
            if (roomText == null) {
                break missingId;
            }

            id = R.id.resStatusText;
            MaterialTextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            // The price, discount and tax lookups require only TextView, so any text widget class
            // with these ids is accepted.
            id = R.id.resPriceText;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.resDiscountText;
            TextView discountText = ViewBindings.findChildViewById(rootView, id);
            if (discountText == null) {
                break missingId;
            }

            id = R.id.resTaxText;
            TextView taxText = ViewBindings.findChildViewById(rootView, id);
            if (taxText == null) {
                break missingId;
            }

            // The last lookup; if it succeeds, every id check has passed and only the root cast
            // remains.
            id = R.id.resMainLayout;
            ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            // The root is cast here, after all lookups, so a root that is not a MotionLayout is
            // detected only once every child exists.
            return new MotionHeaderBinding(
                (MotionLayout) rootView,
                headerBackground,
                titleText,
                logoText,
                logoImage,
                closeIcon,
                backIcon,
                subtitleText,
                badgeText,
                counterText,
                shareIcon,
                topDivider,
                middleDivider,
                bottomDivider,
                leftDivider,
                rightDivider,
                avatarImage,
                nameText,
                roleText,
                phoneText,
                emailText,
                cityText,
                countryText,
                zipText,
                streetText,
                houseText,
                floorText,
                roomText,
                statusText,
                priceText,
                discountText,
                taxText,
                mainLayout
            );
        }
        // getResourceName turns id into its full resource name. For example, a layout that lacks
        // the email view but has the nineteen views before it leaves id at R.id.resEmailText, and
        // the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        // Every missing-view path ends here, so bind never returns a partly filled binding; the
        // message is the fixed prefix joined with that name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
