// Stand-in for the Facebook SDK (com.facebook.FacebookCallback), a sign-in service: how a Facebook call ends.
package com.facebook;

public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
