/*
 * Holds a single String given at construction and exposes it read-only.
 */
package velrato.android.common.structure.data;

public class StringWrapper {
    private String value;

    public StringWrapper(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
