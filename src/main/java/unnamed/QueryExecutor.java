/*
 * Runs a function against the given SQL string, taking a continuation as its last argument.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public interface QueryExecutor {

    Object execute(String str, Function1 function1, ContinuationImpl continuationImpl);

}
