/*
 * Gives typed access to a detail screen whose root is a NestedScrollView: one button, two
 * ConstraintLayouts, a constraint Group, six icons, twenty text views and four dividers, all
 * required. bind walks these 34 IDs in a fixed order, nesting each lookup inside the success of
 * the one before. It either builds the binding from all of them or throws a NullPointerException
 * naming the first ID not found. inflate creates the view tree from the layout and routes it
 * through bind, so both entry points apply the same checks, and getRoot hands back the scroll
 * view.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set only by the private constructor, so bind and inflate are the only
 * ways to obtain an instance.
 */
public final class DetailScreenBinding6 implements ViewBinding
{
	/**
	 * Public fields let callers reach each child directly without their own lookups; none of them
	 * can be reassigned after bind.
	 */
	public final MaterialButton button;
	public final ConstraintLayout firstLayout;
	public final Group group;
	public final AppCompatImageView icon1;
	public final AppCompatImageView icon2;
	public final AppCompatImageView icon3;
	public final AppCompatImageView icon4;
	public final AppCompatImageView icon5;
	public final AppCompatImageView icon6;
	public final ConstraintLayout secondLayout;
	public final View divider1;
	public final View divider2;
	public final View divider3;
	public final View divider4;
	/**
	 * The twenty text views share one type, so only their position tells them apart at the
	 * constructor call.
	 */
	public final TextView text1;
	public final TextView text2;
	public final TextView text3;
	public final TextView text4;
	public final TextView text5;
	public final TextView text6;
	public final TextView text7;
	public final TextView text8;
	public final TextView text9;
	public final TextView text10;
	public final TextView text11;
	public final TextView text12;
	public final TextView text13;
	public final TextView text14;
	public final TextView text15;
	public final TextView text16;
	public final TextView text17;
	public final TextView text18;
	public final TextView text19;
	public final TextView text20;

	/**
	 * Kept private and exposed through getRoot, whose return type is the narrower
	 * NestedScrollView.
	 */
	private final NestedScrollView rootView;

	/**
	 * Takes the root plus 34 children in an order that differs from the field declarations: here
	 * the dividers come last, while above they come before the text views. With twenty TextView
	 * and four View parameters, swapping two of the same type at the call in bind compiles and
	 * binds the wrong view, so keep the call and the parameter order in step.
	 */
	private DetailScreenBinding6(NestedScrollView rootView, MaterialButton button, ConstraintLayout firstLayout, ConstraintLayout secondLayout, Group group, AppCompatImageView icon1, AppCompatImageView icon2, AppCompatImageView icon3, AppCompatImageView icon4, AppCompatImageView icon5, AppCompatImageView icon6, TextView text1, TextView text2, TextView text3, TextView text4, TextView text5, TextView text6, TextView text7, TextView text8, TextView text9, TextView text10, TextView text11, TextView text12, TextView text13, TextView text14, TextView text15, TextView text16, TextView text17, TextView text18, TextView text19, TextView text20, View divider1, View divider2, View divider3, View divider4)
	{
		this.rootView = rootView;
		this.button = button;
		this.firstLayout = firstLayout;
		this.secondLayout = secondLayout;
		this.group = group;
		this.icon1 = icon1;
		this.icon2 = icon2;
		this.icon3 = icon3;
		this.icon4 = icon4;
		this.icon5 = icon5;
		this.icon6 = icon6;
		this.text1 = text1;
		this.text2 = text2;
		this.text3 = text3;
		this.text4 = text4;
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
		this.divider1 = divider1;
		this.divider2 = divider2;
		this.divider3 = divider3;
		this.divider4 = divider4;
	}

