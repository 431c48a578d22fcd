package velrato.android.common.structure.domain.api.upload;

public final class ImageUploaderFactory implements b.a.a_2<ImageUploader> {

    private final b.a_2<ImageUploader> uploaderInjector;

    public ImageUploaderFactory(b.a_2<ImageUploader> loaderProvider) {
        assert loaderProvider != null;
        this.uploaderInjector = loaderProvider;
    }

    @Override
    public ImageUploader a() {
        // Each call creates a new uploader and injects its members before handing it out.
        ImageUploader loader = new ImageUploader();
        uploaderInjector.a(loader);
        return loader;
    }

    public static b.a.a_2<ImageUploader> create(b.a_2<ImageUploader> uploader) {
        return new ImageUploaderFactory(uploader);
    }
}
