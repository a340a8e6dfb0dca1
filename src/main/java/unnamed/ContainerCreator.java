/*
 * Turns a Context into the result of ContainerActivity's IntentFactory.newIntent, aimed at
 * CalendarFragment2 and carrying the stored component provider and bundle wrapped in
 * ContainerArgs.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import ru.syredex.android.common.activity.ContainerActivity;

public final class ContainerCreator implements Callback {
    public final Bundle args;
    public final ComponentProvider componentProvider;

    @Override
    public final Object provide(Object obj) {
        // The argument must be a Context; anything else fails the cast with ClassCastException.
        Context context = (Context) obj;
        int flags = ContainerActivity.flags;
        return ((ContainerActivity.IntentFactory) null).newIntent(context, new ContainerArgs(this.componentProvider, this.args), CalendarFragment2.class);
    }

    public ContainerCreator(ComponentProvider componentProvider, Bundle args) {
        this.componentProvider = componentProvider;
        this.args = args;
    }
}
