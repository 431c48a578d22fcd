package velrato.android.common.structure.data.api.request;

import android.content.Context;

import com.facebook.AccessToken;

import velrato.android.common.BaseApplication;
import velrato.android.common.structure.data.auth.AuthType;
import velrato.android.common.structure.data.network.BaseRequest;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.virtuagym.pro.informa.R;

import okhttp3.Credentials;
import okhttp3.Request;

/**
 * A request to the web API. Subclasses give the path relative to the API, such as
 * "activity?sync_from=0", by overriding one of the path methods; it is made absolute with the
 * app's API URL resource. The stored credentials are used unless a subclass gives its own.
 */
public abstract class ApiRequest extends BaseRequest {

    @Override
    protected void validate() {
    }

    @Override
    protected void initialize() {
        if (getAuthType() == AuthType.AUTH_TYPE_BASIC_AUTH) {
            header("Authorization", Credentials.basic(getUsername(), getPassword()));
        }
    }

    protected AuthType getAuthType() {
        return AuthType.fromValue(BaseApplication.prefs.getAuthType());
    }

    protected String getUsername() {
        return BaseApplication.prefs.getEmail();
    }

    protected String getPassword() {
        return BaseApplication.prefs.getPassword();
    }

    @Override
    protected String getUrlPrefix() {
        return "";
    }

    @Override
    protected String getUrlSuffix() {
        return getEndpoint();
    }

    protected String getEndpoint() {
        return getUrl();
    }

    protected String getUrl() {
        return getPath();
    }

    protected String getPath() {
        return getUrlPath();
    }

    protected String getUrlPath() {
        return "";
    }

    /**
     * Makes the relative API path absolute: host, API key and path go into the vitalence_api_url
     * format (API version 0), then the Facebook token when that is the auth type, then the
     * path's own query.
     */
    @Override
    public Request.Builder url(String path) {
        Context context = AppComponentProvider.getComponent().context();
        int queryStart = path.indexOf('?');
        String action = queryStart < 0 ? path : path.substring(0, queryStart);
        String url = context.getString(R.string.vitalence_api_url, BaseApplication.app.getHostname(),
                context.getString(R.string.vitalence_api_key), action, "0");

        if (getAuthType() == AuthType.AUTH_TYPE_FACEBOOK) {
            AccessToken token = AccessToken.getCurrentAccessToken();
            if (token != null) {
                url = appendQuery(url, "auth_type=facebook&fb_access_token=" + token.getToken()
                        + "&expires=" + token.getExpires().getTime());
            }
        }
        if (queryStart >= 0) {
            url = appendQuery(url, path.substring(queryStart + 1));
        }
        return super.url(url);
    }

    private static String appendQuery(String url, String query) {
        return url + (url.contains("?") ? "&" : "?") + query;
    }
}
