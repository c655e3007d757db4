/*
 * Collects typed references to a layout whose root is a NestedScrollView and which holds a button,
 * two image views, a check box, four plain divider views and many text views. inflate builds the
 * tree from R.layout.scroll_detail and passes it to bind. bind looks up thirty-six child views one
 * by one in a fixed order. The object is created only when every lookup returns a view, so each
 * public field is non-null and belongs to the same tree as getRoot(). The first id not found stops
 * the sequence and is reported by name in a NullPointerException.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ScrollDetailBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView root;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatCheckBox checkBox;

    /**
     * Typed as plain View, so bind accepts a view of any class carrying R.id.divider without a
     * cast failure; the same holds for divider2, divider3 and divider4.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;

    @NonNull
    public final View divider4;

    /**
     * Bound from R.id.detail_image, not from an id named image.
     */
    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final MaterialTextView infoText;

    /**
     * Bound from R.id.message_text.
     */
    @NonNull
    public final MaterialTextView messageText;

    @NonNull
    public final MaterialTextView ticketDateText;

    /**
     * The fields text5 through text24 come from the ids text_5 through text_24; the field names
     * drop the underscore.
     */
    @NonNull
    public final MaterialTextView text5;

    @NonNull
    public final MaterialTextView text6;

    @NonNull
    public final MaterialTextView text7;

    @NonNull
    public final MaterialTextView text8;

    @NonNull
    public final MaterialTextView text9;

    @NonNull
    public final MaterialTextView text10;

    @NonNull
    public final MaterialTextView text11;

    @NonNull
    public final MaterialTextView text12;

    @NonNull
    public final MaterialTextView text13;

    @NonNull
    public final MaterialTextView text14;

    @NonNull
    public final MaterialTextView text15;

    @NonNull
    public final MaterialTextView text16;

    @NonNull
    public final MaterialTextView text17;

    @NonNull
    public final MaterialTextView text18;

    @NonNull
    public final MaterialTextView text19;

    @NonNull
    public final MaterialTextView text20;

    @NonNull
    public final MaterialTextView text21;

    @NonNull
    public final MaterialTextView text22;

    @NonNull
    public final MaterialTextView text23;

    @NonNull
    public final MaterialTextView text24;

    /**
     * This field and the four after it are bound from ids that match their names in snake case,
     * such as R.id.ticket_tracking_number_text.
     */
    @NonNull
    public final MaterialTextView ticketTrackingNumberText;

    @NonNull
    public final MaterialTextView trackingCodeText;

    @NonNull
    public final MaterialTextView trackingNumberText;

    @NonNull
    public final MaterialTextView trackingStateText;

    @NonNull
    public final MaterialTextView userNameText;

    /**
     * Parameters follow the same order as the lookups in bind. Many of them share the
     * MaterialTextView type, so swapping two arguments would still compile but would put the wrong
     * views in those fields.
     */
    private ScrollDetailBinding(@NonNull NestedScrollView rootView, @NonNull MaterialButton actionButton,
            @NonNull AppCompatImageView iconImage, @NonNull AppCompatCheckBox checkBox, @NonNull View divider,
            @NonNull View divider2, @NonNull View divider3, @NonNull View divider4,
            @NonNull AppCompatImageView image, @NonNull MaterialTextView infoText,
            @NonNull MaterialTextView messageText, @NonNull MaterialTextView ticketDateText,
            @NonNull MaterialTextView text5, @NonNull MaterialTextView text6, @NonNull MaterialTextView text7,
            @NonNull MaterialTextView text8, @NonNull MaterialTextView text9, @NonNull MaterialTextView text10,
            @NonNull MaterialTextView text11, @NonNull MaterialTextView text12, @NonNull MaterialTextView text13,
            @NonNull MaterialTextView text14, @NonNull MaterialTextView text15, @NonNull MaterialTextView text16,
            @NonNull MaterialTextView text17, @NonNull MaterialTextView text18, @NonNull MaterialTextView text19,
            @NonNull MaterialTextView text20, @NonNull MaterialTextView text21, @NonNull MaterialTextView text22,
            @NonNull MaterialTextView text23, @NonNull MaterialTextView text24,
            @NonNull MaterialTextView ticketTrackingNumberText, @NonNull MaterialTextView trackingCodeText,
            @NonNull MaterialTextView trackingNumberText, @NonNull MaterialTextView trackingStateText,
            @NonNull MaterialTextView userNameText) {
        this.root = rootView;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.checkBox = checkBox;
        this.divider = divider;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.image = image;
        this.infoText = infoText;
        this.messageText = messageText;
        this.ticketDateText = ticketDateText;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        this.text8 = text8;
        this.text9 = text9;
        this.text10 = text10;
        this.text11 = text11;
        this.text12 = text12;
        this.text13 = text13;
        this.text14 = text14;
        this.text15 = text15;
        this.text16 = text16;
        this.text17 = text17;
        this.text18 = text18;
        this.text19 = text19;
        this.text20 = text20;
        this.text21 = text21;
        this.text22 = text22;
        this.text23 = text23;
        this.text24 = text24;
        this.ticketTrackingNumberText = ticketTrackingNumberText;
        this.trackingCodeText = trackingCodeText;
        this.trackingNumberText = trackingNumberText;
        this.trackingStateText = trackingStateText;
        this.userNameText = userNameText;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        // Returns the root stored at construction; it is never null because bind casts the
        // non-null rootView it was given.
        return root;
    }

    @NonNull
    public static ScrollDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, is used here only to derive the root's layout parameters;
        // attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.scroll_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs whether or not the root was attached, so a layout missing a required id fails
        // even after addView has already added the root to parent.
        return bind(root);
    }

    @NonNull
    public static ScrollDetailBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // id is assigned before each lookup, so a break out of this block leaves it holding the id
        // that came back null, and the code after the block turns that id into the message. For
        // example, if action_button and icon_image are found but check_box is not, nothing after
        // check_box is searched and the message ends with id/check_box.
        missingId: {
            id = R.id.action_button;
            // findChildViewById searches the views below rootView and returns null when none
            // carries the id. A match whose class differs from the declared local type fails here
            // with ClassCastException rather than with the missing-id message.
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.icon_image;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.check_box;
            // check_box must resolve to an AppCompatCheckBox or a subclass; a plain CheckBox with
            // this id fails the assignment with ClassCastException.
            AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.divider;
            // No class mismatch can fail the four divider lookups, because each local is a plain
            // View; only a missing id stops them.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.divider2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            id = R.id.divider3;
            View divider3 = ViewBindings.findChildViewById(rootView, id);
            if (divider3 == null) {
                break missingId;
            }

            id = R.id.divider4;
            View divider4 = ViewBindings.findChildViewById(rootView, id);
            if (divider4 == null) {
                break missingId;
            }

            id = R.id.detail_image;
            // The id detail_image lands in the field image, so searching the layout for "image"
            // will not find it.
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.info_text;
            // info_text, message_text and ticket_date_text are searched before the numbered texts,
            // so any of them being absent is reported ahead of a missing text_5.
            MaterialTextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = R.id.message_text;
            MaterialTextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.ticket_date_text;
            MaterialTextView ticketDateText = ViewBindings.findChildViewById(rootView, id);
            if (ticketDateText == null) {
                break missingId;
            }

            id = R.id.text_5;
            // The text_5 through text_24 lookups run in ascending order, so when several are
            // absent, the lowest-numbered one is the one reported.
            MaterialTextView text5 = ViewBindings.findChildViewById(rootView, id);
            if (text5 == null) {
                break missingId;
            }

            id = R.id.text_6;
            MaterialTextView text6 = ViewBindings.findChildViewById(rootView, id);
            if (text6 == null) {
                break missingId;
            }

            id = R.id.text_7;
            MaterialTextView text7 = ViewBindings.findChildViewById(rootView, id);
            if (text7 == null) {
                break missingId;
            }

            id = R.id.text_8;
            MaterialTextView text8 = ViewBindings.findChildViewById(rootView, id);
            if (text8 == null) {
                break missingId;
            }

            id = R.id.text_9;
            MaterialTextView text9 = ViewBindings.findChildViewById(rootView, id);
            if (text9 == null) {
                break missingId;
            }

            id = R.id.text_10;
            MaterialTextView text10 = ViewBindings.findChildViewById(rootView, id);
            if (text10 == null) {
                break missingId;
            }

            id = R.id.text_11;
            MaterialTextView text11 = ViewBindings.findChildViewById(rootView, id);
            if (text11 == null) {
                break missingId;
            }

            id = R.id.text_12;
            MaterialTextView text12 = ViewBindings.findChildViewById(rootView, id);
            if (text12 == null) {
                break missingId;
            }

            id = R.id.text_13;
            MaterialTextView text13 = ViewBindings.findChildViewById(rootView, id);
            if (text13 == null) {
                break missingId;
            }

            id = R.id.text_14;
            MaterialTextView text14 = ViewBindings.findChildViewById(rootView, id);
            if (text14 == null) {
                break missingId;
            }

            id = R.id.text_15;
            MaterialTextView text15 = ViewBindings.findChildViewById(rootView, id);
            if (text15 == null) {
                break missingId;
            }

            id = R.id.text_16;
            MaterialTextView text16 = ViewBindings.findChildViewById(rootView, id);
            if (text16 == null) {
                break missingId;
            }

            id = R.id.text_17;
            MaterialTextView text17 = ViewBindings.findChildViewById(rootView, id);
            if (text17 == null) {
                break missingId;
            }

            id = R.id.text_18;
            MaterialTextView text18 = ViewBindings.findChildViewById(rootView, id);
            if (text18 == null) {
                break missingId;
            }

            id = R.id.text_19;
            MaterialTextView text19 = ViewBindings.findChildViewById(rootView, id);
            if (text19 == null) {
                break missingId;
            }

            id = R.id.text_20;
            MaterialTextView text20 = ViewBindings.findChildViewById(rootView, id);
            if (text20 == null) {
                break missingId;
            }

            id = R.id.text_21;
            MaterialTextView text21 = ViewBindings.findChildViewById(rootView, id);
            if (text21 == null) {
                break missingId;
            }

            id = R.id.text_22;
            MaterialTextView text22 = ViewBindings.findChildViewById(rootView, id);
            if (text22 == null) {
                break missingId;
            }

            id = R.id.text_23;
            MaterialTextView text23 = ViewBindings.findChildViewById(rootView, id);
            if (text23 == null) {
                break missingId;
            }

            id = R.id.text_24;
            // text_24 is the last numbered lookup; the named tracking texts that follow are
            // searched only once all twenty numbered texts exist.
            MaterialTextView text24 = ViewBindings.findChildViewById(rootView, id);
            if (text24 == null) {
                break missingId;
            }

            id = R.id.ticket_tracking_number_text;
            // The tracking texts are looked up after text_24, so a layout lacking both text_24 and
            // ticket_tracking_number_text reports text_24.
            MaterialTextView ticketTrackingNumberText = ViewBindings.findChildViewById(rootView, id);
            if (ticketTrackingNumberText == null) {
                break missingId;
            }

            id = R.id.tracking_code_text;
            MaterialTextView trackingCodeText = ViewBindings.findChildViewById(rootView, id);
            if (trackingCodeText == null) {
                break missingId;
            }

            id = R.id.tracking_number_text;
            MaterialTextView trackingNumberText = ViewBindings.findChildViewById(rootView, id);
            if (trackingNumberText == null) {
                break missingId;
            }

            id = R.id.tracking_state_text;
            MaterialTextView trackingStateText = ViewBindings.findChildViewById(rootView, id);
            if (trackingStateText == null) {
                break missingId;
            }

            id = R.id.user_name_text;
            // This is the last lookup; getting past this check means all thirty-six child views
            // were found.
            MaterialTextView userNameText = ViewBindings.findChildViewById(rootView, id);
            if (userNameText == null) {
                break missingId;
            }

            // The root is cast only here, after every child lookup, so a root that is not a
            // NestedScrollView gives ClassCastException only once all children exist. The argument
            // order must match the constructor's parameter list exactly.
            return new ScrollDetailBinding((NestedScrollView) rootView, actionButton, iconImage,
                    checkBox, divider, divider2, divider3, divider4, image, infoText, messageText,
                    ticketDateText, text5, text6, text7, text8, text9, text10, text11, text12,
                    text13, text14, text15, text16, text17, text18, text19, text20, text21, text22,
                    text23, text24, ticketTrackingNumberText, trackingCodeText, trackingNumberText,
                    trackingStateText, userNameText);
        }
        // getResourceName yields the package:type/name string of whichever id the block stopped
        // on.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is signalled with NullPointerException, so callers handling layout
        // mismatches must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
