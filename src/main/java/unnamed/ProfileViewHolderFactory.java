/*
 * Function that builds a TitleViewHolder for the ViewGroup it receives, after null-checking the
 * parent with getClass.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import ru.syredex.android.profile.top.ProfileFragment;

public final class ProfileViewHolderFactory implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        ViewGroup viewGroup = (ViewGroup) obj;
        ValueReference<Object>[] valueReferenceArr = ProfileFragment.delegates;
        viewGroup.getClass();
        return new TitleViewHolder(viewGroup);
    }

}
