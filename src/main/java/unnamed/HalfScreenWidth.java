package unnamed;

import kotlin.jvm.functions.Function0;

public final class HalfScreenWidth implements Function0 {
    public final FullscreenStoryFragment fragment;

    public HalfScreenWidth(FullscreenStoryFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Half the display width in pixels, rounded down by integer division: 1081 gives 540.
     */
    @Override
    public final Object invoke() {
        DelegatedProperty<Object>[] delegatedProperties = FullscreenStoryFragment.delegatedProperties;
        return fragment.getResources().getDisplayMetrics().widthPixels / 2;
    }
}
