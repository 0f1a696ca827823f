/*
 * Gives each thread its own TaskLoop, created on that thread's first call.
 */
package loops;

/** Holds one TaskLoop per thread. */
public final class LoopHolder {
    private static final ThreadLocal<TaskLoop> loops = ThreadLocal.withInitial(TaskLoop::new);

    public static TaskLoop currentLoop() {
        return loops.get();
    }
}
