/*
 * Gives typed references to the views of a profile screen whose root is a NestedScrollView: an
 * action button, two icons, two lists, two dividers and several text views. The inflate overloads
 * build the tree and pass its root to bind, which looks each child up by id in field order. bind
 * constructs the binding only when all fifteen children are found; otherwise it throws a
 * NullPointerException naming the first missing id.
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


public final class ProfileScrollBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootScrollView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  /**
   * This binding sets no adapter or layout manager on either list; the caller has to do that.
   */
  @NonNull
  public final RecyclerView listOne;

  @NonNull
  public final RecyclerView listTwo;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * Declared as a plain TextView, unlike titleText and the subtitles; the generic lookup in bind
   * is cast to each field's declared type, so a view of an unrelated class under this id would
   * fail with ClassCastException.
   */
  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final MaterialTextView subtitleOne;

  @NonNull
  public final MaterialTextView subtitleTwo;

  @NonNull
  public final TextView footerText;

  private ProfileScrollBinding(@NonNull NestedScrollView rootScrollView,
      @NonNull MaterialButton actionButton, @NonNull AppCompatImageView iconOne,
      @NonNull AppCompatImageView iconTwo, @NonNull RecyclerView listOne,
      @NonNull RecyclerView listTwo, @NonNull View dividerOne, @NonNull View dividerTwo,
      @NonNull MaterialTextView titleText, @NonNull TextView labelOne, @NonNull TextView labelTwo,
      @NonNull TextView labelThree, @NonNull TextView labelFour,
      @NonNull MaterialTextView subtitleOne, @NonNull MaterialTextView subtitleTwo,
      @NonNull TextView footerText) {
    this.rootScrollView = rootScrollView;
    this.actionButton = actionButton;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.listOne = listOne;
    this.listTwo = listTwo;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.titleText = titleText;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.subtitleOne = subtitleOne;
    this.subtitleTwo = subtitleTwo;
    this.footerText = footerText;
  }

  /**
   * Returns the scroll view root, the only view in this binding that is not found by id.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootScrollView;
  }

  @NonNull
  public static ProfileScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the scroll view itself rather than the parent,
    // which bind needs for its cast.
    View root = inflater.inflate(R.layout.layout_profile_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileScrollBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Fifteen lookups run in the order below, and the first one that returns null breaks straight
    // to the throw, so the remaining ids are not checked; if idIconTwo and idFooterText were both
    // absent, only idIconTwo would appear in the message.
    missingId: {
      id = R.id.idProfileActionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.idIconOne;
      AppCompatImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.idIconTwo;
      AppCompatImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.idListOne;
      RecyclerView listOne = ViewBindings.findChildViewById(rootView, id);
      if (listOne == null) {
        break missingId;
      }

      id = R.id.idListTwo;
      RecyclerView listTwo = ViewBindings.findChildViewById(rootView, id);
      if (listTwo == null) {
        break missingId;
      }

      id = R.id.idDividerOne;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.idDividerTwo;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.idProfileTitle;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.idLabelOne;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.idLabelTwo;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.idLabelThree;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.idLabelFour;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.idProfileSubtitleOne;
      MaterialTextView subtitleOne = ViewBindings.findChildViewById(rootView, id);
      if (subtitleOne == null) {
        break missingId;
      }

      id = R.id.idProfileSubtitleTwo;
      MaterialTextView subtitleTwo = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTwo == null) {
        break missingId;
      }

      id = R.id.idFooterText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // rootView is cast to NestedScrollView only here, after every child has been found, so a
      // wrong root type surfaces as ClassCastException rather than as a missing-view error.
      return new ProfileScrollBinding((NestedScrollView) rootView, actionButton, iconOne, iconTwo,
          listOne, listTwo, dividerOne, dividerTwo, titleText, labelOne, labelTwo, labelThree,
          labelFour, subtitleOne, subtitleTwo, footerText);
    }
    // getResourceName gives the failing id's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
