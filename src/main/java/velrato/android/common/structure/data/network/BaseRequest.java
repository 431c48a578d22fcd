package velrato.android.common.structure.data.network;

import velrato.android.common.structure.data.logging.AppLogger;

import okhttp3.Request;

public abstract class BaseRequest extends Request.Builder {

    @Override
    public Request build() {
        validate();
        initialize();
        url(buildUrl());
        return super.build();
    }

    protected String buildUrl() {
        // Prefix "/v1" plus suffix "/users" gives "/v1/users". No separator is added between them.
        final String url = getUrlPrefix() + getUrlSuffix();
        AppLogger.logDebug(url);

        return url;
    }

    /**
     * Should be overriden to initialize request data, like headers and body. Called every time the request is built.
     */
    protected abstract void initialize();

    /**
     * Check if required data is correctly provided. Throw an error (for example NullPointerException or
     * IllegalArgumentException) if there's a problem.
     */
    protected abstract void validate();

    /**
     * First part of the URL we want to perform the request on.
     */
    protected abstract String getUrlPrefix();

    /**
     * Variable part of the URL, appended to the prefix.
     */
    protected abstract String getUrlSuffix();
}
