/*
 * Resumption state for a suspending UseCaseSurfaceManager.c call. It keeps the manager, and on
 * resume it records the result in a, sets the top bit of c and calls UseCaseSurfaceManager.c again
 * with itself as the continuation.
 */
package unnamed;

@vm2(c = "androidx.camera.camera2.impl.UseCaseSurfaceManager", f = "UseCaseSurfaceManager.kt", l = {254}, m = "getSurfaces", v = 1)
public final class rgc extends sa2 {

	public Object a;

	public int c;

	public final UseCaseSurfaceManager b;

	public rgc(UseCaseSurfaceManager manager, sa2 completion) {
		super(completion);

		this.b = manager;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.a = result;
		// Only the top bit is set; the lower bits of c keep their value.
		this.c = this.c | 0x80000000;

		return UseCaseSurfaceManager.c(this.b, null, 0L, this);
	}

}
