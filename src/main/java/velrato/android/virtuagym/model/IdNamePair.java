package velrato.android.virtuagym.model;

/**
 * This holds a pair of an id and a name (String)
 */
public class IdNamePair {

    /**
     * id and name are fixed at construction and have no setters; name is not checked for null.
     */
    private long id;
    private String name;

    public IdNamePair(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
