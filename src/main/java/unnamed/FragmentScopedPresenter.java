/*
 * Passes a fragment and a tag unchanged to BaseFragmentPresenter and adds no behaviour of its own.
 */
package unnamed;

public final class FragmentScopedPresenter extends BaseFragmentPresenter {
   public FragmentScopedPresenter(androidx.fragment.app.f fragment, String tag) {
      super(fragment, tag);
   }
}
