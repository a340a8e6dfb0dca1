/*
 * Single-method callback that receives one OperationResult.
 */
package unnamed;

public interface ResultCallback8 {
    void accept(OperationResult result);
}
