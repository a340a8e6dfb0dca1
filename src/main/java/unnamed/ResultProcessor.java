/*
 * Single-method contract that turns a DataSource3 into a result object.
 */
package unnamed;

public interface ResultProcessor {

    Object process(DataSource3 source);
}
