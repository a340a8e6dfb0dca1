/*
 * Value object for one navigation gesture sample: touch position, progress, swipe edge and frame
 * time, with field-based equals, hashCode and toString.
 */
package unnamed;

public final class NavigationEvent {
    public final long frameTimeMillis;
    public final float progress;
    public final int swipeEdge;
    public final float touchX;
    public final float touchY;

    /**
     * Default sample: zero touch position, zero progress, swipeEdge 2 and frame time 0.
     */
    public NavigationEvent() {
        this(0.0f, 0.0f, 0.0f, 2, 0L);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || NavigationEvent.class != obj.getClass()) {
            return false;
        }
        NavigationEvent navigationEvent = (NavigationEvent) obj;
        // Floats are compared with ==, so 0.0f equals -0.0f and a NaN field makes two separate
        // instances unequal; this == obj still makes an instance equal to itself.
        return this.touchX == navigationEvent.touchX && this.touchY == navigationEvent.touchY && this.progress == navigationEvent.progress && this.swipeEdge == navigationEvent.swipeEdge && this.frameTimeMillis == navigationEvent.frameTimeMillis;
    }

    @Override
    public final int hashCode() {
        // touchX is hashed first, touchY and progress are folded in through HashUtil.hashCombine
        // with factor 31, swipeEdge is added, and the sum is multiplied by 31 before the frame
        // time hash is added.
        return (Integer.hashCode(this.swipeEdge) + HashUtil.hashCombine(this.progress, HashUtil.hashCombine(this.touchY, Float.hashCode(this.touchX) * 31, 31), 31)) * 31 + Long.hashCode(this.frameTimeMillis);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("NavigationEvent(touchX=");
        sb.append(this.touchX);
        sb.append(", touchY=");
        sb.append(this.touchY);
        sb.append(", progress=");
        sb.append(this.progress);
        sb.append(", swipeEdge=");
        sb.append(this.swipeEdge);
        sb.append(", frameTimeMillis=");
        sb.append(this.frameTimeMillis);
        sb.append(')');
        return sb.toString();
    }

    /**
     * The arguments come in a different order from the fields and toString: progress comes first.
     */
    public NavigationEvent(float progress, float touchX, float touchY, int swipeEdge, long frameTimeMillis) {
        this.touchX = touchX;
        this.touchY = touchY;
        this.progress = progress;
        this.swipeEdge = swipeEdge;
        this.frameTimeMillis = frameTimeMillis;
    }
}
