/*
 * Handles a submitted SNILS string from AddSnilsFragment. It clears the error on the SNILS input
 * layout, then launches a SnilsSubmitJob for the value in the presenter's coroutine scope.
 */
package unnamed;

import com.google.android.material.textfield.TextInputLayout;

import java.text.NumberFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.syredex.android.taxes.add.v1.snils.AddSnilsV1Presenter;
import ru.syredex.android.taxes.add.snils.AddSnilsFragment;

public final class SnilsInputHandler implements Function1 {
    public final AddSnilsFragment owner;

    public SnilsInputHandler(AddSnilsFragment addSnilsFragment) {
        this.owner = addSnilsFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String str = (String) obj;
        ValueReference<Object>[] valueReferenceArr = AddSnilsFragment.propertyDelegates;
        str.getClass();
        AddSnilsFragment addSnilsFragment = this.owner;
        RootHolder rootHolder = addSnilsFragment.binding;
        // The getClass() calls on str, binding and presenter act only as null checks that throw
        // before any work is done.
        rootHolder.getClass();
        TextInputLayout snilsLayout = ((AddSnilsBinding) rootHolder).snilsLayout;
        NumberFormat numberFormat = FormatUtils.numberFormat;
        // Clearing comes before the launch, so an error the job reports later is not wiped by this
        // call.
        snilsLayout.setError("");
        AddSnilsV1Presenter presenter = addSnilsFragment.getPresenter();
        presenter.getClass();
        CoroutineBuilders.launch(PresenterScope.getScope(presenter), null, null, new SnilsSubmitJob(presenter, str, null), 3);
        return Unit.INSTANCE;
    }
}
