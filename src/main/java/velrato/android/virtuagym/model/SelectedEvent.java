package velrato.android.virtuagym.model;

/**
 * Posted on the bus when an item is selected, carrying its id. A separate class from
 * {@link IdHolder}, which reports a deselection, so subscribers tell the two apart.
 */
public class SelectedEvent {

    private final long id;

    public SelectedEvent(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
