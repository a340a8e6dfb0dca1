package unnamed;

/**
 * Callback receiving two ViewPosition values.
 */
public interface ChangeListener {
    void onChanged(ViewPosition viewPosition, ViewPosition viewPosition2);
}
