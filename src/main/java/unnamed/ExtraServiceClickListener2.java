/*
 * Handles the action button of an extra-service dialog in two stages through the fragment's
 * presenter. On the first click, while no ServiceInfo is stored, it records the service id, the
 * chosen option id and the service's selected flag, then refreshes the presenter. On a later click
 * it logs an analytics event and asks the view to show a confirmation built from the service's
 * texts.
 */
package unnamed;

import android.view.View;

import java.util.Iterator;

import ru.syredex.android.common.entities.extraservice.ExtraTextConfigs;
import ru.syredex.android.payment.usecase.ServiceInfo;
import ru.syredex.android.prepay.revolution.extraservices.dialog.info.ExtraServiceDialogPresenter;

public final class ExtraServiceClickListener2 implements View.OnClickListener {
  public final ExtraServiceDialogFragment $fragment;

  public ExtraServiceClickListener2(ExtraServiceDialogFragment extraServiceDialogFragment) {
    this.$fragment = extraServiceDialogFragment;
  }

  @Override
  public final void onClick(View view) {
    ValueReference[] delegatedProperties = ExtraServiceDialogFragment.$$delegatedProperties;
    ExtraServiceDialogPresenter presenter = this.$fragment.getPresenter();
    ResourceProvider resourceProvider = presenter.resourceProvider;
    // A non-null serviceInfo means the first click already happened, so this branch never changes
    // the stored choice.
    if (presenter.serviceInfo != null) {
      // Already chosen: ask the user to confirm
      presenter.analytics.logEvent(2131952267, presenter.getExtraService().id);
      ExtraServiceDialogView viewState = (ExtraServiceDialogView) presenter.getViewState();
      String id = presenter.getExtraService().id;
      String title = presenter.getExtraService().title;
      String description = presenter.getExtraService().description;
      ExtraTextConfigs textConfigs = presenter.getExtraService().textConfigs;
      String confirmText;
      // The confirm label falls back to a string resource when the service has no text configs or
      // its confirmText is null.
      if (textConfigs == null || (confirmText = textConfigs.confirmText) == null) {
        confirmText = resourceProvider.getString(2131953339);
      }
      ExtraTextConfigs cancelConfigs = presenter.getExtraService().textConfigs;
      String cancelText;
      // The cancel label follows the same fallback, so the configs may give one label and leave
      // the other to the resource.
      if (cancelConfigs == null || (cancelText = cancelConfigs.cancelText) == null) {
        cancelText = resourceProvider.getString(2131951831);
      }
      // The confirmation carries the dialog's source from its arguments. The early return keeps
      // serviceInfo from being rebuilt.
      viewState.showConfirmation(
          new ExtraServiceConfirmation(id, title, description, confirmText, cancelText),
          presenter.dialogArgs.source);
      return;
    }
    String serviceId = presenter.getExtraService().id;
    // Takes the first option marked selected. When several are marked, the later ones are ignored.
    Iterator<ExtraServiceOption> iterator = presenter.options.iterator();
    ExtraServiceOption selectedOption = null;
    while (iterator.hasNext()) {
      ExtraServiceOption option = iterator.next();
      if (option.isSelected) {
        selectedOption = option;
        break;
      }
    }
    String optionId;
    // With no selected option, or one whose id is null, the option id becomes the empty string
    // rather than null.
    if (selectedOption == null || (optionId = selectedOption.id) == null) {
      optionId = "";
    }
    boolean isSelected = presenter.getExtraService().isSelected;
    // Storing serviceInfo makes the next click take the confirmation branch; refresh then updates
    // the view for the new state.
    presenter.serviceInfo = new ServiceInfo(serviceId, optionId, isSelected);
    presenter.refresh();
  }
}
