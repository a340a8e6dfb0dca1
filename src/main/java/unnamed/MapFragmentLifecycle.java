/*
 * Forwards each map fragment lifecycle callback to a MapFragmentDelegate. Any RemoteException the
 * delegate throws is sent to ErrorLogger.report and not rethrown, so the fragment lifecycle goes
 * on after a failed remote call. Each method that takes a Bundle hands the delegate a new Bundle
 * filled by BundleUtils.copy and then copies it back into the caller's Bundle, so the delegate's
 * writes reach the caller only through that second copy. onCreate also adds the map options from
 * the fragment arguments before calling the delegate.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.RemoteException;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.SupportMapFragment;

public final class MapFragmentLifecycle implements MapLifecycleDelegate {

    public final MapFragmentDelegate delegate;

    public final Fragment fragment;

    public MapFragmentLifecycle(SupportMapFragment fragment, MapFragmentDelegate delegate) {
        this.delegate = delegate;
        // A null fragment is rejected here, before the field is set.
        Preconditions7.checkNotNull(fragment);
        this.fragment = fragment;
    }

    @Override
    public final void onInflate(Activity activity, Bundle ubundle, Bundle obundle) {
        // Reads the options from the first Bundle; a missing key gives null options, while a null
        // Bundle throws before the try block.
        GoogleMapOptions options = (GoogleMapOptions) ubundle.getParcelable("MapOptions");

        try {
            Bundle tempobundle = new Bundle();
            BundleUtils.copy(obundle, tempobundle);
            MapFragmentDelegate delegate = this.delegate;
            rf7 awrapper = new rf7<>(activity);
            // The Activity is passed wrapped in rf7, not directly.
            delegate.onInflate(awrapper, options, tempobundle);
            // Copying back happens only when the delegate returned normally; after a
            // RemoteException the caller's Bundle is left unchanged.
            BundleUtils.copy(tempobundle, obundle);
        } catch (RemoteException e) {
            ErrorLogger.report(e);
        }

    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        try {
            Bundle tempbundle = new Bundle();
            BundleUtils.copy(bundle, tempbundle);
            MapFragmentDelegate delegate = this.delegate;

            rf7 inflaterwrapper = new rf7<>(layoutInflater);
            rf7 containerwrapper = new rf7<>(viewGroup);

            StrictMode.ThreadPolicy oldpolicy = StrictMode.getThreadPolicy();

            // Starts from the current policy and relaxes it with permitAll, so the delegate can
            // create the view without StrictMode complaints on this thread.
            StrictMode.ThreadPolicy newPolicy = new StrictMode.ThreadPolicy.Builder(oldpolicy).permitAll().build();

            StrictMode.setThreadPolicy(newPolicy);
            MapViewDelegate mapViewDelegate = null;

            try {
                mapViewDelegate = delegate.onCreateView(inflaterwrapper, containerwrapper, tempbundle);
            } finally {
                // Restored in finally, so the stricter policy comes back even when onCreateView
                // throws.
                StrictMode.setThreadPolicy(oldpolicy);
            }

            BundleUtils.copy(tempbundle, bundle);

            // The delegate result goes through rf7.q and is cast to View.
            return (View) rf7.q(mapViewDelegate);
        } catch (RemoteException e) {
            ErrorLogger.report(e);
        }

        // Reached only after a RemoteException, so the fragment gets a null view.
        return null;
    }

    @Override
    public final void onDestroyView() {
        try {
            MapFragmentDelegate delegate = this.delegate;
            delegate.onDestroyView();
        } catch (RemoteException e) {
            ErrorLogger.report(e);
        }
    }

    @Override
    public final void onPause() {
        try {
            MapFragmentDelegate delegate = this.delegate;
            delegate.onPause();
        } catch (RemoteException e) {
            ErrorLogger.report(e);
        }
    }

    @Override
    public final void onResume() {
        try {
            MapFragmentDelegate delegate = this.delegate;
            delegate.onResume();
        } catch (RemoteException e) {
            ErrorLogger.report(e);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle obundle) {
        try {
            Bundle tempobundle = new Bundle();
            BundleUtils.copy(obundle, tempobundle);
            MapFragmentDelegate delegate = this.delegate;
            // The delegate writes into the new Bundle; the copy below moves its state into the
            // caller's Bundle.
            delegate.onSaveInstanceState(tempobundle);
            BundleUtils.copy(tempobundle, obundle);
        } catch (RemoteException e) {
            ErrorLogger.report(e);
        }
    }

    @Override
    public final void onStart() {
        try {
            MapFragmentDelegate delegate = this.delegate;
            delegate.onStart();
        } catch (RemoteException e) {
            ErrorLogger.report(e);
        }
    }

    @Override
    public final void onCreate(Bundle obundle) {
        try {
            Bundle tempbundle = new Bundle();
            BundleUtils.copy(obundle, tempbundle);

            Fragment frag = this.fragment;

            Bundle args = frag.getArguments();

            // Options are forwarded only when the fragment has arguments that contain the key;
            // otherwise the delegate sees only the copied saved state.
            if (args != null && args.containsKey("MapOptions")) {
                Parcelable parcelable = args.getParcelable("MapOptions");
                BundleUtils.putParcelable(tempbundle, "MapOptions", parcelable);
            }

            MapFragmentDelegate delegate = this.delegate;
            delegate.onCreate(tempbundle);
            BundleUtils.copy(tempbundle, obundle);
        } catch (RemoteException e) {
            ErrorLogger.report(e);
        }
    }

    @Override
    public final void onDestroy() {
        try {
            MapFragmentDelegate delegate = this.delegate;
            delegate.onDestroy();
        } catch (RemoteException remoteException) {
            ErrorLogger.report(remoteException);
        }
    }

    @Override
    public final void onLowMemory() {
        try {
            MapFragmentDelegate delegate = this.delegate;
            delegate.onLowMemory();
        } catch (RemoteException e) {
            ErrorLogger.report(e);
        }
    }

    @Override
    public final void onStop() {
        try {
            MapFragmentDelegate delegate = this.delegate;
            delegate.onStop();
        } catch (RemoteException e) {
            ErrorLogger.report(e);
        }
    }
}
