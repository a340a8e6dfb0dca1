/*
 * Two-argument function that ignores its state holder and returns the weight of the given
 * TextWeight.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class WeightSelector implements Function2
{
    @Override
    public final Object invoke(Object obj, Object obj2)
    {
        StateHolder stateHolder = (StateHolder) obj;
        return ((TextWeight) obj2).weight;
    }
}
