/*
 * On click, asks the presenter's view state to show a web link whose string resource is filled
 * with today's date.
 */
package unnamed;

import android.view.View;

import ru.syredex.android.osago.policy.info.OsagoPhotoPresenter;

public final class OsagoPhotoClickListener implements View.OnClickListener {
    public final OsagoPhotoFragment fragment;

    public OsagoPhotoClickListener(OsagoPhotoFragment osagoPhotoFragment) {
        this.fragment = osagoPhotoFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        OsagoPhotoFragment.Companion companion = OsagoPhotoFragment.Companion;
        OsagoPhotoPresenter presenter = this.fragment.getPresenter();
        DocumentView viewState = presenter.getViewState();
        DateFormatter dateFormatter = DateFormatter.INSTANCE;
        Object[] objArr = new Object[1];
        long currentTimeMillis = System.currentTimeMillis();
        dateFormatter.getClass();
        // The date comes from the device clock at click time and is formatted with two-digit day
        // and month and a four-digit year, joined by hyphens.
        objArr[0] = DateFormatter.format(currentTimeMillis, "dd-MM-yyyy");
        String url = presenter.app.getString(R.string.osago_photo_link_to_web, objArr);
        url.getClass();
        // The filled string goes through AppUtils.buildUrl before it is shown.
        viewState.showUrl(AppUtils.buildUrl(url));
    }
}
