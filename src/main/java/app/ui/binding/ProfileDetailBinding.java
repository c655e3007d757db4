/*
 * Binds profile_detail_layout, a NestedScrollView root holding twenty-six children: three plain
 * views, three AppCompatImageViews and twenty MaterialTextViews. inflate produces the view tree
 * and passes it to bind. bind checks the children one at a time in a fixed order, each check
 * nested inside the previous one, so construction happens only when every view exists. On the
 * first absent view, the nesting unwinds to a single throw that reports that view's resource name.
 * The public final fields are fixed once the constructor runs.
 */
package app.ui.binding;

import digital.neobank.R;


import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileDetailBinding implements ViewBinding {
	/**
	 * Kept private; callers reach the root through getRoot, as the ViewBinding interface requires.
	 */
	private final NestedScrollView rootView;
	/**
	 * headerView, contentView and footerView are typed as plain View, so bind does not cast them
	 * and any widget class with those ids is accepted.
	 */
	public final View headerView;
	public final View contentView;
	/**
	 * The three icons must be AppCompatImageView or a subclass, or the cast in bind throws
	 * ClassCastException.
	 */
	public final AppCompatImageView iconOne;
	public final AppCompatImageView iconTwo;
	public final AppCompatImageView iconThree;
	/**
	 * Twenty text fields follow in numeric order, each matched to the id with the same number
	 * word, for example titleSeven to idTitleSeven.
	 */
	public final MaterialTextView titleOne;
	public final MaterialTextView titleTwo;
	public final MaterialTextView titleThree;
	public final MaterialTextView titleFour;
	public final MaterialTextView titleFive;
	public final MaterialTextView titleSix;
	public final MaterialTextView titleSeven;
	public final MaterialTextView titleEight;
	public final MaterialTextView titleNine;
	public final MaterialTextView titleTen;
	public final MaterialTextView titleEleven;
	public final MaterialTextView titleTwelve;
	public final MaterialTextView titleThirteen;
	public final MaterialTextView titleFourteen;
	public final MaterialTextView titleFifteen;
	public final MaterialTextView titleSixteen;
	public final MaterialTextView titleSeventeen;
	public final MaterialTextView titleEighteen;
	public final MaterialTextView titleNineteen;
	public final MaterialTextView titleTwenty;
	public final View footerView;
	/**
	 * The parameter order is root, header, content, three icons, twenty titles, then footer.
	 * Swapping two arguments of the same type would still compile and silently put views in the
	 * wrong fields, since the compiler checks only types.
	 */
	private ProfileDetailBinding(NestedScrollView rootView,
			View headerView,
			View contentView,
			AppCompatImageView iconOne,
			AppCompatImageView iconTwo,
			AppCompatImageView iconThree,
			MaterialTextView titleOne,
			MaterialTextView titleTwo,
			MaterialTextView titleThree,
			MaterialTextView titleFour,
			MaterialTextView titleFive,
			MaterialTextView titleSix,
			MaterialTextView titleSeven,
			MaterialTextView titleEight,
			MaterialTextView titleNine,
			MaterialTextView titleTen,
			MaterialTextView titleEleven,
			MaterialTextView titleTwelve,
			MaterialTextView titleThirteen,
			MaterialTextView titleFourteen,
			MaterialTextView titleFifteen,
			MaterialTextView titleSixteen,
			MaterialTextView titleSeventeen,
			MaterialTextView titleEighteen,
			MaterialTextView titleNineteen,
			MaterialTextView titleTwenty,
			View view) {
		this.rootView = rootView;
		this.headerView = headerView;
		this.contentView = contentView;
		this.iconOne = iconOne;
		this.iconTwo = iconTwo;
		this.iconThree = iconThree;
		this.titleOne = titleOne;
		this.titleTwo = titleTwo;
		this.titleThree = titleThree;
		this.titleFour = titleFour;
		this.titleFive = titleFive;
		this.titleSix = titleSix;
		this.titleSeven = titleSeven;
		this.titleEight = titleEight;
		this.titleNine = titleNine;
		this.titleTen = titleTen;
		this.titleEleven = titleEleven;
		this.titleTwelve = titleTwelve;
		this.titleThirteen = titleThirteen;
		this.titleFourteen = titleFourteen;
		this.titleFifteen = titleFifteen;
		this.titleSixteen = titleSixteen;
		this.titleSeventeen = titleSeventeen;
		this.titleEighteen = titleEighteen;
		this.titleNineteen = titleNineteen;
		this.titleTwenty = titleTwenty;
		// The last parameter, named view, is the footer found by idFooterView.
		this.footerView = view;
	}
	@Override
	public NestedScrollView getRoot() {
		return rootView;
	}
	public static ProfileDetailBinding inflate(LayoutInflater inflater) {
		// Passes no parent, so the inflated root receives no layout params from a parent and is
		// left detached.
		return inflate(inflater, null, false);
	}
	public static ProfileDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// attachToRoot is false so that the inflater returns the layout root, which bind casts to
		// NestedScrollView. When attachToParent is true, parent must not be null.
		View root = inflater.inflate(R.layout.profile_detail_layout, parent, false);
		if (attachToParent) parent.addView(root);
		return bind(root);
	}
	public static ProfileDetailBinding bind(View rootView) {
		// Reassigned before every lookup, so once a check fails it names exactly that view. Across
		// twenty-six checks, this is the only record of how far the lookups got.
		int id;
		id = R.id.idHeaderView;
		// The header is checked first, so a layout lacking both idHeaderView and idFooterView
		// reports the header.
		View headerView = ViewBindings.findChildViewById(rootView, id);
		if (headerView != null) {
			id = R.id.idContentView;
			View contentView = ViewBindings.findChildViewById(rootView, id);
			if (contentView != null) {
				id = R.id.idIconOne;
				// Each cast runs before its null check. A view found with the right id but the
				// wrong class throws ClassCastException instead of the missing-view exception.
				AppCompatImageView iconOne = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
				if (iconOne != null) {
					id = R.id.idIconTwo;
					AppCompatImageView iconTwo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
					if (iconTwo != null) {
						id = R.id.idIconThree;
						AppCompatImageView iconThree = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
						if (iconThree != null) {
							// The twenty title lookups all follow the same pattern, failing at the
							// lowest-numbered title that is absent.
							id = R.id.idTitleOne;
							MaterialTextView titleOne = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
							if (titleOne != null) {
								id = R.id.idTitleTwo;
								MaterialTextView titleTwo = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
								if (titleTwo != null) {
									id = R.id.idTitleThree;
									MaterialTextView titleThree = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
									if (titleThree != null) {
										id = R.id.idTitleFour;
										MaterialTextView titleFour = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
										if (titleFour != null) {
											id = R.id.idTitleFive;
											MaterialTextView titleFive = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
											if (titleFive != null) {
												id = R.id.idTitleSix;
												MaterialTextView titleSix = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
												if (titleSix != null) {
													id = R.id.idTitleSeven;
													MaterialTextView titleSeven = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
													if (titleSeven != null) {
														id = R.id.idTitleEight;
														MaterialTextView titleEight = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
														if (titleEight != null) {
															id = R.id.idTitleNine;
															MaterialTextView titleNine = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
															if (titleNine != null) {
																id = R.id.idTitleTen;
																MaterialTextView titleTen = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
																if (titleTen != null) {
																	id = R.id.idTitleEleven;
																	MaterialTextView titleEleven = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
																	if (titleEleven != null) {
																		id = R.id.idTitleTwelve;
																		MaterialTextView titleTwelve = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
																		if (titleTwelve != null) {
																			id = R.id.idTitleThirteen;
																			MaterialTextView titleThirteen = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
																			if (titleThirteen != null) {
																				id = R.id.idTitleFourteen;
																				MaterialTextView titleFourteen = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
																				if (titleFourteen != null) {
																					id = R.id.idTitleFifteen;
																					MaterialTextView titleFifteen = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
																					if (titleFifteen != null) {
																						id = R.id.idTitleSixteen;
																						MaterialTextView titleSixteen = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
																						if (titleSixteen != null) {
																							id = R.id.idTitleSeventeen;
																							MaterialTextView titleSeventeen = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
																							if (titleSeventeen != null) {
																								id = R.id.idTitleEighteen;
																								MaterialTextView titleEighteen = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
																								if (titleEighteen != null) {
																									id = R.id.idTitleNineteen;
																									MaterialTextView titleNineteen = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
																									if (titleNineteen != null) {
																										id = R.id.idTitleTwenty;
																										MaterialTextView titleTwenty = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
																										if (titleTwenty != null) {
																											id = R.id.idFooterView;
																											// This is the last of the twenty-six lookups;
																											// reaching it means every earlier view was found.
																											View footerView = ViewBindings.findChildViewById(rootView, id);
																											if (footerView != null) {
																												// Runs only when all twenty-six lookups succeeded;
																												// the root cast throws ClassCastException if the
																												// layout root is some other view class.
																												return new ProfileDetailBinding((NestedScrollView) rootView,
																													headerView,
																													contentView,
																													iconOne,
																													iconTwo,
																													iconThree,
																													titleOne,
																													titleTwo,
																													titleThree,
																													titleFour,
																													titleFive,
																													titleSix,
																													titleSeven,
																													titleEight,
																													titleNine,
																													titleTen,
																													titleEleven,
																													titleTwelve,
																													titleThirteen,
																													titleFourteen,
																													titleFifteen,
																													titleSixteen,
																													titleSeventeen,
																													titleEighteen,
																													titleNineteen,
																													titleTwenty,
																													footerView
																												);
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
		// Shared exit for every failed lookup. For example, if idTitleTwelve is absent, every
		// check after it is skipped and the message names that resource.
		throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
	}
}
