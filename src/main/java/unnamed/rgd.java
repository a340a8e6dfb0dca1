/*
 * Lets a thread wait for the first of three callbacks. b(), c(exception) and onSuccess(result)
 * each count down a latch of count one, so any of them releases waiters and later calls change
 * nothing.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

public final class rgd<T> implements vi7, gi7, xh7 {

	public final CountDownLatch a;

	public rgd() {
		this.a = new CountDownLatch(1);
	}

	@Override
	public final void b() {
		a.countDown();
	}

	@Override
	public final void c(Exception exception) {
		a.countDown();
	}

	@Override
	public final void onSuccess(Object result) {
		a.countDown();
	}

}
