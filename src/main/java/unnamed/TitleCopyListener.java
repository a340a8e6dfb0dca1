package unnamed;

import android.view.MenuItem;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Popup-menu click handler that copies the clicked item's title into the host fragment's
 * TextInputLayout without the hint animation, using an empty string when the title is null.
 */
public final class TitleCopyListener implements PopupMenuHolder.OnMenuItemClickListener {

    public final OsagoFragment host;

    public TitleCopyListener(OsagoFragment host) {
        this.host = host;
    }

    @Override
    public final void onMenuItemClick(MenuItem item) {
        OsagoFragment.Companion companion =
                OsagoFragment.Companion;
        RootHolder binding = host.binding;
        // Calling getClass forces a NullPointerException here when binding is null, before the
        // cast below.
        binding.getClass();
        // Throws ClassCastException if the binding is not an OsagoFormData.
        final TextInputLayout input = ((OsagoFormData) binding).textInputLayout;
        final CharSequence title = item.getTitle();
        AppUtils.setTextWithoutHintAnimation(input, title == null ? "" : title);
    }
}
