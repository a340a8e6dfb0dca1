/*
 * Callback for an organization picker result. It stores the chosen organization on the profile
 * presenter, then passes a FullscreenOrganizationVO built from it to the view's showItems.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.syredex.android.common.entities.Organization;
import ru.syredex.android.profile.organization.ProfileOrganizationPresenter;

public final class OrganizationSelectedHandler implements Function1 {
    public final ProfileOrganizationPresenter presenter;

    public OrganizationSelectedHandler(ProfileOrganizationPresenter profileOrganizationPresenter) {
        this.presenter = profileOrganizationPresenter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Organization organization = ((OrganizationPicker.Result) obj).organization;
        ProfileOrganizationPresenter profileOrganizationPresenter = this.presenter;
        // The selection is stored before the view update, so the presenter already holds it when
        // the view reacts.
        profileOrganizationPresenter.selectedOrganization = organization;
        profileOrganizationPresenter.getViewState().showItems(xu1.h(new Object[]{new FullscreenOrganizationVO(organization)}));
        return Unit.INSTANCE;
    }
}
