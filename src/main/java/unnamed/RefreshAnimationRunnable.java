/*
 * Finishes a SmartRefreshLayout load in up to two passes, with retryCount choosing the pass. The
 * first pass settles footer drag states and, when the layout is Loading with K0 and L0 set, moves
 * to LoadFinish and reposts itself after delayMillis. The second pass takes a delay from K0.f, may
 * feed synthetic touch events to close a gesture in progress, then posts a runnable that moves the
 * spinner back. An end listener on that step clears V0, calls x(true) when finishing and returns
 * LoadFinish to None.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.view.MotionEvent;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

public final class RefreshAnimationRunnable implements Runnable {
    public final int delayMillis;
    public final boolean finishing;
    public final SmartRefreshLayout refreshLayout;
    /**
     * 0 selects the first pass; it is raised to 1 only just before the self-repost, so the second
     * run takes the later branch.
     */
    public int retryCount;

    public RefreshAnimationRunnable(SmartRefreshLayout smartRefreshLayout, int delayMillis, boolean z) {
        this.refreshLayout = smartRefreshLayout;
        this.delayMillis = delayMillis;
        this.finishing = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i2 = this.retryCount;
        SmartRefreshLayout smartRefreshLayout = this.refreshLayout;
        Handler handler = smartRefreshLayout.N0;
        boolean z = this.finishing;
        long dy = 0;
        if (i2 == 0) {
            RefreshState state = smartRefreshLayout.P0;
            RefreshState none = RefreshState.None;
            // A None state with Q0 still Loading only has Q0 reset to None; no animation work
            // follows.
            if (state == none && smartRefreshLayout.Q0 == RefreshState.Loading) {
                smartRefreshLayout.Q0 = none;
            } else {
                ValueAnimator valueAnimator = smartRefreshLayout.c1;
                // A running animator while the footer is dragged or released is stopped by setting
                // its duration to 0, cancelling it and clearing c1.
                if (valueAnimator != null && (state.isDragging || state == RefreshState.LoadReleased) && state.isFooter) {
                    valueAnimator.setDuration(0);
                    smartRefreshLayout.c1.cancel();
                    smartRefreshLayout.c1 = null;
                    if (smartRefreshLayout.O0.a(0) == null) {
                        smartRefreshLayout.u(none);
                    } else {
                        smartRefreshLayout.u(RefreshState.PullUpCanceled);
                    }
                } else if (state == RefreshState.Loading && smartRefreshLayout.K0 != null && smartRefreshLayout.L0 != null) {
                    // Show the finish state first, then run the second pass after the delay
                    this.retryCount = i2 + 1;
                    handler.postDelayed(this, this.delayMillis);
                    smartRefreshLayout.u(RefreshState.LoadFinish);
                    return;
                }
            }
            // This point is reached only when no second pass was scheduled; a finishing run then
            // calls x(true).
            if (z) {
                smartRefreshLayout.x(true);
                return;
            }
            return;
        }
        // f2 is an int, so this exits only when K0.f returns exactly Integer.MAX_VALUE, leaving
        // the spinner untouched.
        int f2 = smartRefreshLayout.K0.f(smartRefreshLayout, true);
        if (f2 >= Integer.MAX_VALUE) {
            return;
        }
        // i4 is 1 only when finishing, H is set, the spinner b is negative and L0.a() returns
        // true.
        int i4 = (!z || !smartRefreshLayout.H || smartRefreshLayout.b >= 0 || !smartRefreshLayout.L0.a()) ? 0 : 1;
        int i5 = smartRefreshLayout.b;
        // With i4 set, b = -300 and A0 = 100, max(-300, -100) = -100 so i6 = -200; with i4 clear,
        // i6 equals b.
        final int i6 = i5 - (i4 != 0 ? Math.max(i5, -smartRefreshLayout.A0) : 0);
        // When n or u0 is set, MotionEvents sharing one timestamp are fed to the layout:
        // ACTION_DOWN (0) then ACTION_MOVE (2) for n, and ACTION_UP (1) for u0.
        if (smartRefreshLayout.n || smartRefreshLayout.u0) {
            long currentTimeMillis = System.currentTimeMillis();
            if (smartRefreshLayout.n) {
                float f3 = smartRefreshLayout.k;
                smartRefreshLayout.i = f3;
                smartRefreshLayout.d = smartRefreshLayout.b - i6;
                smartRefreshLayout.n = false;
                SmartRefreshLayout.d(smartRefreshLayout, MotionEvent.obtain(currentTimeMillis, currentTimeMillis, 0, smartRefreshLayout.j, f3 + (smartRefreshLayout.G ? i6 : 0) + (smartRefreshLayout.a_4 * 2), 0));
                SmartRefreshLayout.e(smartRefreshLayout, MotionEvent.obtain(currentTimeMillis, currentTimeMillis, 2, smartRefreshLayout.j, smartRefreshLayout.k + (smartRefreshLayout.G ? i6 : 0), 0));
            }
            if (smartRefreshLayout.u0) {
                smartRefreshLayout.t0 = 0;
                SmartRefreshLayout.f(smartRefreshLayout, MotionEvent.obtain(currentTimeMillis, currentTimeMillis, 1, smartRefreshLayout.j, smartRefreshLayout.k, 0));
                smartRefreshLayout.u0 = false;
                smartRefreshLayout.d = 0;
            }
        }
        // Only a negative spinner waits f2 milliseconds before the step below; otherwise it is
        // posted with no delay.
        if (smartRefreshLayout.b < 0) {
            dy = f2;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                SmartRefreshLayout layout = RefreshAnimationRunnable.this.refreshLayout;
                ScrollUpdateListener updateListener;
                // With j0 set and i6 negative, L0.e(b) may supply a listener, which gets one
                // update with ofInt(0, 0); a non-null listener with b not positive sends the
                // choice below to the reset branch.
                if (layout.j0 && i6 < 0) {
                    updateListener = layout.L0.e(layout.b);
                    if (updateListener != null) {
                        updateListener.onAnimationUpdate(ValueAnimator.ofInt(0, 0));
                    }
                } else {
                    updateListener = null;
                }
                AnimatorListenerAdapter endListener = new AnimatorListenerAdapter() {
                    @Override
                    public final void onAnimationEnd(Animator animator) {
                        // Zero-duration animators are skipped, while a null animator means the
                        // call came directly from below, so the cleanup runs.
                        if (animator == null || animator.getDuration() != 0L) {
                            SmartRefreshLayout owner = RefreshAnimationRunnable.this.refreshLayout;
                            owner.V0 = false;
                            if (RefreshAnimationRunnable.this.finishing) {
                                owner.x(true);
                            }
                            if (owner.P0 == RefreshState.LoadFinish) {
                                owner.u(RefreshState.None);
                            }
                        }
                    }
                };
                SmartRefreshLayout.h kernel = layout.O0;
                int spinner = layout.b;
                Animator animator;
                // Positive b animates to 0; negative b with no listener animates to 0, or toward
                // -A0 when finishing with H set; b = 0 or a present listener cancels c1 and resets
                // without animation.
                if (spinner > 0) {
                    animator = kernel.a(0);
                } else if (updateListener == null && spinner != 0) {
                    if (!RefreshAnimationRunnable.this.finishing || !layout.H) {
                        animator = kernel.a(0);
                    } else {
                        int i3 = -layout.A0;
                        // With A0 = 100, b = -300 animates to -100, while b = -50 is already
                        // inside that range and only passes None to u.
                        if (spinner < i3) {
                            animator = kernel.a(i3);
                        } else {
                            layout.u(RefreshState.None);
                            animator = null;
                        }
                    }
                } else {
                    ValueAnimator valueAnimator = layout.c1;
                    if (valueAnimator != null) {
                        valueAnimator.setDuration(0L);
                        layout.c1.cancel();
                        layout.c1 = null;
                    }
                    layout.O0.b(0, false);
                    layout.O0.c(RefreshState.None);
                    animator = null;
                }
                // With an animator the cleanup waits for its end; without one it runs at once with
                // a null animator.
                if (animator != null) {
                    animator.addListener(endListener);
                    return;
                }
                endListener.onAnimationEnd(null);
            }
        }, dy);
    }
}