	/**
	 * Expects the NestedScrollView root of this layout; children are searched for beneath it
	 * rather than matched against view itself.
	 */
	public static DetailScreenBinding6 bind(View view)
	{
		// resourceId is overwritten before each lookup, so whichever step fails, it holds the ID
		// just tried; the single throw after the nest uses it for its message.
		int resourceId = R.id.detailScreenButton;
		MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, resourceId);
		if (button != null)
		{
			resourceId = R.id.detailScreenFirstLayout;
			ConstraintLayout firstLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, resourceId);
			if (firstLayout != null)
			{
				resourceId = R.id.detailScreenSecondLayout;
				ConstraintLayout secondLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, resourceId);
				if (secondLayout != null)
				{
					resourceId = R.id.detailScreenGroup;
					// Group is a View subclass, so it is found like any other child; it must still
					// be present in the layout or binding fails.
					Group group = (Group) ViewBindings.findChildViewById(view, resourceId);
					if (group != null)
					{
						resourceId = R.id.detailScreenIcon1;
						// If the layout declares this ID on a view of another class, the cast
						// throws ClassCastException rather than the missing-view
						// NullPointerException.
						AppCompatImageView icon1 = (AppCompatImageView) ViewBindings.findChildViewById(view, resourceId);
						if (icon1 != null)
						{
							resourceId = R.id.detailScreenIcon2;
							AppCompatImageView icon2 = (AppCompatImageView) ViewBindings.findChildViewById(view, resourceId);
							if (icon2 != null)
							{
								resourceId = R.id.detailScreenIcon3;
								AppCompatImageView icon3 = (AppCompatImageView) ViewBindings.findChildViewById(view, resourceId);
								if (icon3 != null)
								{
									resourceId = R.id.detailScreenIcon4;
									AppCompatImageView icon4 = (AppCompatImageView) ViewBindings.findChildViewById(view, resourceId);
									if (icon4 != null)
									{
										resourceId = R.id.detailScreenIcon5;
										AppCompatImageView icon5 = (AppCompatImageView) ViewBindings.findChildViewById(view, resourceId);
										if (icon5 != null)
										{
											resourceId = R.id.detailScreenIcon6;
											AppCompatImageView icon6 = (AppCompatImageView) ViewBindings.findChildViewById(view, resourceId);
											if (icon6 != null)
											{
												// The text lookups run from text1 through text20 in
												// order; the first null among them ends the chain,
												// and later ones are never tried.
												resourceId = R.id.detailScreenText1;
												TextView text1 = (TextView) ViewBindings.findChildViewById(view, resourceId);
												if (text1 != null)
												{
													resourceId = R.id.detailScreenText2;
													TextView text2 = (TextView) ViewBindings.findChildViewById(view, resourceId);
													if (text2 != null)
													{
														resourceId = R.id.detailScreenText3;
														TextView text3 = (TextView) ViewBindings.findChildViewById(view, resourceId);
														if (text3 != null)
														{
															resourceId = R.id.detailScreenText4;
															TextView text4 = (TextView) ViewBindings.findChildViewById(view, resourceId);
															if (text4 != null)
															{
																resourceId = R.id.detailScreenText5;
																TextView text5 = (TextView) ViewBindings.findChildViewById(view, resourceId);
																if (text5 != null)
																{
																	resourceId = R.id.detailScreenText6;
																	TextView text6 = (TextView) ViewBindings.findChildViewById(view, resourceId);
																	if (text6 != null)
																	{
																		resourceId = R.id.detailScreenText7;
																		TextView text7 = (TextView) ViewBindings.findChildViewById(view, resourceId);
																		if (text7 != null)
																		{
																			resourceId = R.id.detailScreenText8;
																			TextView text8 = (TextView) ViewBindings.findChildViewById(view, resourceId);
																			if (text8 != null)
																			{
																				resourceId = R.id.detailScreenText9;
																				TextView text9 = (TextView) ViewBindings.findChildViewById(view, resourceId);
																				if (text9 != null)
																				{
																					resourceId = R.id.detailScreenText10;
																					TextView text10 = (TextView) ViewBindings.findChildViewById(view, resourceId);
																					// Example trace: if text1 to text9 are found but
																					// detailScreenText10 is absent, this test fails and
																					// every enclosing block falls through. The throw
																					// then reports detailScreenText10, even though
																					// text11 onward were never checked.
																					if (text10 != null)
																					{
																						resourceId = R.id.detailScreenText11;
																						TextView text11 = (TextView) ViewBindings.findChildViewById(view, resourceId);
																						if (text11 != null)
																						{
																							resourceId = R.id.detailScreenText12;
																							TextView text12 = (TextView) ViewBindings.findChildViewById(view, resourceId);
																							if (text12 != null)
																							{
																								resourceId = R.id.detailScreenText13;
																								TextView text13 = (TextView) ViewBindings.findChildViewById(view, resourceId);
																								if (text13 != null)
																								{
																									resourceId = R.id.detailScreenText14;
																									TextView text14 = (TextView) ViewBindings.findChildViewById(view, resourceId);
																									if (text14 != null)
																									{
																										resourceId = R.id.detailScreenText15;
																										TextView text15 = (TextView) ViewBindings.findChildViewById(view, resourceId);
																										if (text15 != null)
																										{
																											resourceId = R.id.detailScreenText16;
																											TextView text16 = (TextView) ViewBindings.findChildViewById(view, resourceId);
																											if (text16 != null)
																											{
																												resourceId = R.id.detailScreenText17;
																												TextView text17 = (TextView) ViewBindings.findChildViewById(view, resourceId);
																												if (text17 != null)
																												{
																													resourceId = R.id.detailScreenText18;
																													TextView text18 = (TextView) ViewBindings.findChildViewById(view, resourceId);
																													if (text18 != null)
																													{
																														resourceId = R.id.detailScreenText19;
																														TextView text19 = (TextView) ViewBindings.findChildViewById(view, resourceId);
																														if (text19 != null)
																														{
																															resourceId = R.id.detailScreenText20;
																															TextView text20 = (TextView) ViewBindings.findChildViewById(view, resourceId);
																															if (text20 != null)
																															{
																																resourceId = R.id.detailScreenDivider1;
																																// Dividers are read as plain View, so no cast is
																																// involved and only absence can fail these lookups.
																																View divider1 = ViewBindings.findChildViewById(view, resourceId);
																																if (divider1 != null)
																																{
																																	resourceId = R.id.detailScreenDivider2;
																																	View divider2 = ViewBindings.findChildViewById(view, resourceId);
																																	if (divider2 != null)
																																	{
																																		resourceId = R.id.detailScreenDivider3;
																																		View divider3 = ViewBindings.findChildViewById(view, resourceId);
																																		if (divider3 != null)
																																		{
																																			resourceId = R.id.detailScreenDivider4;
																																			View divider4 = ViewBindings.findChildViewById(view, resourceId);
																																			// The only return, reached just when all 34 lookups
																																			// are non-null. view is cast to NestedScrollView
																																			// here, which throws ClassCastException if bind was
																																			// handed a different root type.
																																			if (divider4 != null)
																																				return new DetailScreenBinding6((NestedScrollView) view, button, firstLayout, secondLayout, group, icon1, icon2, icon3, icon4, icon5, icon6, text1, text2, text3, text4, text5, text6, text7, text8, text9, text10, text11, text12, text13, text14, text15, text16, text17, text18, text19, text20, divider1, divider2, divider3, divider4);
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

		// getResourceName turns the numeric ID into its package:type/entry name so the message
		// identifies the view.
		String resourceName = view.getResources().getResourceName(resourceId);

		// Throwing here means a caller never holds a binding with a null field.
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	public static DetailScreenBinding6 inflate(LayoutInflater inflater)
	{
		// With a null parent, the root's layout attributes are not turned into LayoutParams, and
		// nothing is attached.
		return inflate(inflater, null, false);
	}

	public static DetailScreenBinding6 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
	{
		// attachToRoot is false, so inflate returns the scroll view itself instead of parent, and
		// bind needs that view as its root; parent only provides layout parameters.
		View view = inflater.inflate(R.layout.detail_screen, parent, false);

		// Attaching happens before bind, so a missing child still throws after the view has been
		// added to parent. A true flag with a null parent fails at addView.
		if (attachToParent)
			parent.addView(view);

		return bind(view);
	}

	@Override
	public NestedScrollView getRoot()
	{
		// Returns the same root instance that bind received.
		return rootView;
	}
}
