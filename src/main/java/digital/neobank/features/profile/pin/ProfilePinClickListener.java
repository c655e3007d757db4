/*
 * Click listener that forwards the clicked view and its owning ProfilePinAdapter to one of two
 * static handlers on ProfilePinAdapter.ProfilePinViewHolder.
 */
package digital.neobank.features.profile.pin;

import android.view.View;

public final class ProfilePinClickListener implements View.OnClickListener {
  public final int caseId;
  public final ProfilePinAdapter adapter;

  public ProfilePinClickListener(ProfilePinAdapter profilePinAdapter, int caseId) {
    this.caseId = caseId;
    this.adapter = profilePinAdapter;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    int caseId = this.caseId;
    ProfilePinAdapter profilePinAdapter = this.adapter;
    // Case 0 selects the item handler. Any other number, not just 1, selects the second-click
    // handler.
    switch (caseId) {
      case 0:
        ProfilePinAdapter.ProfilePinViewHolder.onItemClick(profilePinAdapter, view);
        return;
      default:
        ProfilePinAdapter.ProfilePinViewHolder.onSecondClick(profilePinAdapter, view);
        return;
    }
  }
}
