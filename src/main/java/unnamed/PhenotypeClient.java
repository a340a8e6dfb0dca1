/*
 * Configures a ScopedServiceClient for one bound binder service. It names the interface descriptor
 * and start action, turns the returned binder into a PhenotypeServiceProxy, and declares a minimum
 * service APK version and a feature list.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class PhenotypeClient extends ScopedServiceClient {

	@Override
	public final String getServiceDescriptor() {
		return "com.google.android.gms.phenotype.internal.IPhenotypeService";
	}

	@Override
	public final String getStartServiceAction() {
		return "com.google.android.gms.phenotype.service.START";
	}

	@Override
	public final IInterface createServiceInterface(final IBinder iBinder) {
		// A null binder yields no interface.
		if (iBinder == null) {
			return null;
		} else {
			// The descriptor must equal the one from getServiceDescriptor; an in-process binder
			// yields its local PhenotypeServiceProxy, otherwise a new proxy wraps the remote
			// binder.
			IInterface interfaceQueryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.phenotype.internal.IPhenotypeService");
			return interfaceQueryLocalInterface instanceof PhenotypeServiceProxy ? (PhenotypeServiceProxy) interfaceQueryLocalInterface : new PhenotypeServiceProxy(iBinder, "com.google.android.gms.phenotype.internal.IPhenotypeService");
		}
	}

	public PhenotypeClient(Context context, Looper looper, int i, ClientSettings clientSettings, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener) {
		super(context, looper, i, clientSettings, connectionCallbacks, connectionFailedListener);
	}

	@Override
	public final int getMinApkVersion() {
		return 9410000;
	}

	@Override
	public final AppVersion[] getFeatures() {
		return FeatureList.PHENOTYPE_FEATURES;
	}
}
