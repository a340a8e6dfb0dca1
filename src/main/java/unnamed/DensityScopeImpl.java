/*
 * Density scope that reads layout direction, density and font scale from the owning view owner on
 * every call, so it follows changes without caching.
 */
package unnamed;

public final class DensityScopeImpl extends DensityHolder.DensityScope {
    public final ViewOwner owner;

    public DensityScopeImpl(ViewOwner viewOwner) {
        this.owner = viewOwner;
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return this.owner.getOwnerLayoutDirection();
    }

    @Override
    public final float getDensity() {
        return this.owner.getDensity().getDensity();
    }

    /**
     * The value returned is the width from the root's layout-state measurement, read fresh each
     * time.
     */
    @Override
    public final int getRootId() {
        return this.owner.getRoot().layoutState.measurement.width;
    }

    @Override
    public final float getFontScale() {
        return this.owner.getDensity().getFontScale();
    }
}
