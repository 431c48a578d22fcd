/*
 * First-in, first-out list of tasks with a separate pause flag. The flag is only reported by
 * isActive; it never blocks add, peek or removal.
 */
package velrato.android.common.structure.data;

import java.util.ArrayList;
import java.util.List;

public abstract class TaskQueue<TaskType> {

    private List<TaskType> tasks = new ArrayList<>();
    private boolean paused;

    public void add(TaskType task) {
        tasks.add(task);
    }

    /**
     * Returns first item in queue, without removing it.
     */
    public TaskType peek() {
        // Returns null on an empty queue, so a null task can't be told apart from emptiness.
        return !tasks.isEmpty() ? tasks.get(0) : null;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public boolean isActive() {
        return !paused;
    }

    /**
     * Removes first item from queue.
     */
    public void removeHead() {
        // On an empty queue ArrayList.remove(0) throws IndexOutOfBoundsException, so check isEmpty
        // or peek first.
        tasks.remove(0);
    }

    public boolean isEmpty() {
        return tasks.isEmpty();
    }

    public void clear() {
        tasks.clear();
    }

    public int size() {
        return tasks.size();
    }
}
