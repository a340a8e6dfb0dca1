/*
 * Contract for a controller that reports readiness and activity, accepts items, creates sessions,
 * takes a listener and receives text.
 */
package unnamed;

public interface Controller {
    boolean isActive();

    void reset();

    ControllerSession createSession(SessionConfig config);

    boolean isReady();

    boolean accept(ControllerItem item);

    ControllerItem getCurrentItem();

    void setListener(ControllerListener listener);

    void setText(CharSequence charSequence);
}
