/*
 * Dagger factory that creates an ImageUploader and runs the members injector on it, so each get
 * returns a new instance whose inherited executor fields are set.
 */
package velrato.android.common.structure.domain.api.upload;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ImageUploaderFactory implements Factory<ImageUploader> {

    private final MembersInjector<ImageUploader> uploaderInjector;

    public ImageUploaderFactory(MembersInjector<ImageUploader> uploaderInjector) {
        assert uploaderInjector != null;
        this.uploaderInjector = uploaderInjector;
    }

    @Override
    public ImageUploader get() {
        ImageUploader uploader = new ImageUploader();
        // Injection must happen before the uploader is used, because upload depends on the
        // executor state that the injector sets.
        uploaderInjector.injectMembers(uploader);
        return uploader;
    }

    public static Factory<ImageUploader> create(MembersInjector<ImageUploader> uploaderInjector) {
        return new ImageUploaderFactory(uploaderInjector);
    }
}
