/*
 * Declares how a result contract and its callback are registered, giving back a launcher that
 * takes input of type I.
 */
package unnamed;

public interface ActivityResultOwner {
    <I, O> ResultLauncher<I> registerForActivityResult(ResultContract<I, O> contract, ResultCallback<O> callback);
}
