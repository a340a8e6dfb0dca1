/*
 * Kotlin function reference to the FineItemViewHolder constructor that takes a ViewGroup, shared
 * through INSTANCE and building a new holder per call.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewGroupFactory6 extends FunctionReferenceImpl implements Function1 {
		public static final ViewGroupFactory6 INSTANCE = new ViewGroupFactory6( 1, FineItemViewHolder.class, "<init>", "<init>(Landroid/view/ViewGroup;)V", 0 );

		@Override
		public final Object invoke( Object obj ) {
			ViewGroup p0 = ( ViewGroup ) obj;
			// getClass() makes a null parent fail before the holder is built.
			p0.getClass();
			return new FineItemViewHolder( p0 );
		}

		public ViewGroupFactory6( int arity, Class owner, String name, String signature, int flags ) {
			super( arity, owner, name, signature, flags );
		}
	}
