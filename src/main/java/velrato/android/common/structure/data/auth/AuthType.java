/*
 * Maps each auth type to a string key, used as its toString value, and back; fromValue returns
 * AUTH_TYPE_NONE for null or unmatched strings such as "authtype.foo".
 */
package velrato.android.common.structure.data.auth;

public enum AuthType {
    AUTH_TYPE_BASIC_AUTH("authtype.basicauth"),
    AUTH_TYPE_FACEBOOK("authtype.facebook"),
    AUTH_TYPE_NONE("authtype.none");

    private String value;

    AuthType(String authType) {
        this.value = authType;
    }

    @Override
    public String toString() {
        return value;
    }

    public static AuthType fromValue(String string) {
        for (AuthType authType : values()) {
            if (authType.toString().equals(string)) {
                return authType;
            }
        }

        return AUTH_TYPE_NONE;
    }
}
