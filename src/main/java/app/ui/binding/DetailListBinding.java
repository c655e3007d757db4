/*
 * Gives typed access to the views of the detail_list layout, whose root must be a LinearLayout.
 * Callers use one of the inflate overloads or call bind directly. Either way, bind looks up the
 * eighteen child views by id in a fixed order and passes them to the private constructor. If any
 * lookup returns null, no binding is built and a NullPointerException names the first absent id.
 * Once built, the instance only stores these references and returns the root from getRoot.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

public final class DetailListBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it as a LinearLayout so callers need
   * no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout headerLayout;

  /**
   * The three dividers are held as plain View, so only View members such as setVisibility are
   * available on them without a cast.
   */
  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View dividerThree;

  /**
   * The two image fields differ in type: iconView is an AppCompatImageView and imageView a
   * framework ImageView, and bind looks each one up with its own declared type.
   */
  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView amountText;

  @NonNull
  public final MaterialTextView dateText;

  @NonNull
  public final MaterialTextView statusText;

  @NonNull
  public final MaterialTextView typeText;

  @NonNull
  public final MaterialTextView valueText;

  @NonNull
  public final MaterialTextView noteText;

  @NonNull
  public final MaterialTextView detailOneText;

  @NonNull
  public final MaterialTextView detailTwoText;

  @NonNull
  public final MaterialTextView detailThreeText;

  @NonNull
  public final MaterialTextView footerText;

  /**
   * Private so that bind is the only caller; this guarantees every field was checked for null
   * before the object exists.
   */
  private DetailListBinding(@NonNull LinearLayout rootView,
                            @NonNull RelativeLayout headerLayout, @NonNull View dividerOne,
                            @NonNull View dividerTwo, @NonNull View dividerThree,
                            @NonNull AppCompatImageView iconView, @NonNull ImageView imageView,
                            @NonNull MaterialTextView titleText,
                            @NonNull MaterialTextView subtitleText,
                            @NonNull MaterialTextView amountText, @NonNull MaterialTextView dateText,
                            @NonNull MaterialTextView statusText, @NonNull MaterialTextView typeText,
                            @NonNull MaterialTextView valueText, @NonNull MaterialTextView noteText,
                            @NonNull MaterialTextView detailOneText,
                            @NonNull MaterialTextView detailTwoText,
                            @NonNull MaterialTextView detailThreeText,
                            @NonNull MaterialTextView footerText) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.iconView = iconView;
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.typeText = typeText;
    this.valueText = valueText;
    this.noteText = noteText;
    this.detailOneText = detailOneText;
    this.detailTwoText = detailTwoText;
    this.detailThreeText = detailThreeText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailListBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a view with no parent and nothing attached; the caller places getRoot into a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because inflate with true would return the
    // parent rather than this layout's root, and bind needs the root.
    View root = inflater.inflate(R.layout.detail_list, parent, false);
    // A true attachToParent requires a non-null parent, because addView is invoked on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The generic lookup is cast to each local variable's type, so a view of another class under one
   * of these ids fails with ClassCastException rather than the missing-view message.
   */
  @NonNull
  public static DetailListBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups stop at the first absent view. If, say, header and dividers exist but
    // detailListIconView does not, the break leaves id set to that icon id, and the later text
    // views are never searched.
    missingId: {
      id = R.id.detailListHeaderLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.detailListDividerOne;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.detailListDividerTwo;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.detailListDividerThree;
      View dividerThree = ViewBindings.findChildViewById(rootView, id);
      if (dividerThree == null) {
        break missingId;
      }

      id = R.id.detailListIconView;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.detailListImageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.detailListTitleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.detailListSubtitleText;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.detailListAmountText;
      MaterialTextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.detailListDateText;
      MaterialTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.detailListStatusText;
      MaterialTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.detailListTypeText;
      MaterialTextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.detailListValueText;
      MaterialTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.detailListNoteText;
      MaterialTextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.detailListDetailOneText;
      MaterialTextView detailOneText = ViewBindings.findChildViewById(rootView, id);
      if (detailOneText == null) {
        break missingId;
      }

      id = R.id.detailListDetailTwoText;
      MaterialTextView detailTwoText = ViewBindings.findChildViewById(rootView, id);
      if (detailTwoText == null) {
        break missingId;
      }

      id = R.id.detailListDetailThreeText;
      MaterialTextView detailThreeText = ViewBindings.findChildViewById(rootView, id);
      if (detailThreeText == null) {
        break missingId;
      }

      id = R.id.detailListFooterText;
      MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeeded. The cast requires the layout's root to
      // be a LinearLayout.
      return new DetailListBinding((LinearLayout) rootView, headerLayout, dividerOne, dividerTwo,
          dividerThree, iconView, imageView, titleText, subtitleText, amountText, dateText,
          statusText, typeText, valueText, noteText, detailOneText, detailTwoText, detailThreeText,
          footerText);
    }
    // Converts the id left by the break into its full resource name so the error identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so callers never see a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
