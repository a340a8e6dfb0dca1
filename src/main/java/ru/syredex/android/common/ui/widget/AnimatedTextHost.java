package ru.syredex.android.common.ui.widget;

import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A plate-number (grz) field the add-grz screens drive alike: the old one-line GrzEditText and the
 * two-part NewGrzEditText. The hint shows the rest of the first matching mask; its colour flash is
 * animated by updateHintColor.
 */
public interface AnimatedTextHost {
    List<String> getNumberMasks();

    void setNumberMasks(List<String> masks);

    void requestFocusDeferred();

    void updateHintColor();

    boolean isHintAnimated();

    String getFullNumber();

    void setCharListener(Function1<? super Set<Character>, Unit> listener);

    void setGrz(String text);

    void setHint(String hint);
}
