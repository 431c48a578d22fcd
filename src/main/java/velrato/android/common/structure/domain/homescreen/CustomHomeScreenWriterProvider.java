/*
 * A singleton factory that returns a new CustomHomeScreenWriter on each get. The writer has no
 * injected fields, so no members injector is needed.
 */
package velrato.android.common.structure.domain.homescreen;

import dagger.internal.Factory;

public enum CustomHomeScreenWriterProvider implements Factory<CustomHomeScreenWriter> {
    INSTANCE;

    @Override
    public CustomHomeScreenWriter get() {
        return provideWriter();
    }

    public CustomHomeScreenWriter provideWriter() {
        return new CustomHomeScreenWriter();
    }

    public static Factory<CustomHomeScreenWriter> getInstance(){
        return INSTANCE;
    }
}
