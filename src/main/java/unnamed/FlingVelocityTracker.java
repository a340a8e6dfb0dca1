/*
 * Turns a stream of motion events on one axis into fling velocities and hands them to a Seeker.
 * Minimum and maximum fling thresholds are recomputed only when the source, device or axis differs
 * from the previous event. Each event is fed to a platform VelocityTracker, and before API 34
 * rotary-encoder samples also go into a 20-slot ring buffer held in a shared registry keyed by
 * that tracker. The velocity is then scaled by the seeker's position, checked against the minimum,
 * clamped to the maximum and passed to seekTo. pendingScroll remembers the last accepted value so
 * that a reversal resets the seeker.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import java.util.Map;

public final class FlingVelocityTracker {
    public final Context context;
    /**
     * Starting at -1 makes the first event compute limits unless its source, device and axis are
     * all -1.
     */
    public int lastAxis = -1;
    public int lastDeviceId = -1;
    public int lastSource = -1;
    public final Seeker scroller;
    public VelocityTracker velocityTracker;
    /**
     * Holds the last clamped velocity that seekTo accepted, or 0 when it refused; only its sign is
     * read, to detect a change of direction.
     */
    public float pendingScroll;
    // Minimum and maximum fling velocity for the last device, source and axis
    public final int[] flingLimits = {Integer.MAX_VALUE, 0};

    public FlingVelocityTracker(Context context, Seeker seeker) {
        this.context = context;
        this.scroller = seeker;
    }

    public final void onMotionEvent(MotionEvent motionEvent, int axis) {
        boolean limitsChanged;
        int source = motionEvent.getSource();
        int deviceId = motionEvent.getDeviceId();
        int[] flingLimits = this.flingLimits;
        // When the combination is unchanged the cached limits are reused, and limitsChanged stays
        // false so this event alone does not reset the seeker.
        if (this.lastSource == source && this.lastDeviceId == deviceId && this.lastAxis == axis) {
            limitsChanged = false;
        } else {
            Context context = this.context;
            ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
            int sdkInt = Build.VERSION.SDK_INT;
            int min;
            // From API 34 the platform answers per device, axis and source; earlier versions look
            // at the device's motion range and at resources instead.
            if (sdkInt >= 34) {
                min = FlingVelocities.getScaledMinimumFlingVelocity(viewConfiguration, motionEvent.getDeviceId(), axis, motionEvent.getSource());
            } else {
                InputDevice device = InputDevice.getDevice(deviceId);
                // A missing device, or one without this axis for this source, gets a minimum of
                // Integer.MAX_VALUE, which later disables tracking.
                if (device != null && device.getMotionRange(axis, source) != null) {
                    Resources resources = context.getResources();
                    int identifier;
                    // Rotary encoders have their own platform thresholds
                    if (source == 4194304 && axis == 26) {
                        identifier = resources.getIdentifier("config_viewMinRotaryEncoderFlingVelocity", "dimen", "android");
                    } else {
                        identifier = -1;
                    }
                    // An identifier of -1 means the rotary case did not apply, so the general
                    // scaled minimum is used. An identifier of 0 means getIdentifier found no such
                    // resource, which is treated like a missing device.
                    if (identifier == -1) {
                        min = viewConfiguration.getScaledMinimumFlingVelocity();
                    } else if (identifier != 0) {
                        min = resources.getDimensionPixelSize(identifier);
                        // A negative configured dimension also counts as unable to fling.
                        if (min < 0) {
                            min = Integer.MAX_VALUE;
                        }
                    } else {
                        min = Integer.MAX_VALUE;
                    }
                } else {
                    min = Integer.MAX_VALUE;
                }
            }
            flingLimits[0] = min;
            int max;
            if (sdkInt >= 34) {
                max = FlingVelocities.getScaledMaximumFlingVelocity(viewConfiguration, motionEvent.getDeviceId(), axis, motionEvent.getSource());
            } else {
                InputDevice device = InputDevice.getDevice(deviceId);
                if (device != null && device.getMotionRange(axis, source) != null) {
                    Resources resources = context.getResources();
                    int identifier;
                    if (source == 4194304 && axis == 26) {
                        identifier = resources.getIdentifier("config_viewMaxRotaryEncoderFlingVelocity", "dimen", "android");
                    } else {
                        identifier = -1;
                    }
                    if (identifier == -1) {
                        max = viewConfiguration.getScaledMaximumFlingVelocity();
                    } else if (identifier != 0) {
                        max = resources.getDimensionPixelSize(identifier);
                        if (max < 0) {
                            max = Integer.MIN_VALUE;
                        }
                    } else {
                        max = Integer.MIN_VALUE;
                    }
                } else {
                    max = Integer.MIN_VALUE;
                }
            }
            flingLimits[1] = max;
            this.lastSource = source;
            this.lastDeviceId = deviceId;
            this.lastAxis = axis;
            // Setting limitsChanged to true forces a seeker reset further down.
            limitsChanged = true;
        }
        VelocityTracker velocityTracker = this.velocityTracker;
        // A minimum of Integer.MAX_VALUE means this combination cannot fling. Any existing tracker
        // is recycled and dropped, and the seeker is never touched.
        if (flingLimits[0] == Integer.MAX_VALUE) {
            if (velocityTracker != null) {
                velocityTracker.recycle();
                this.velocityTracker = null;
                return;
            }
        } else {
            // The tracker is obtained lazily and reused across events until the limits disable it.
            if (velocityTracker == null) {
                this.velocityTracker = VelocityTracker.obtain();
            }
            VelocityTracker tracker = this.velocityTracker;
            Map<VelocityTracker, VelocityState> trackers = VelocityTrackerRegistry.trackers;
            tracker.addMovement(motionEvent);
            // Before API 34 rotary encoder samples are recorded manually
            if (Build.VERSION.SDK_INT < 34 && motionEvent.getSource() == 4194304) {
                // The first recorded sample for this tracker creates its state entry in the shared
                // map.
                if (!trackers.containsKey(tracker)) {
                    trackers.put(tracker, new VelocityState());
                }
                VelocityState recordState = trackers.get(tracker);
                long[] recordTimes = recordState.times;
                long eventTime = motionEvent.getEventTime();
                // A pause longer than 40 ms starts a new gesture
                if (recordState.count != 0 && eventTime - recordTimes[recordState.index] > 40L) {
                    recordState.count = 0;
                    recordState.velocity = 0.0f;
                }
                // The index advances before the write, so afterwards it names the newest slot. The
                // count stops at 20, so the 21st sample overwrites the oldest one.
                int newIndex = recordState.index = (recordState.index + 1) % 20;
                if (recordState.count != 20) {
                    recordState.count++;
                }
                // The stored value is the raw axis value of the event, and the velocity math below
                // divides it by the time gap.
                recordState.samples[newIndex] = motionEvent.getAxisValue(26);
                recordTimes[recordState.index] = eventTime;
            }
            // This computes units per second, with no upper cap.
            tracker.computeCurrentVelocity(1000, Float.MAX_VALUE);
            // In this method, state is added only for rotary samples before API 34, so other
            // events usually find none here.
            VelocityState velocityState = trackers.get(tracker);
            if (velocityState != null) {
                float[] samples = velocityState.samples;
                long[] times = velocityState.times;
                int count = velocityState.count;
                float velocity = 0.0f;
                if (count >= 2) {
                    int newest = velocityState.index;
                    // The oldest slot lies count-1 positions behind the newest, wrapping around:
                    // newest 2 with count 5 gives (2+20-4)%20 = 18.
                    int oldest = (newest + 20 - (count - 1)) % 20;
                    long newestTime = times[newest];
                    long oldestTime;
                    // Drop samples more than 100 ms older than the newest one
                    while (true) {
                        oldestTime = times[oldest];
                        if (newestTime - oldestTime <= 100L) {
                            break;
                        }
                        // The loop shrinks count in the shared state, so trimmed samples stay
                        // dropped for later events. It always stops by the newest sample, whose
                        // time difference is 0.
                        velocityState.count--;
                        oldest = (oldest + 1) % 20;
                    }
                    int remaining = velocityState.count;
                    // With two samples, velocity is the newer value over the gap: 30 over 10 ms
                    // gives 3 per ms, which becomes 3000 after scaling below. If trimming leaves
                    // one sample, velocity stays 0.
                    if (remaining == 2) {
                        int next = (oldest + 1) % 20;
                        long nextTime = times[next];
                        if (oldestTime != nextTime) {
                            velocity = samples[next] / (nextTime - oldestTime);
                        }
                    } else if (remaining > 2) {
                        // With three or more samples, each segment's speed adjusts a signed
                        // accumulator, and velocity is recovered as sign times sqrt(2·|energy|).
                        // The first moving segment's contribution is halved, and segments with
                        // equal timestamps are skipped.
                        float energy = 0.0f;
                        int moves = 0;
                        for (int step = 0; step < velocityState.count - 1; step++) {
                            int position = step + oldest;
                            long time = times[position % 20];
                            int next = (position + 1) % 20;
                            if (times[next] != time) {
                                moves++;
                                float previous = (energy < 0.0f ? -1.0f : 1.0f) * ((float) Math.sqrt(Math.abs(energy) * 2.0f));
                                float segment = samples[next] / (times[next] - time);
                                energy += Math.abs(segment) * (segment - previous);
                                if (moves == 1) {
                                    energy *= 0.5f;
                                }
                            }
                        }
                        velocity = (energy < 0.0f ? -1.0f : 1.0f) * ((float) Math.sqrt(Math.abs(energy) * 2.0f));
                    }
                }
                // Converts per millisecond to per second, then clamps to ±Float.MAX_VALUE.
                velocityState.velocity = velocity * 1000.0f;
                if (velocityState.velocity < (-Math.abs(Float.MAX_VALUE))) {
                    velocityState.velocity = -Math.abs(Float.MAX_VALUE);
                } else if (velocityState.velocity > Math.abs(Float.MAX_VALUE)) {
                    velocityState.velocity = Math.abs(Float.MAX_VALUE);
                }
            }
            float axisVelocity;
            // From API 34 any axis is asked of the platform. Earlier, axis 0 and axis 1 use the
            // tracker's x and y velocities, axis 26 uses the manual state, and any other axis
            // yields 0.
            if (Build.VERSION.SDK_INT >= 34) {
                axisVelocity = VelocityTrackerRegistry.AxisVelocityHelper.getAxisVelocity(tracker, axis);
            } else if (axis == 0) {
                axisVelocity = tracker.getXVelocity();
            } else if (axis == 1) {
                axisVelocity = tracker.getYVelocity();
            } else {
                VelocityState axisState = VelocityTrackerRegistry.trackers.get(tracker);
                axisVelocity = axisState != null && axis == 26 ? axisState.velocity : 0.0f;
            }
            Seeker seeker = this.scroller;
            // Multiplying by seeker.position() means its sign can flip the direction of the
            // velocity.
            float scaledVelocity = seeker.position() * axisVelocity;
            float signum = Math.signum(scaledVelocity);
            // The seeker resets when limits were just recomputed, or when a nonzero velocity's
            // sign differs from pendingScroll. After a refused seek pendingScroll is 0, so the
            // next nonzero velocity also resets.
            if (limitsChanged || (signum != Math.signum(this.pendingScroll) && signum != 0.0f)) {
                seeker.reset();
            }
            // Below the minimum the method returns after any reset and leaves pendingScroll
            // unchanged.
            if (Math.abs(scaledVelocity) < flingLimits[0]) {
                return;
            }
            int maxVelocity = flingLimits[1];
            // Clamps to [-max, max]: with max 8000, a velocity of -12000 becomes -8000.
            float clamped = Math.max(-maxVelocity, Math.min(scaledVelocity, maxVelocity));
            this.pendingScroll = seeker.seekTo(clamped) ? clamped : 0.0f;
        }
    }
}
