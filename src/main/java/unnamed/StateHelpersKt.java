/*
 * Static helpers that create a StateContainer with argument 0 and throw IllegalStateException with
 * a given message.
 */
package unnamed;

public final class StateHelpersKt
{
    public static final StateContainer createDefault()
    {
        return new StateContainer(0);
    }

    public static final void fail(String str)
    {
        throw new IllegalStateException(str);
    }
}
