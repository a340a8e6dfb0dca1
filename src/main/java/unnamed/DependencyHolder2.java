/*
 * Holds a BackendApi; getClass() throws on a null argument before it is stored.
 */
package unnamed;

public final class DependencyHolder2 {
    public final BackendApi source;


    public DependencyHolder2(BackendApi backendApi) {
        backendApi.getClass();
        this.source = backendApi;
    }
}
