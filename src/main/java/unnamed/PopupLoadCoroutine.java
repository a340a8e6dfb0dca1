/*
 * Kotlin coroutine body that converts a DocPopupEntity into a popup using the presenter's Moshi
 * instance. create builds a fresh instance with the same captured entity and presenter. invoke
 * calls create and then runs invokeSuspend with Unit, so each run starts from a new object.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.syredex.android.taxes.list.TaxesListPresenter;
import com.squareup.moshi.Moshi;

@vm2(c = "ru.syredex.android.taxes.list.TaxesListPresenter$loadPopup$2$1$popup$1", f = "TaxesListPresenter.kt", l = {}, m = "invokeSuspend", v = 2)
public final class PopupLoadCoroutine extends nbb implements Function2 {
    public final DocPopupEntity $popupFactory;
    public final TaxesListPresenter presenter;

    public PopupLoadCoroutine(qa2 continuation, DocPopupEntity popup, TaxesListPresenter taxesListPresenter) {
        super(2, continuation);
        this.$popupFactory = popup;
        this.presenter = taxesListPresenter;
    }

    @Override
    public final qa2<Unit> create(Object obj, qa2<?> continuation) {
        return (qa2<Unit>) (qa2) new PopupLoadCoroutine(continuation, this.$popupFactory, this.presenter);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to zc2 only to pick the create overload; the body never reads
        // it.
        return ((PopupLoadCoroutine) (Object) create((zc2) obj, (qa2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        cd2 coroutineSingletons = cd2.COROUTINE_SUSPENDED;
        mp9.b(obj);
        Moshi mapper = this.presenter.mapper;
        // There is no suspension point, so the conversion result is returned directly, in a single
        // step.
        return this.$popupFactory.toPopup(mapper);
    }
}
