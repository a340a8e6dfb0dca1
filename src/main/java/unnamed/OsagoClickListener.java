/*
 * On click, submits a MethodArgs for ProductType.OSAGO, with a null second argument, to the object
 * in the owner fragment's presenter holder.
 */
package unnamed;

import android.view.View;

public final class OsagoClickListener implements View.OnClickListener {
    public final OsagoFragment owner;

    public OsagoClickListener(OsagoFragment osagoFragment) {
        this.owner = osagoFragment;
    }

    @Override
    public final void onClick(View v) {
        OsagoFragment.Companion companion = OsagoFragment.Companion;
        this.owner.getPresenter().holder.get().submit(new MethodArgs(ProductType.OSAGO, null));
    }
}
