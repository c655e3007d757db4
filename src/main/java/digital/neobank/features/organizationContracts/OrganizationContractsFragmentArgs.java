/*
 * Reads the organization contracts screen's one optional argument, the organization title, from a
 * navigation Bundle into an immutable holder.
 */
package digital.neobank.features.organizationContracts;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

/** The organization contracts screen's arguments (written from OrganizationContractsFragment): the organization's title, if any. */
public class OrganizationContractsFragmentArgs implements NavArgs {
    @Nullable
    private final String organizationTitle;

    private OrganizationContractsFragmentArgs(@Nullable String organizationTitle) {
        this.organizationTitle = organizationTitle;
    }

    @NonNull
    public static OrganizationContractsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        bundle.setClassLoader(OrganizationContractsFragmentArgs.class.getClassLoader());
        // A bundle without the "organizationTitle" key gives a null title rather than an error,
        // which is why the field and the getter are nullable.
        return new OrganizationContractsFragmentArgs(bundle.getString("organizationTitle"));
    }

    @Nullable
    public String getOrganizationTitle() {
        return organizationTitle;
    }
}
