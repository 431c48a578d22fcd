package velrato.android.common.structure.domain.api.upload;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ImageUploaderFactory implements Factory<ImageUploader> {

    private final MembersInjector<ImageUploader> uploaderInjector;

    public ImageUploaderFactory(MembersInjector<ImageUploader> loaderProvider) {
        assert loaderProvider != null;
        this.uploaderInjector = loaderProvider;
    }

    @Override
    public ImageUploader get() {
        // Each call creates a new uploader and injects its members before handing it out.
        ImageUploader loader = new ImageUploader();
        uploaderInjector.injectMembers(loader);
        return loader;
    }

    public static Factory<ImageUploader> create(MembersInjector<ImageUploader> uploader) {
        return new ImageUploaderFactory(uploader);
    }
}
