/*
 * Builds a holder for the root NestedScrollView of the campaign_main layout and 54 required child
 * views. inflate creates the view tree and hands it to bind. bind runs 54 lookups in a fixed
 * order, each nested inside the null check of the one before, and passes the found views to the
 * private constructor only when every lookup succeeds. A single int, id, carries the ID being
 * tried, so a null result at any depth drops out of all the nested blocks to one shared throw that
 * names that ID. As a result, every public field of an instance is final and non-null.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import digital.neobank.core.components.loading.CustomLoading;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CampaignMainBinding implements ViewBinding {

    /**
     * Kept private and reached through getRoot, which returns it typed as NestedScrollView. bind
     * fills it with the root passed in, after a cast, not with a looked-up child.
     */
    private final NestedScrollView rootView;
    /**
     * Filled by the first lookup in bind, from R.id.lottieProgressId; if that view is absent, the
     * exception names lottieProgressId and no other lookup runs.
     */
    public final LottieAnimationView lottieProgress;
    /**
     * Filled from R.id.actionButtonId, the second lookup, which runs only after lottieProgress is
     * found.
     */
    public final MaterialButton actionButton;
    /**
     * Filled from R.id.seekBarId, third in the lookup order.
     */
    public final SeekBar seekBar;
    /**
     * Filled from R.id.cardViewId, fourth in the lookup order.
     */
    public final MaterialCardView cardView;
    /**
     * Filled from R.id.layoutHeaderId, the fifth lookup; first of four ConstraintLayout fields,
     * which bind fills in header, body, footer, actions order.
     */
    public final ConstraintLayout layoutHeader;
    /**
     * Filled from R.id.layoutBodyId, the sixth lookup.
     */
    public final ConstraintLayout layoutBody;
    /**
     * Filled from R.id.layoutFooterId, the seventh lookup.
     */
    public final ConstraintLayout layoutFooter;
    /**
     * Filled from R.id.layoutActionsId, the eighth lookup.
     */
    public final ConstraintLayout layoutActions;
    /**
     * Filled from R.id.loadingViewId, the ninth lookup; typed as the project's CustomLoading view,
     * so the layout must use that class or a subclass.
     */
    public final CustomLoading loadingView;
    /**
     * A ConstraintLayout Group helper, which applies visibility changes to the views it references
     * as a set; filled from R.id.groupContentId, the tenth lookup.
     */
    public final Group groupContent;
    /**
     * A Guideline is a ConstraintLayout positioning helper that draws nothing; filled from
     * R.id.guidelineStartId, the eleventh lookup.
     */
    public final Guideline guidelineStart;
    /**
     * Filled from R.id.guidelineEndId, the twelfth lookup.
     */
    public final Guideline guidelineEnd;
    /**
     * Filled from R.id.lottieSuccessId, the thirteenth lookup; DualButtonBinding looks up the same
     * ID in its own layout but requires only an ImageView there.
     */
    public final LottieAnimationView lottieSuccess;
    /**
     * Filled from R.id.iconPrimaryId, the fourteenth lookup.
     */
    public final AppCompatImageView iconPrimary;
    /**
     * Filled from R.id.imageAvatarId, the fifteenth lookup; the only ShapeableImageView field.
     */
    public final ShapeableImageView imageAvatar;
    /**
     * Filled from R.id.iconCloseId, the sixteenth lookup.
     */
    public final AppCompatImageView iconClose;
    /**
     * Filled from R.id.iconBackId, the seventeenth lookup.
     */
    public final AppCompatImageView iconBack;
    /**
     * Filled from R.id.iconShareId, the eighteenth lookup.
     */
    public final AppCompatImageView iconShare;
    /**
     * Filled from R.id.iconInfoId, the nineteenth lookup.
     */
    public final AppCompatImageView iconInfo;
    /**
     * Filled from R.id.dividerTopId, the twentieth lookup; typed as plain View, so the view must
     * be present but any widget type is accepted.
     */
    public final View dividerTop;
    /**
     * Filled from R.id.dividerMiddleId, the twenty-first lookup; plain View, so any widget type
     * passes.
     */
    public final View dividerMiddle;
    /**
     * Filled from R.id.dividerBottomId, the twenty-second lookup; plain View.
     */
    public final View dividerBottom;
    /**
     * Filled from R.id.spacerOneId, the twenty-third lookup; plain View.
     */
    public final View spacerOne;
    /**
     * Filled from R.id.spacerTwoId, the twenty-fourth lookup; plain View.
     */
    public final View spacerTwo;
    /**
     * Filled from R.id.mainTitleTextId, the twenty-fifth lookup. The layout ID does not follow the
     * field name, so search bind for mainTitleTextId when tracing this field.
     */
    public final TextView titleText;
    /**
     * Filled from R.id.secondTitleTextId, the twenty-sixth lookup, again under an ID unlike the
     * field name.
     */
    public final TextView subtitleText;
    /**
     * Filled from R.id.labelTextId, the twenty-seventh lookup.
     */
    public final TextView labelText;
    /**
     * Filled from R.id.valueTextId, the twenty-eighth lookup.
     */
    public final TextView valueText;
    /**
     * Filled from R.id.badgeIconId, the twenty-ninth lookup; an image field placed among the text
     * fields in both the field list and the lookup order.
     */
    public final AppCompatImageView badgeIcon;
    /**
     * Filled from R.id.amountTextId, the thirtieth lookup.
     */
    public final TextView amountText;
    /**
     * Filled from R.id.balanceTextId, the thirty-first lookup.
     */
    public final TextView balanceText;
    /**
     * Filled from R.id.dateTextId, the thirty-second lookup.
     */
    public final TextView dateText;
    /**
     * Filled from R.id.statusTextId, the thirty-third lookup.
     */
    public final TextView statusText;
    /**
     * Filled from R.id.descriptionTextId, the thirty-fourth lookup; declared as MaterialTextView,
     * so a plain TextView under that ID fails the cast in bind.
     */
    public final MaterialTextView descriptionText;
    /**
     * Filled from R.id.hintTextId, the thirty-fifth lookup.
     */
    public final TextView hintText;
    /**
     * Filled from R.id.errorTextId, the thirty-sixth lookup.
     */
    public final TextView errorText;
    /**
     * Filled from R.id.captionTextId, the thirty-seventh lookup.
     */
    public final TextView captionText;
    /**
     * Filled from R.id.bottomTextId, the thirty-eighth lookup; ContentListBinding has a field of
     * the same name that is bound from footerTextId instead.
     */
    public final TextView footerText;
    /**
     * Filled from R.id.priceTextId, the thirty-ninth lookup.
     */
    public final TextView priceText;
    /**
     * Filled from R.id.discountTextId, the fortieth lookup.
     */
    public final TextView discountText;
    /**
     * Filled from R.id.totalTextId, the forty-first lookup; MaterialTextView, so the layout must
     * use that class or a subclass.
     */
    public final MaterialTextView totalText;
    /**
     * Filled from R.id.feeTextId, the forty-second lookup.
     */
    public final TextView feeText;
    /**
     * Filled from R.id.memoTextId, the forty-third lookup.
     */
    public final TextView memoText;
    /**
     * Filled from R.id.noteTextId, the forty-fourth lookup; MaterialTextView.
     */
    public final MaterialTextView noteText;
    /**
     * Filled from R.id.timeTextId, the forty-fifth lookup.
     */
    public final TextView timeText;
    /**
     * Filled from R.id.reasonTextId, the forty-sixth lookup; MaterialTextView.
     */
    public final MaterialTextView reasonText;
    /**
     * Filled from R.id.codeTextId, the forty-seventh lookup.
     */
    public final TextView codeText;
    /**
     * Filled from R.id.arrowIconId, the forty-eighth lookup.
     */
    public final AppCompatImageView arrowIcon;
    /**
     * Filled from R.id.nameTextId, the forty-ninth lookup; MaterialTextView.
     */
    public final MaterialTextView nameText;
    /**
     * Filled from R.id.logoIconId, the fiftieth lookup.
     */
    public final AppCompatImageView logoIcon;
    /**
     * Filled from R.id.phoneTextId, the fifty-first lookup.
     */
    public final TextView phoneText;
    /**
     * Filled from R.id.emailTextId, the fifty-second lookup; MaterialTextView.
     */
    public final MaterialTextView emailText;
    /**
     * Filled from R.id.bottomDividerId, the fifty-third lookup; plain View.
     */
    public final View bottomDivider;
    /**
     * Filled from R.id.bottomSpacerId, the fifty-fourth and last lookup; plain View. Finding it is
     * the final condition before the holder is built.
     */
    public final View bottomSpacer;

    /**
     * Private, so bind is the only source of instances and supplies every argument non-null. The
     * argument list in bind must match this parameter order exactly. Many adjacent parameters
     * share a type, such as the runs of TextView, so two swapped arguments would still compile and
     * silently bind the wrong views.
     */
    private CampaignMainBinding(
            NestedScrollView rootView,
            LottieAnimationView lottieProgress,
            MaterialButton actionButton,
            SeekBar seekBar,
            MaterialCardView cardView,
            ConstraintLayout layoutHeader,
            ConstraintLayout layoutBody,
            ConstraintLayout layoutFooter,
            ConstraintLayout layoutActions,
            CustomLoading loadingView,
            Group groupContent,
            Guideline guidelineStart,
            Guideline guidelineEnd,
            LottieAnimationView lottieSuccess,
            AppCompatImageView iconPrimary,
            ShapeableImageView imageAvatar,
            AppCompatImageView iconClose,
            AppCompatImageView iconBack,
            AppCompatImageView iconShare,
            AppCompatImageView iconInfo,
            View dividerTop,
            View dividerMiddle,
            View dividerBottom,
            View spacerOne,
            View spacerTwo,
            TextView titleText,
            TextView subtitleText,
            TextView labelText,
            TextView valueText,
            AppCompatImageView badgeIcon,
            TextView amountText,
            TextView balanceText,
            TextView dateText,
            TextView statusText,
            MaterialTextView descriptionText,
            TextView hintText,
            TextView errorText,
            TextView captionText,
            TextView footerText,
            TextView priceText,
            TextView discountText,
            MaterialTextView totalText,
            TextView feeText,
            TextView memoText,
            MaterialTextView noteText,
            TextView timeText,
            MaterialTextView reasonText,
            TextView codeText,
            AppCompatImageView arrowIcon,
            MaterialTextView nameText,
            AppCompatImageView logoIcon,
            TextView phoneText,
            MaterialTextView emailText,
            View bottomDivider,
            View bottomSpacer) {
        // Plain assignments with no checks; the non-null guarantee rests entirely on bind.
        this.rootView = rootView;
        this.lottieProgress = lottieProgress;
        this.actionButton = actionButton;
        this.seekBar = seekBar;
        this.cardView = cardView;
        this.layoutHeader = layoutHeader;
        this.layoutBody = layoutBody;
        this.layoutFooter = layoutFooter;
        this.layoutActions = layoutActions;
        this.loadingView = loadingView;
        this.groupContent = groupContent;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.lottieSuccess = lottieSuccess;
        this.iconPrimary = iconPrimary;
        this.imageAvatar = imageAvatar;
        this.iconClose = iconClose;
        this.iconBack = iconBack;
        this.iconShare = iconShare;
        this.iconInfo = iconInfo;
        this.dividerTop = dividerTop;
        this.dividerMiddle = dividerMiddle;
        this.dividerBottom = dividerBottom;
        this.spacerOne = spacerOne;
        this.spacerTwo = spacerTwo;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.badgeIcon = badgeIcon;
        this.amountText = amountText;
        this.balanceText = balanceText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.descriptionText = descriptionText;
        this.hintText = hintText;
        this.errorText = errorText;
        this.captionText = captionText;
        this.footerText = footerText;
        this.priceText = priceText;
        this.discountText = discountText;
        this.totalText = totalText;
        this.feeText = feeText;
        this.memoText = memoText;
        this.noteText = noteText;
        this.timeText = timeText;
        this.reasonText = reasonText;
        this.codeText = codeText;
        this.arrowIcon = arrowIcon;
        this.nameText = nameText;
        this.logoIcon = logoIcon;
        this.phoneText = phoneText;
        this.emailText = emailText;
        this.bottomDivider = bottomDivider;
        this.bottomSpacer = bottomSpacer;
    }

    /**
     * Narrows the ViewBinding contract's View return type to NestedScrollView, so callers can use
     * scroll methods without casting.
     */
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false. The root is then neither attached nor given layout
     * parameters generated from a parent, so its layout_ attributes have nothing to resolve
     * against.
     */
    public static CampaignMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent without attaching, so the root's layout_ attributes are resolved
     * with the parent's LayoutParams, then attaches by hand only when asked.
     */
    public static CampaignMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.campaign_main, parent, false);
        if (attachToParent) {
            // Passing attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        // bind runs on the fresh tree, so a layout that lacks any of the 54 IDs fails right after
        // inflation with the missing-view exception.
        return bind(root);
    }

    /**
     * Also accepts a root inflated elsewhere. findChildViewById searches only the root's
     * descendants, so the root itself is never matched. For a root that is not a ViewGroup it
     * returns null, which makes the first lookup fail.
     */
    public static CampaignMainBinding bind(View rootView) {
        // id is reassigned before each lookup and left alone after a success, so at the throw it
        // holds the first ID in this order whose lookup returned null. For example, if both
        // iconCloseId and dateTextId are absent, the message names only iconCloseId.
        int id = R.id.lottieProgressId;
        // The generic lookup infers LottieAnimationView from this declaration and casts on
        // assignment. A view of another type under this ID throws ClassCastException, which
        // bypasses the missing-view message.
        LottieAnimationView lottieProgress = ViewBindings.findChildViewById(rootView, id);
        // Each null check wraps all later steps, so one failure skips the remaining lookups and
        // falls through the closing braces to the throw with id unchanged.
        if (lottieProgress != null) {
            // Reached only after lottieProgress is found, so from here on a failure can no longer
            // report lottieProgressId.
            id = R.id.actionButtonId;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton != null) {
                // Third step; if the first two views are present and seekBarId is absent, the
                // message names seekBarId.
                id = R.id.seekBarId;
                // The cast on assignment succeeds only for SeekBar and its subclasses.
                SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
                if (seekBar != null) {
                    // Fourth step. The card lookup does not depend on the views found before it;
                    // the nesting exists only to reach the single throw.
                    id = R.id.cardViewId;
                    MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
                    if (cardView != null) {
                        // Start of the four ConstraintLayout lookups; their order decides which ID
                        // is reported when more than one is missing.
                        id = R.id.layoutHeaderId;
                        ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
                        if (layoutHeader != null) {
                            // Worked case: if only layoutBodyId is absent, id holds it at the
                            // throw. The message is then the fixed prefix followed by the ID's
                            // full name from getResourceName, in package:type/entry form.
                            id = R.id.layoutBodyId;
                            ConstraintLayout layoutBody = ViewBindings.findChildViewById(rootView, id);
                            if (layoutBody != null) {
                                // Seventh step, reached with six views confirmed.
                                id = R.id.layoutFooterId;
                                ConstraintLayout layoutFooter = ViewBindings.findChildViewById(rootView, id);
                                if (layoutFooter != null) {
                                    // Eighth step, the last ConstraintLayout child.
                                    id = R.id.layoutActionsId;
                                    ConstraintLayout layoutActions = ViewBindings.findChildViewById(rootView, id);
                                    if (layoutActions != null) {
                                        // Ninth step; the found view must be CustomLoading or a
                                        // subclass for the cast on the next line to pass.
                                        id = R.id.loadingViewId;
                                        CustomLoading loadingView = ViewBindings.findChildViewById(rootView, id);
                                        if (loadingView != null) {
                                            // Group is a ConstraintLayout helper but still a View,
                                            // so findChildViewById finds it like any other child.
                                            id = R.id.groupContentId;
                                            Group groupContent = ViewBindings.findChildViewById(rootView, id);
                                            if (groupContent != null) {
                                                // Eleventh step; Guidelines are Views as well and
                                                // are found the same way.
                                                id = R.id.guidelineStartId;
                                                Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
                                                if (guidelineStart != null) {
                                                    // Twelfth step, reached with eleven views confirmed.
                                                    id = R.id.guidelineEndId;
                                                    Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
                                                    if (guidelineEnd != null) {
                                                        // Thirteenth step, the second lookup of type
                                                        // LottieAnimationView, under an ID distinct from the
                                                        // first.
                                                        id = R.id.lottieSuccessId;
                                                        LottieAnimationView lottieSuccess = ViewBindings.findChildViewById(rootView, id);
                                                        if (lottieSuccess != null) {
                                                            // Six image lookups run from here through iconInfo:
                                                            // five of type AppCompatImageView and one
                                                            // ShapeableImageView, each cast at its own
                                                            // assignment.
                                                            id = R.id.iconPrimaryId;
                                                            AppCompatImageView iconPrimary = ViewBindings.findChildViewById(rootView, id);
                                                            if (iconPrimary != null) {
                                                                // Fifteenth step. The type here is
                                                                // ShapeableImageView, so a plain AppCompatImageView
                                                                // under this ID would not pass the cast.
                                                                id = R.id.imageAvatarId;
                                                                ShapeableImageView imageAvatar = ViewBindings.findChildViewById(rootView, id);
                                                                if (imageAvatar != null) {
                                                                    // The sixteenth through nineteenth steps fill four
                                                                    // AppCompatImageView fields in close, back, share,
                                                                    // info order; a missing one is reported by its own
                                                                    // ID.
                                                                    id = R.id.iconCloseId;
                                                                    AppCompatImageView iconClose = ViewBindings.findChildViewById(rootView, id);
                                                                    if (iconClose != null) {
                                                                        id = R.id.iconBackId;
                                                                        AppCompatImageView iconBack = ViewBindings.findChildViewById(rootView, id);
                                                                        if (iconBack != null) {
                                                                            id = R.id.iconShareId;
                                                                            AppCompatImageView iconShare = ViewBindings.findChildViewById(rootView, id);
                                                                            if (iconShare != null) {
                                                                                id = R.id.iconInfoId;
                                                                                AppCompatImageView iconInfo = ViewBindings.findChildViewById(rootView, id);
                                                                                if (iconInfo != null) {
                                                                                    // Five lookups typed only as View start here and run
                                                                                    // through spacerTwo; they can fail only when the
                                                                                    // view is absent, never on type.
                                                                                    id = R.id.dividerTopId;
                                                                                    View dividerTop = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (dividerTop != null) {
                                                                                        id = R.id.dividerMiddleId;
                                                                                        View dividerMiddle = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (dividerMiddle != null) {
                                                                                            id = R.id.dividerBottomId;
                                                                                            View dividerBottom = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (dividerBottom != null) {
                                                                                                id = R.id.spacerOneId;
                                                                                                View spacerOne = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (spacerOne != null) {
                                                                                                    // Twenty-fourth step; after it the lookups turn to
                                                                                                    // text views.
                                                                                                    id = R.id.spacerTwoId;
                                                                                                    View spacerTwo = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (spacerTwo != null) {
                                                                                                        // Twenty-fifth step, which fills titleText. Field
                                                                                                        // name and layout ID differ, so a rename of either
                                                                                                        // must be matched at this line.
                                                                                                        id = R.id.mainTitleTextId;
                                                                                                        TextView titleText = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (titleText != null) {
                                                                                                            // Fills subtitleText, again under an ID that differs
                                                                                                            // from the field name.
                                                                                                            id = R.id.secondTitleTextId;
                                                                                                            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (subtitleText != null) {
                                                                                                                // The text lookups from here through statusText are
                                                                                                                // plain TextView and also accept subclasses such as
                                                                                                                // MaterialTextView; badgeIcon interrupts them.
                                                                                                                id = R.id.labelTextId;
                                                                                                                TextView labelText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (labelText != null) {
                                                                                                                    id = R.id.valueTextId;
                                                                                                                    TextView valueText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (valueText != null) {
                                                                                                                        // Twenty-ninth step, an image lookup placed among
                                                                                                                        // the text lookups.
                                                                                                                        id = R.id.badgeIconId;
                                                                                                                        AppCompatImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (badgeIcon != null) {
                                                                                                                            // Thirtieth step; with 29 views already confirmed, a
                                                                                                                            // missing amountTextId is reported here.
                                                                                                                            id = R.id.amountTextId;
                                                                                                                            TextView amountText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (amountText != null) {
                                                                                                                                id = R.id.balanceTextId;
                                                                                                                                TextView balanceText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (balanceText != null) {
                                                                                                                                    id = R.id.dateTextId;
                                                                                                                                    TextView dateText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (dateText != null) {
                                                                                                                                        id = R.id.statusTextId;
                                                                                                                                        TextView statusText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (statusText != null) {
                                                                                                                                            // Thirty-fourth step, the first MaterialTextView
                                                                                                                                            // lookup; a plain TextView under this ID throws
                                                                                                                                            // ClassCastException on the next line.
                                                                                                                                            id = R.id.descriptionTextId;
                                                                                                                                            MaterialTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (descriptionText != null) {
                                                                                                                                                // The hint, error and caption lookups that follow
                                                                                                                                                // are plain TextView.
                                                                                                                                                id = R.id.hintTextId;
                                                                                                                                                TextView hintText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (hintText != null) {
                                                                                                                                                    id = R.id.errorTextId;
                                                                                                                                                    TextView errorText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (errorText != null) {
                                                                                                                                                        id = R.id.captionTextId;
                                                                                                                                                        TextView captionText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (captionText != null) {
                                                                                                                                                            // Fills footerText under an ID that does not match
                                                                                                                                                            // the field name; ContentListBinding's footerText
                                                                                                                                                            // uses footerTextId instead.
                                                                                                                                                            id = R.id.bottomTextId;
                                                                                                                                                            TextView footerText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (footerText != null) {
                                                                                                                                                                // The price and discount lookups are plain TextView;
                                                                                                                                                                // the total lookup after them requires
                                                                                                                                                                // MaterialTextView.
                                                                                                                                                                id = R.id.priceTextId;
                                                                                                                                                                TextView priceText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (priceText != null) {
                                                                                                                                                                    id = R.id.discountTextId;
                                                                                                                                                                    TextView discountText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (discountText != null) {
                                                                                                                                                                        // Forty-first step, typed as MaterialTextView.
                                                                                                                                                                        id = R.id.totalTextId;
                                                                                                                                                                        MaterialTextView totalText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        if (totalText != null) {
                                                                                                                                                                            id = R.id.feeTextId;
                                                                                                                                                                            TextView feeText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (feeText != null) {
                                                                                                                                                                                id = R.id.memoTextId;
                                                                                                                                                                                TextView memoText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                if (memoText != null) {
                                                                                                                                                                                    // Forty-fourth step; from here, MaterialTextView and
                                                                                                                                                                                    // plain TextView lookups alternate up to codeText.
                                                                                                                                                                                    id = R.id.noteTextId;
                                                                                                                                                                                    MaterialTextView noteText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                    if (noteText != null) {
                                                                                                                                                                                        id = R.id.timeTextId;
                                                                                                                                                                                        TextView timeText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                        if (timeText != null) {
                                                                                                                                                                                            id = R.id.reasonTextId;
                                                                                                                                                                                            MaterialTextView reasonText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (reasonText != null) {
                                                                                                                                                                                                id = R.id.codeTextId;
                                                                                                                                                                                                TextView codeText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                if (codeText != null) {
                                                                                                                                                                                                    // Forty-eighth step, an image lookup; four more
                                                                                                                                                                                                    // lookups of mixed text and image types follow it.
                                                                                                                                                                                                    id = R.id.arrowIconId;
                                                                                                                                                                                                    AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                    if (arrowIcon != null) {
                                                                                                                                                                                                        id = R.id.nameTextId;
                                                                                                                                                                                                        MaterialTextView nameText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                        if (nameText != null) {
                                                                                                                                                                                                            id = R.id.logoIconId;
                                                                                                                                                                                                            AppCompatImageView logoIcon = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                            if (logoIcon != null) {
                                                                                                                                                                                                                id = R.id.phoneTextId;
                                                                                                                                                                                                                TextView phoneText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                if (phoneText != null) {
                                                                                                                                                                                                                    // Fifty-second step, the last MaterialTextView
                                                                                                                                                                                                                    // lookup.
                                                                                                                                                                                                                    id = R.id.emailTextId;
                                                                                                                                                                                                                    MaterialTextView emailText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                    if (emailText != null) {
                                                                                                                                                                                                                        // The last two lookups are plain View and fail only
                                                                                                                                                                                                                        // when the view is absent.
                                                                                                                                                                                                                        id = R.id.bottomDividerId;
                                                                                                                                                                                                                        View bottomDivider = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                        if (bottomDivider != null) {
                                                                                                                                                                                                                            // Fifty-fourth and final lookup; only its success
                                                                                                                                                                                                                            // leads to the constructor call.
                                                                                                                                                                                                                            id = R.id.bottomSpacerId;
                                                                                                                                                                                                                            View bottomSpacer = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                            if (bottomSpacer != null) {
                                                                                                                                                                                                                                // Arguments follow the constructor's parameter
                                                                                                                                                                                                                                // order. The root is cast last, so a root that is
                                                                                                                                                                                                                                // not a NestedScrollView throws ClassCastException
                                                                                                                                                                                                                                // only after all 54 children were found.
                                                                                                                                                                                                                                return new CampaignMainBinding(
                                                                                                                                                                                                                                        (NestedScrollView) rootView,
                                                                                                                                                                                                                                        lottieProgress,
                                                                                                                                                                                                                                        actionButton,
                                                                                                                                                                                                                                        seekBar,
                                                                                                                                                                                                                                        cardView,
                                                                                                                                                                                                                                        layoutHeader,
                                                                                                                                                                                                                                        layoutBody,
                                                                                                                                                                                                                                        layoutFooter,
                                                                                                                                                                                                                                        layoutActions,
                                                                                                                                                                                                                                        loadingView,
                                                                                                                                                                                                                                        groupContent,
                                                                                                                                                                                                                                        guidelineStart,
                                                                                                                                                                                                                                        guidelineEnd,
                                                                                                                                                                                                                                        lottieSuccess,
                                                                                                                                                                                                                                        iconPrimary,
                                                                                                                                                                                                                                        imageAvatar,
                                                                                                                                                                                                                                        iconClose,
                                                                                                                                                                                                                                        iconBack,
                                                                                                                                                                                                                                        iconShare,
                                                                                                                                                                                                                                        iconInfo,
                                                                                                                                                                                                                                        dividerTop,
                                                                                                                                                                                                                                        dividerMiddle,
                                                                                                                                                                                                                                        dividerBottom,
                                                                                                                                                                                                                                        spacerOne,
                                                                                                                                                                                                                                        spacerTwo,
                                                                                                                                                                                                                                        titleText,
                                                                                                                                                                                                                                        subtitleText,
                                                                                                                                                                                                                                        labelText,
                                                                                                                                                                                                                                        valueText,
                                                                                                                                                                                                                                        badgeIcon,
                                                                                                                                                                                                                                        amountText,
                                                                                                                                                                                                                                        balanceText,
                                                                                                                                                                                                                                        dateText,
                                                                                                                                                                                                                                        statusText,
                                                                                                                                                                                                                                        descriptionText,
                                                                                                                                                                                                                                        hintText,
                                                                                                                                                                                                                                        errorText,
                                                                                                                                                                                                                                        captionText,
                                                                                                                                                                                                                                        footerText,
                                                                                                                                                                                                                                        priceText,
                                                                                                                                                                                                                                        discountText,
                                                                                                                                                                                                                                        totalText,
                                                                                                                                                                                                                                        feeText,
                                                                                                                                                                                                                                        memoText,
                                                                                                                                                                                                                                        noteText,
                                                                                                                                                                                                                                        timeText,
                                                                                                                                                                                                                                        reasonText,
                                                                                                                                                                                                                                        codeText,
                                                                                                                                                                                                                                        arrowIcon,
                                                                                                                                                                                                                                        nameText,
                                                                                                                                                                                                                                        logoIcon,
                                                                                                                                                                                                                                        phoneText,
                                                                                                                                                                                                                                        emailText,
                                                                                                                                                                                                                                        bottomDivider,
                                                                                                                                                                                                                                        bottomSpacer);
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed null check. getResourceName turns the numeric id into its
        // package:type/entry name for the message, and itself throws Resources.NotFoundException
        // if the ID is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException carrying the resource name; no
        // partly built holder is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
