/*
 * Two-argument callback for the OSAGO policy info screen that ignores both arguments. It asks the
 * fragment's presenter to show photos of the loaded policy, and does nothing while that policy is
 * still null.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.syredex.android.osago.policy.info.OsagoPolicyInfoPresenter;

public final class OsagoPolicyInfoHandler implements Function2 {
  public final OsagoPolicyInfoFragment owner;

  public OsagoPolicyInfoHandler(OsagoPolicyInfoFragment owner) {
    this.owner = owner;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    OsagoPolicyInfoFragment.Companion companion = OsagoPolicyInfoFragment.Companion;
    OsagoPolicyInfoPresenter presenter = owner.getPresenter();
    OsagoPolicyEntity osagoPolicyEntity = presenter.policy;
    if (osagoPolicyEntity != null)
      presenter.showPhotos(osagoPolicyEntity);
    return Unit.INSTANCE;
  }
}
