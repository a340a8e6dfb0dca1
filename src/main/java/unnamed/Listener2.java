/*
 * Callback contract with a readiness check, failure with a message, and success with any number of
 * config snapshots.
 */
package unnamed;

public interface Listener2 {
	
	boolean isReady();
	
	void onFailure(String failure);
	
	void onSuccess(ConfigSnapshot... items);
}
