package unnamed;

/**
 * Interface that adds no members to ResultListener6 and only narrows the type.
 */
public interface ScreenProvider extends ResultListener6 {
}
