/*
 * Shared singleton mapper whose map returns null for every task without inspecting it.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public final class TaskResultConverter implements TaskResultMapper {
    public static final TaskResultConverter INSTANCE = new TaskResultConverter();

    @Override // unnamed.TaskResultMapper
    public final Object map(Task task) {
        TaskHandler handler = TaskDefaults.handler;
        return null;
    }
}
