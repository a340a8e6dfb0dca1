/*
 * Singleton three-argument function that closes the NetworkResponse passed as its second argument
 * and returns Unit. The first and third arguments are ignored.
 */
package unnamed;

import kotlin.Unit;
import coil3.network.NetworkResponse;

public final class ResourceCloser implements TriFunction {
    public static final ResourceCloser INSTANCE = new ResourceCloser();

    @Override
    public final Object invoke3(Object obj, Object obj2, Object obj3) {
        NetworkResponse response = (NetworkResponse) obj2;
        try {
            IoUtils.close(response);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            // Checked failures while closing are ignored.
        }
        return Unit.INSTANCE;
    }
}
