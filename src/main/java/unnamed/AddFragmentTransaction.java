/*
 * Function that takes a child FragmentManager, opens a new back-stack transaction on it and places
 * the stored fragment into a fixed container under the provider's label. It then commits through
 * the manager and returns Unit. If the record already reports that it is being added to the back
 * stack, it raises an illegal-state error instead of committing.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AddFragmentTransaction implements Function1 {
    public final Fragment fragment;
    public final BaseConfigurableFragment provider;

    public AddFragmentTransaction(Fragment fragment, BaseConfigurableFragment baseConfigurableFragment) {
        this.fragment = fragment;
        this.provider = baseConfigurableFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        FragmentManager childFragmentManager = (FragmentManager) obj;
        ValueReference<Object>[] valueReferenceArr = BaseConfigurableFragment.delegates;
        // Calling getClass throws a NullPointerException right here if no manager was passed.
        childFragmentManager.getClass();
        androidx.fragment.app.BackStackRecord backStackRecord = new androidx.fragment.app.BackStackRecord(childFragmentManager);
        backStackRecord.r = true;
        backStackRecord.f(2131362269, this.fragment, this.provider.getLabel());
        if (!backStackRecord.i) {
            backStackRecord.j = false;
            backStackRecord.t.B(backStackRecord, true);
            return Unit.INSTANCE;
        }
        InstallationsComponentFactory.throwIllegalState("This transaction is already being added to the back stack");
        return null;
    }
}
