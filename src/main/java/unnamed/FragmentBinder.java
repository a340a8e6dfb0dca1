/*
 * BaseFragmentBinder built from a fragment and a voiceKey, with no behavior added.
 */
package unnamed;

public final class FragmentBinder extends BaseFragmentBinder {
    public FragmentBinder(androidx.fragment.app.f fragment, String voiceKey) {
        super(fragment, voiceKey);
    }
}
