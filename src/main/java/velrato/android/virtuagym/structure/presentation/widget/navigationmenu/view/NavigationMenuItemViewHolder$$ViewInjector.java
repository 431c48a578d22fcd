/*
 * Binds the icon and label views of a menu row holder. inject resolves each id under source
 * through the finder, which throws, naming the field, if a view is absent or of another type.
 * reset sets both fields back to null, dropping the view references.
 */
package velrato.android.virtuagym.structure.presentation.widget.navigationmenu.view;

import android.view.View;

import butterknife.ButterKnife;

import velrato.android.virtuagym.pro.informa.R;

public class NavigationMenuItemViewHolder$$ViewInjector<T extends velrato.android.virtuagym.structure.presentation.widget.navigationmenu.view.NavigationMenuItemViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.mImageView = finder.castView((View) finder.findRequiredView(source, R.id.menu_entry_icon, "field \'mImageView\'"), R.id.menu_entry_icon, "field \'mImageView\'");
    target.mTextView = finder.castView((View) finder.findRequiredView(source, R.id.menu_entry_label, "field \'mTextView\'"), R.id.menu_entry_label, "field \'mTextView\'");
  }

  @Override public void reset(T target) {
    target.mImageView = null;
    target.mTextView = null;
  }
}
