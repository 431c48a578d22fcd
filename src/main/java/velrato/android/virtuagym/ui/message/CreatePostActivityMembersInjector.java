/*
 * Dagger members injector for CreatePostActivity. It keeps a ToolbarActivity injector plus one
 * provider each for the photo picker, image uploader, event logger and image loader. injectMembers
 * runs the ToolbarActivity injection first, then assigns each provider's value to the activity's
 * package-visible field. The activity calls this through its component at the start of onCreate,
 * before it uses any of these fields.
 */
package velrato.android.virtuagym.ui.message;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.api.upload.ImageUploader;
import velrato.android.common.structure.presentation.image.GlideImageLoader;
import velrato.android.virtuagym.structure.presentation.widget.photo.PhotoPicker;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;
import velrato.android.virtuagym.ui.ToolbarActivity;

public final class CreatePostActivityMembersInjector implements MembersInjector<CreatePostActivity> {
  private final MembersInjector<ToolbarActivity> supertypeInjector;
  private final Provider<PhotoPicker> imagePickerProvider;
  private final Provider<ImageUploader> imageUploaderProvider;
  private final Provider<EventLogger> eventTrackerProvider;
  private final Provider<GlideImageLoader> imageLoaderProvider;

  /**
   * Arguments are stored as given. The null asserts take effect only when the runtime enables
   * assertions.
   */
  public CreatePostActivityMembersInjector(MembersInjector<ToolbarActivity> supertypeInjector, Provider<PhotoPicker> imagePickerProvider, Provider<ImageUploader> imageUploaderProvider, Provider<EventLogger> eventTrackerProvider, Provider<GlideImageLoader> imageLoaderProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert imagePickerProvider != null;
    this.imagePickerProvider = imagePickerProvider;
    assert imageUploaderProvider != null;
    this.imageUploaderProvider = imageUploaderProvider;
    assert eventTrackerProvider != null;
    this.eventTrackerProvider = eventTrackerProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(CreatePostActivity instance) {  
    // A null activity fails before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited ToolbarActivity members are filled first, so any of them are set before the
    // activity's own fields.
    supertypeInjector.injectMembers(instance);
    // Each provider is asked once per injection. Whether that returns a shared or a new object
    // depends on the provider's binding.
    instance.imagePicker = imagePickerProvider.get();
    instance.imageUploader = imageUploaderProvider.get();
    instance.eventTracker = eventTrackerProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
  }

  /**
   * Static factory that just calls the constructor with the same arguments.
   */
  public static MembersInjector<CreatePostActivity> create(MembersInjector<ToolbarActivity> supertypeInjector, Provider<PhotoPicker> imagePickerProvider, Provider<ImageUploader> imageUploaderProvider, Provider<EventLogger> eventTrackerProvider, Provider<GlideImageLoader> imageLoaderProvider) {  
    return new CreatePostActivityMembersInjector(supertypeInjector, imagePickerProvider, imageUploaderProvider, eventTrackerProvider, imageLoaderProvider);
  }
}
