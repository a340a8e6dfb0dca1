/*
 * Callback interface that receives a single ml0 value through accept.
 */
package unnamed;

public interface ResultCallback10 {
    void accept(ml0 state);
}
