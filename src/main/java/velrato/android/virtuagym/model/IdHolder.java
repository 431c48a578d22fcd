package velrato.android.virtuagym.model;

/**
 * This holds an id (long)
 */
public class IdHolder {

    /**
     * id is set once in the constructor and cannot change afterwards.
     */
    private long id;

    public IdHolder(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
