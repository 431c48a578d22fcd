package velrato.android.common.structure.data.api.request;

/**
 * A GET request to the web API; the answer's body is what the caller wants.
 */
public abstract class BodyRequest extends ApiRequest {

    @Override
    protected void initialize() {
        super.initialize();
        get();
    }
}
