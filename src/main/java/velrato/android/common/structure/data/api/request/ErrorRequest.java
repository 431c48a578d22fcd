package velrato.android.common.structure.data.api.request;

/**
 * A DELETE request to the web API for one item; only the answer's status matters.
 */
public abstract class ErrorRequest extends ApiRequest {

    @Override
    protected void initialize() {
        super.initialize();
        delete();
    }
}
