/*
 * Interface for an action run by execute; its nested factory creates executors from a content
 * source and a router.
 */
package unnamed;

public interface ContentExecutor {

	void execute();

	interface ContentFactory {
		DefaultContentExecutor.Factory INSTANCE = new DefaultContentExecutor.Factory();

		ContentExecutor create(ContentSource context, RouterHolder router);
	}
}
