/*
 * Inflates or wraps the list_screen layout and keeps each of its views as a public field. The
 * layout is a NestedScrollView holding a ConstraintLayout, two image views, two RecyclerViews and
 * four text views. inflate builds the tree and always passes the root to bind. bind looks up nine
 * ids in a fixed order and breaks out on the first that is not found, throwing a
 * NullPointerException that names it. When all are found, it casts the root and builds the
 * binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListScreenBinding9 implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout webpageContent;

  @NonNull
  public final AppCompatImageView appLeftIcon;

  @NonNull
  public final AppCompatImageView appRightIcon;

  /**
   * This class sets no adapter or layout manager on either list; it only holds the references.
   */
  @NonNull
  public final RecyclerView rvPrimaryList;

  @NonNull
  public final RecyclerView rvSecondList;

  @NonNull
  public final TextView listScreenTextViewItem;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textTitle;

  /**
   * Private; bind passes only views it has already checked, so no field is ever null.
   */
  private ListScreenBinding9(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout webpageContent, @NonNull AppCompatImageView appLeftIcon,
      @NonNull AppCompatImageView appRightIcon, @NonNull RecyclerView rvPrimaryList,
      @NonNull RecyclerView rvSecondList, @NonNull TextView listScreenTextViewItem,
      @NonNull TextView textLabel, @NonNull TextView textMessage, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.webpageContent = webpageContent;
    this.appLeftIcon = appLeftIcon;
    this.appRightIcon = appRightIcon;
    this.rvPrimaryList = rvPrimaryList;
    this.rvSecondList = rvSecondList;
    this.listScreenTextViewItem = listScreenTextViewItem;
    this.textLabel = textLabel;
    this.textMessage = textMessage;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListScreenBinding9 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The one-argument overload calls this with a null parent and false; passing true needs a
   * non-null parent, since addView is then called on it.
   */
  @NonNull
  public static ListScreenBinding9 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so the inflater returns it rather than parent, then added to
    // parent by hand if requested.
    View root = inflater.inflate(R.layout.list_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListScreenBinding9 bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its id.
    int id;
    // The block label lets each failed lookup leave with break while id still holds the id just
    // tried.
    missingId: {
      id = R.id.webpageContent;
      ConstraintLayout webpageContent = ViewBindings.findChildViewById(rootView, id);
      if (webpageContent == null) {
        break missingId;
      }

      id = R.id.appLeftIcon;
      AppCompatImageView appLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (appLeftIcon == null) {
        break missingId;
      }

      id = R.id.appRightIcon;
      AppCompatImageView appRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (appRightIcon == null) {
        break missingId;
      }

      id = R.id.rvPrimaryList;
      RecyclerView rvPrimaryList = ViewBindings.findChildViewById(rootView, id);
      if (rvPrimaryList == null) {
        break missingId;
      }

      id = R.id.rvSecondList;
      RecyclerView rvSecondList = ViewBindings.findChildViewById(rootView, id);
      if (rvSecondList == null) {
        break missingId;
      }

      id = R.id.listScreenTextViewItem;
      TextView listScreenTextViewItem = ViewBindings.findChildViewById(rootView, id);
      if (listScreenTextViewItem == null) {
        break missingId;
      }

      // The four text views are tried one after another; a layout missing both textLabel and
      // textTitle reports only textLabel, since it is tried first.
      id = R.id.textLabel;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      id = R.id.textMessage;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The NestedScrollView cast happens only here, after all nine lookups; a root of another
      // type raises ClassCastException instead of the missing-view error.
      return new ListScreenBinding9((NestedScrollView) rootView, webpageContent, appLeftIcon,
          appRightIcon, rvPrimaryList, rvSecondList, listScreenTextViewItem, textLabel,
          textMessage, textTitle);
    }
    // getResourceName converts the numeric id into a name like package:id/rvSecondList, so the
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
