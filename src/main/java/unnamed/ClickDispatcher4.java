/*
 * Routes one click handler to three actions chosen by kind, casting target and payload to the
 * types that action expects. Kind 0 validates the policy form and launches the add coroutine. Kind
 * 1 passes the payment card to its fragment with the ADD_INN action. Any other kind sends a widget
 * event bundle to the view holder's listener. If kind and the supplied objects don't match, the
 * click fails with ClassCastException.
 */
package unnamed;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import androidx.core.os.BundleKt;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import ru.syredex.android.osago.policy.add.AddOsagoPolicyPresenter;

public final class ClickDispatcher4 implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public ClickDispatcher4(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                OsagoFragment fragment = (OsagoFragment) target;
                OsagoFormData data = (OsagoFormData) payload;
                AddOsagoPolicyPresenter presenter = fragment.getPresenter();
                String series = AppUtils.getTextOrEmpty(data.series);
                String number = AppUtils.getTextOrEmpty(data.number);
                String region = AppUtils.getTextOrEmpty(data.region);
                Resources resources = presenter.getResources();
                // Each field is checked on its own and shows its own error, so one click can
                // report all three problems at once.
                boolean seriesValid = true;
                if (StringsKt.H(series)) {
                    String string = resources.getString(2131951686);
                    presenter.getViewState().showSeriesError(string);
                    seriesValid = false;
                }
                boolean numberValid = true;
                // The format check runs only when StringsKt.H does not hold for the number, so at
                // most one number error is shown. For example, 12345 fails on length and
                // 12345abcde fails on digits.
                if (StringsKt.H(number)) {
                    String string2 = resources.getString(2131951684);
                    presenter.getViewState().showNumberError(string2);
                    numberValid = false;
                } else if (!TextUtils.isDigitsOnly(number) || number.length() != 10) {
                    // the number must consist of exactly ten digits
                    String string3 = resources.getString(2131951685);
                    presenter.getViewState().showNumberError(string3);
                    numberValid = false;
                }
                boolean regionValid = true;
                if (StringsKt.H(region)) {
                    String string4 = resources.getString(2131951683);
                    presenter.getViewState().showRegionError(string4);
                    regionValid = false;
                }
                // The coroutine is launched only when all three flags stay true, and it receives
                // the presenter, series and number.
                if (seriesValid & numberValid & regionValid) {
                    CoHooks2.launch(CoroutineScopes.forPresenter(presenter), null, null, new AddOsagoPolicyCoroutine(presenter, series, number, null), 3);
                }
                return;
            }
            case 1:
                ((PaymentCardsFragment) target).handleAction((PaymentCard) payload, ChoiceListAdapter.PaymentAction.ADD_INN);
                return;
            default: {
                OsagoPolicyViewHolder holder = (OsagoPolicyViewHolder) target;
                OsagoPolicyItemVO item = (OsagoPolicyItemVO) payload;
                Function2 listener = holder.listener;
                // With no listener attached the click is ignored. Otherwise the bundle carries a
                // fixed action URI under widget_action and an event name from a string resource
                // under widget_event.
                if (listener != null) {
                    Pair[] pairs = new Pair[2];
                    pairs[0] = new Pair<>("widget_action", "exampleapp://action/add_car_or_policy");
                    String event = holder.context.getString(2131952558);
                    pairs[1] = new Pair<>("widget_event", event);
                    listener.invoke(item, BundleKt.bundleOf(pairs));
                }
                return;
            }
        }
    }
}
