/*
 * Opens the phone dialer for the number passed as the single argument, building a tel: URI from it
 * and starting a dial intent from the owning fragment.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DialNumberAction implements Function1 {
    public final FineDetailsFragment owner;

    public DialNumberAction(FineDetailsFragment fineDetailsFragment) {
        this.owner = fineDetailsFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String str = (String) obj;
        PropertyReference<Object>[] properties = FineDetailsFragment.properties;
        // getClass() fails fast with a NullPointerException if the number is null.
        str.getClass();
        Uri fromParts = Uri.fromParts("tel", str, null);
        this.owner.startActivity(new Intent("android.intent.action.DIAL", fromParts));
        return Unit.INSTANCE;
    }
}
