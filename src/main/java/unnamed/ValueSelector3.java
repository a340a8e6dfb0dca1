/*
 * Two-argument function that returns the style of the given FontStyle and ignores the state
 * argument.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ValueSelector3 implements Function2 {

    @Override
    public final Object invoke(Object source, Object styleValue) {
        StateHolder sourceState = (StateHolder) source;
        FontStyle fontStyle = (FontStyle) styleValue;

        Object style = fontStyle.style;
        return style;
    }
}
