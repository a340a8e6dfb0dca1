/*
 * A function that builds a ProfileTopHolder for the parent ViewGroup it is given, as the row view
 * for the profile top screen.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;

import ru.syredex.android.profile.top.ProfileTopFragment;

public final class ProfileTopViewFactory implements Function1
{
    @Override
    public final Object invoke(final Object o) {
        final ViewGroup viewGroup = (ViewGroup)o;
        final KPropertyRef<Object>[] properties = ProfileTopFragment.delegatedProperties;
        return new ProfileTopHolder(viewGroup);
    }
}
