package velrato.android.virtuagym.model;

/**
 * This holds a name (String)
 */
public class NameHolder {

    /**
     * name is set once in the constructor and is not checked for null.
     */
    private String name;

    public NameHolder(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
