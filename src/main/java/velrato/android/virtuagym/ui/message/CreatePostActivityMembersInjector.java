package velrato.android.virtuagym.ui.message;

import velrato.android.common.structure.domain.api.upload.ImageUploader;
import velrato.android.common.structure.presentation.image.GlideImageLoader;
import velrato.android.virtuagym.structure.presentation.widget.photo.PhotoPicker;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;
import velrato.android.virtuagym.ui.ToolbarActivity;

/**
 * Fills the four injected fields of CreatePostActivity after the ToolbarActivity ones. onCreate
 * uses presenter and eventTracker directly, and imagePicker and imageUploader are used on later
 * user actions.
 */
public final class CreatePostActivityMembersInjector implements b.a_2<CreatePostActivity> {
  private final b.a_2<ToolbarActivity> supertypeInjector;
  private final c.a.a_2<PhotoPicker> imagePickerProvider;
  private final c.a.a_2<ImageUploader> imageUploaderProvider;
  private final c.a.a_2<EventLogger> eventTrackerProvider;
  private final c.a.a_2<GlideImageLoader> presenterProvider;

  /**
   * Nulls are checked only by assert. With assertions off, a null provider is stored and fails
   * during a(...).
   */
  public CreatePostActivityMembersInjector(b.a_2<ToolbarActivity> supertypeInjector, c.a.a_2<PhotoPicker> imagePickerProvider, c.a.a_2<ImageUploader> imageUploaderProvider, c.a.a_2<EventLogger> eventTrackerProvider, c.a.a_2<GlideImageLoader> presenterProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert imagePickerProvider != null;
    this.imagePickerProvider = imagePickerProvider;
    assert imageUploaderProvider != null;
    this.imageUploaderProvider = imageUploaderProvider;
    assert eventTrackerProvider != null;
    this.eventTrackerProvider = eventTrackerProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void a(CreatePostActivity instance) {  
    // A null instance fails here, before the inherited step.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited fields are set before the four below, so overriding them is not possible from
    // the supertype step.
    supertypeInjector.a(instance);
    instance.imagePicker = imagePickerProvider.a();
    instance.imageUploader = imageUploaderProvider.a();
    instance.eventTracker = eventTrackerProvider.a();
    instance.presenter = presenterProvider.a();
  }

  public static b.a_2<CreatePostActivity> create(b.a_2<ToolbarActivity> supertypeInjector, c.a.a_2<PhotoPicker> imagePickerProvider, c.a.a_2<ImageUploader> imageUploaderProvider, c.a.a_2<EventLogger> eventTrackerProvider, c.a.a_2<GlideImageLoader> presenterProvider) {  
    return new CreatePostActivityMembersInjector(supertypeInjector, imagePickerProvider, imageUploaderProvider, eventTrackerProvider, presenterProvider);
  }
}
