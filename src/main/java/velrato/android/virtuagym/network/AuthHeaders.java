package velrato.android.virtuagym.network;

import android.util.Base64;

import velrato.android.virtuagym.Virtuagym;

import okhttp3.y;

public class AuthHeaders extends y.a_2 {
    public AuthHeaders() {
        b("Content-Type", "application/json");
        // Credentials are read once, when the headers are built. NO_WRAP keeps the value on one
        // line, and URL_SAFE writes - and _ where + and / would be.
        b("Authorization" ,  String.format("Basic %s",
                        Base64.encodeToString((Virtuagym.credentials.getUsername() + ":"
                                + Virtuagym.credentials.getPassword()).getBytes(), Base64.NO_WRAP | Base64.URL_SAFE)));
    }
}
