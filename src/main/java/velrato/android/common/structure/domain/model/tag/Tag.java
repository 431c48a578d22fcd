/*
 * Holds a single tag name, set at construction and returned unchanged.
 */
package velrato.android.common.structure.domain.model.tag;

public class Tag {
    private String name;

    public Tag(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
