/*
 * Each get() builds a new picker and then fills its context, activity and permission requester, so
 * a picker never carries a photo URI or listener from an earlier one.
 */
package velrato.android.virtuagym.structure.presentation.widget.photo;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class PhotoPickerFactory implements Factory<PhotoPicker> {
  private final MembersInjector<PhotoPicker> membersInjector;

  public PhotoPickerFactory(MembersInjector<PhotoPicker> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public PhotoPicker get() {  
    PhotoPicker instance = new PhotoPicker();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PhotoPicker> create(MembersInjector<PhotoPicker> membersInjector) {  
      return new PhotoPickerFactory(membersInjector);
  }

}
