package velrato.android.virtuagym.ui;

import android.content.Context;

public final class ExternalIntentsMembersInjector implements b.a_2<ExternalIntents> {

    private final c.a.a_2<Context> contextProvider;

    public ExternalIntentsMembersInjector(c.a.a_2<Context> contextProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public void a(ExternalIntents instance) {
        // A null instance fails here, before contextProvider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // This is the field that the instance openWebsite(String) reads; contextProvider.a() is
        // called once per injection.
        instance.context = contextProvider.a();
    }

    public static b.a_2<ExternalIntents> create(c.a.a_2<Context> contextProvider) {
        return new ExternalIntentsMembersInjector(contextProvider);
    }
}
