package unnamed;

/**
 * Abstract spec pairing a label with a minimum and maximum value.
 */
public abstract class LevelSpec {
    public static final int DEFAULT = 0;

    // Instances are created only for the side effects of their construction.
    static {
        new LevelSpecImpl(1);
        new LevelSpecImpl(4);
        new LevelSpecImpl(2);
    }

    public abstract String getLabel();

    public abstract int getMaxValue();

    public abstract int getMinValue();
}
