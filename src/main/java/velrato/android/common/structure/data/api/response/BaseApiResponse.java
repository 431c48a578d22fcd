package velrato.android.common.structure.data.api.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * The envelope of an API list answer. Subclasses hold the "result" list under their own field
 * and return it from one of the list getters; getResult reaches whichever they override.
 */
@JsonObject
public class BaseApiResponse<E> {

    /**
     * Server time of the answer, in seconds.
     */
    @JsonField
    public long timestamp;

    public List<E> getResult() {
        return getResults();
    }

    public List<E> getResults() {
        return getItems();
    }

    public List<E> getItems() {
        return getDefinitions();
    }

    public List<E> getDefinitions() {
        return null;
    }
}
