/*
 * A map Fragment whose lifecycle callbacks all forward to a DelegateCreator, which builds a
 * MapDelegate around a remote object from x.a once it has both an activity and a listener. The
 * activity arrives from onAttach or onInflate and the listener through a(); whichever comes second
 * starts creation. MapDelegate forwards each call to that remote object and rethrows its checked
 * RemoteException as RuntimeRemoteException. Map options parsed from XML during onInflate travel
 * in a Bundle under the "MapOptions" key, which MapDelegate reads back in o and l.
 */
package com.draravan.android.gms.maps;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.StrictMode;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.draravan.android.gms.common.GooglePlayServicesNotAvailableException;
import com.draravan.android.gms.maps.j.w;
import com.draravan.android.gms.maps.j.x;
import com.draravan.android.gms.maps.model.RuntimeRemoteException;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no map state itself; every lifecycle step is handed to the single DelegateCreator below.
 */
@TargetApi(11)
public class MapFragment extends Fragment
{
	/**
	 * Created with the fragment, so lifecycle calls never see a null delegate.
	 */
	private final DelegateCreator delegate = new DelegateCreator(this);

	@Override
	public void onActivityCreated(Bundle bundle)
	{
		if (bundle != null) {
			// Points the saved state at this library's class loader so its own Parcelable types,
			// such as GoogleMapOptions, can be unmarshalled by the base class.
			bundle.setClassLoader(MapFragment.class.getClassLoader());
		}
		super.onActivityCreated(bundle);
	}

	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
		// Called after super, and may be the second call after onInflate already supplied the
		// activity.
		this.delegate.attachActivity(activity);
	}

	@Override
	public void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		this.delegate.d(bundle);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
		// The view from e is dereferenced at once, so e must not return null here.
		View view = this.delegate.e(inflater, container, bundle);
		// A clickable view consumes touch events, so taps on the map do not fall through to views
		// beneath the fragment.
		view.setClickable(true);
		return view;
	}

	@Override
	public void onDestroy() {
		// Teardown steps forward before super, while start-up steps forward after super.
		this.delegate.f();
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		this.delegate.g();
		super.onDestroyView();
	}

	@Override
	@SuppressLint({"NewApi"})
	public void onInflate(Activity activity, AttributeSet attributeSet, Bundle bundle)
	{
		// The current thread policy is saved and then replaced with one that permits all, so disk
		// or network access during inflation is not flagged by StrictMode.
		StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy).permitAll().build());
		try
		{
			super.onInflate(activity, attributeSet, bundle);
			this.delegate.attachActivity(activity);
			// Options come from the layout's XML attributes; the "MapOptions" key is the one
			// MapDelegate.o and l read back.
			GoogleMapOptions options = GoogleMapOptions.r(activity, attributeSet);
			Bundle args = new Bundle();
			args.putParcelable("MapOptions", options);
			this.delegate.h(activity, args, bundle);
		}
		finally
		{
			// Restores the saved policy even when inflation throws.
			StrictMode.setThreadPolicy(threadPolicy);
		}
	}

	@Override
	public void onLowMemory() {
		this.delegate.i();
		super.onLowMemory();
	}

	@Override
	public void onPause() {
		// Forwarded before super, the reverse of onResume.
		this.delegate.j();
		super.onPause();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		this.delegate.k();
	}

	@Override
	public void onSaveInstanceState(Bundle bundle)
	{
		if (bundle != null) {
			// Set before super writes state, for the same reason as in onActivityCreated.
			bundle.setClassLoader(MapFragment.class.getClassLoader());
		}
		super.onSaveInstanceState(bundle);
		this.delegate.l(bundle);
	}

	@Override
	public void onStart() {
		super.onStart();
		this.delegate.m();
	}

	@Override
	public void onStop() {
		this.delegate.n();
		super.onStop();
	}
	
	@Override
	public void setArguments(Bundle args){
		super.setArguments(args);
	}

	/**
	 * Gathers the activity and listener, in either order, and builds the MapDelegate once both are
	 * present.
	 */
	static final class DelegateCreator extends com.draravan.android.gms.dynamic.a_2<MapFragment.MapDelegate>
	{
		private final Fragment fragment;
		private Activity activity;
		private com.draravan.android.gms.dynamic.e_2<MapFragment.MapDelegate> listener;
		/**
		 * Queued callbacks that are handed on to the new MapDelegate after it is delivered.
		 */
		private final List<e_2> pendingListeners = new ArrayList<>();

		DelegateCreator(Fragment fragment)
		{
			this.fragment = fragment;
		}

		private final void attachActivity(Activity activity) {
			this.activity = activity;
			initializeMap();
		}

		// Creates the remote map delegate once both the activity and the listener are known.
		private final void initializeMap()
		{
			// Both the activity and the listener must be set; whichever of attachActivity or a()
			// comes last is the call that gets past these checks.
			if (this.activity == null)
				return;
			if (this.listener == null)
				return;
			if (b() != null) {
				return;
			}
			try {
				d.a(this.activity);
				com.draravan.android.gms.maps.j.c delegate = x.a(this.activity).t1(com.draravan.android.gms.dynamic.d.v(this.activity));
				// With no remote object, the listener is not called and any queued callbacks stay
				// queued.
				if (delegate == null) {
					return;
				}
				this.listener.a(new MapFragment.MapDelegate(this.fragment, delegate));

				for (e_2 callback : this.pendingListeners) {
					b().getMapAsync(callback);
				}

				// Cleared after the replay so each queued callback reaches getMapAsync only once.
				pendingListeners.clear();
			}
			catch (RemoteException re) {
				// Wrapped as an unchecked exception, so callers of lifecycle methods need no
				// checked handling.
				throw new com.draravan.android.gms.maps.model.RuntimeRemoteException(re);
			}
			catch (GooglePlayServicesNotAvailableException ex)
			{
			}
		}

		@Override
		protected final void a(com.draravan.android.gms.dynamic.e_2<MapDelegate> listener) {
			// Stored first so that initializeMap's listener check passes when an activity is
			// already attached.
			this.listener = listener;
			initializeMap();
		}
	}

	/**
	 * Every method passes its call to the remote object and rethrows RemoteException as
	 * RuntimeRemoteException.
	 */
	static final class MapDelegate implements com.draravan.android.gms.dynamic.c
	{
		private final Fragment fragment;
		private final com.draravan.android.gms.maps.j.c mapDelegate;

		public MapDelegate(Fragment fragment, com.draravan.android.gms.maps.j.c delegate)
		{
			com.draravan.android.gms.common.internal.s.k(delegate);
			this.mapDelegate = ((com.draravan.android.gms.maps.j.c)delegate);
			com.draravan.android.gms.common.internal.s.k(fragment);
			this.fragment = ((Fragment)fragment);
		}

		public final void getMapAsync(final e_2 callback)
		{
			try
			{
				// The callback is wrapped in l_2 together with this adapter, not passed on
				// directly.
				this.mapDelegate.c(new l_2(this, callback));
				return;
			} catch (RemoteException e) {
				throw new RuntimeRemoteException(e);
			}
		}

		@Override
		public final void g()
		{
			try
			{
				this.mapDelegate.g();
				return;
			} catch (RemoteException e) {
				throw new RuntimeRemoteException(e);
			}
		}

		@Override
		public final void h()
		{
			try
			{
				this.mapDelegate.h();
				return;
			} catch (RemoteException e) {
				throw new RuntimeRemoteException(e);
			}
		}

		@Override
		public final void i() {
			try
			{
				this.mapDelegate.i();
				return;
			} catch (RemoteException e) {
				throw new RuntimeRemoteException(e);
			}
		}

		@Override
		public final void j() {
			try
			{
				this.mapDelegate.j();
				return;
			} catch (RemoteException e) {
				throw new RuntimeRemoteException(e);
			}
		}

		@Override
		public final void k(Bundle bundle) {
			try
			{
				// The caller's bundle never goes to the remote object; a fresh Bundle does, with
				// w.b called before and after the call with its arguments swapped.
				Bundle localBundle = new Bundle();
				w.b(bundle, localBundle);
				this.mapDelegate.k(localBundle);
				w.b(localBundle, bundle);
				return;
			} catch (RemoteException e) {
				throw new RuntimeRemoteException(e);
			}
		}

		@Override
		public final void l(Bundle bundle) {
			try {
				Bundle localBundle = new Bundle();
				w.b(bundle, localBundle);
				Bundle fragmentArgs = this.fragment.getArguments();
				// Only when the fragment's arguments exist and contain "MapOptions" is that entry
				// passed to w.c with the local bundle before the remote call.
				if ((fragmentArgs != null) && (fragmentArgs.containsKey("MapOptions")))
				{
					w.c(localBundle, "MapOptions", fragmentArgs.getParcelable("MapOptions"));
				}
				this.mapDelegate.l(localBundle);
				w.b(localBundle, bundle);
				return;
			} catch (RemoteException e) {
				throw new RuntimeRemoteException(e);
			}
		}

		@Override
		public final void n() {
			try
			{
				this.mapDelegate.n();
				return;
			} catch (RemoteException e) {
				throw new RuntimeRemoteException(e);
			}
		}

		@Override
		public final void o(Activity activity, Bundle bundle, Bundle bundle2) {
			// Reads the options that onInflate stored; the cast sits outside the try, so a wrong
			// type is not wrapped as RuntimeRemoteException, and a missing key yields null
			// options.
			GoogleMapOptions googleMapOptions = (GoogleMapOptions)bundle.getParcelable("MapOptions");
			try
			{
				Bundle localBundle = new Bundle();
				w.b(bundle2, localBundle);
				this.mapDelegate.V0(com.draravan.android.gms.dynamic.d.v(activity), googleMapOptions, localBundle);
				w.b(localBundle, bundle2);
				return;
			} catch (RemoteException e) {
				throw new RuntimeRemoteException(e);
			}
		}

		@Override
		public final void onDestroy() {
			try
			{
				this.mapDelegate.onDestroy();
				return;
			} catch (RemoteException e) {
				throw new RuntimeRemoteException(e);
			}
		}

		@Override
		public final void onLowMemory() {
			try
			{
				this.mapDelegate.onLowMemory();
				return;
			} catch (RemoteException e) {
				throw new RuntimeRemoteException(e);
			}
		}

		@Override
		public final View p(LayoutInflater inflater, ViewGroup container, Bundle bundle)
		{
			com.draravan.android.gms.dynamic.b localb;
			try
			{
				Bundle localBundle = new Bundle();
				w.b(bundle, localBundle);
				// Inflater and container are passed through d.v, and the result is turned back
				// into a View through d.s after the catch.
				localb = this.mapDelegate.t(com.draravan.android.gms.dynamic.d.v(inflater), com.draravan.android.gms.dynamic.d.v(container), localBundle);
				w.b(localBundle, bundle);
			}
			catch (RemoteException localRemoteException)
			{
				throw new RuntimeRemoteException(localRemoteException);
			}
			return (View)com.draravan.android.gms.dynamic.d.s(localb);
		}
	}
}
