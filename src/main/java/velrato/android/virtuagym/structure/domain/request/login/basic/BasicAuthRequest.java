/*
 * Builds a basic-auth login request for the current user. It keeps the username and password it is
 * given and reports AUTH_TYPE_BASIC_AUTH. Through its parent, it adds AppConfig.buildId to the URL
 * as branded_app_club_id.
 */
package velrato.android.virtuagym.structure.domain.request.login.basic;

import velrato.android.common.structure.data.StringWrapper;
import velrato.android.common.structure.data.auth.AuthType;
import velrato.android.virtuagym.AppConfig;
import velrato.android.virtuagym.structure.domain.request.user.club.UserClubIdRequest;

public class BasicAuthRequest extends UserClubIdRequest {
    private final String username;
    private final String password;

    public BasicAuthRequest(StringWrapper appId, String username, String password) {
        // The club id is always the build id, never a value from the caller.
        super(appId, AppConfig.buildId);
        this.username = username;
        this.password = password;
    }

    @Override
    protected String getUsername() {
        return username;
    }

    @Override
    protected String getPassword() {
        return password;
    }

    @Override
    protected AuthType getAuthType() {
        return AuthType.AUTH_TYPE_BASIC_AUTH;
    }
}
