/*
 * Moxy view contract for a dialog listing extra services. The caller sets up adapters, listeners,
 * filter tags and services, updates tag states and the action button, and can open a bottom
 * dialog, send a result or close it.
 */
package ru.syredex.android.prepay.revolution.extraservices.dialog.all;

import java.util.List;
import java.util.Map;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.syredex.android.common.activity.ContainerActivity;

import unnamed.TaxDocumentView;
import unnamed.DialogResult;

/**
 * The class-level AddToEndSingle applies to every method here except showBottomDialog, which
 * overrides it.
 */
@AddToEndSingle
public interface AllExtraServicesDialogView extends TaxDocumentView {
    void initAdapters();

    void sendResult(DialogResult actionResult);

    @OneExecution
    void showBottomDialog(ContainerActivity.ContainerArgs containerArgs);

    void closeDialog();

    void setupListeners();

    void setupTags(List<AllExtraServicesDialogPresenter.FilterTag> tags);

    void setupServices(List<? extends Object> services);

    void updateTags(Map<String, Boolean> tags);

    void updateActionButton(String buttonText, int count, int type);
}
