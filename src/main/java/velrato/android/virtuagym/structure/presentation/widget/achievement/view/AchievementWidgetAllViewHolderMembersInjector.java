/*
 * Puts the trailing tile holder's collaborators in place. The constructor keeps an injector for
 * the RecyclerView.ViewHolder part and one provider per field. injectMembers() runs the parent
 * injector first, then reads primaryColor and presenter from their providers. create() is a static
 * shortcut with the same arguments.
 */
package velrato.android.virtuagym.structure.presentation.widget.achievement.view;

import android.support.v7.widget.RecyclerView;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.branding.PrimaryColor;
import velrato.android.virtuagym.structure.presentation.widget.achievement.AchievementWidgetClickHandler;

/**
 * Fills the primaryColor and presenter fields of the trailing tile holder.
 */
public final class AchievementWidgetAllViewHolderMembersInjector implements MembersInjector<AchievementWidgetAllViewHolder> {
  /**
   * Runs before the holder's own fields are set, so the superclass part is handled first.
   */
  private final MembersInjector<RecyclerView.ViewHolder> parentInjector;

  private final Provider<PrimaryColor> primaryColorProvider;

  private final Provider<AchievementWidgetClickHandler> presenterProvider;

  public AchievementWidgetAllViewHolderMembersInjector(MembersInjector<RecyclerView.ViewHolder> parentInjector,
      Provider<PrimaryColor> primaryColorProvider, Provider<AchievementWidgetClickHandler> presenterProvider) {
    // These assert checks run only when assertions are enabled. Otherwise a null is stored and
    // fails later, in injectMembers().
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert primaryColorProvider != null;
    this.primaryColorProvider = primaryColorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Each call reads every provider once, so whether tiles share one presenter or color depends on
   * how the providers are bound.
   */
  @Override
  public void injectMembers(AchievementWidgetAllViewHolder instance) {
    // A null holder fails here with a described message instead of on a field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    instance.primaryColor = primaryColorProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<AchievementWidgetAllViewHolder> create(
      MembersInjector<RecyclerView.ViewHolder> parentInjector, Provider<PrimaryColor> primaryColorProvider,
      Provider<AchievementWidgetClickHandler> presenterProvider) {
    return new AchievementWidgetAllViewHolderMembersInjector(parentInjector, primaryColorProvider, presenterProvider);
  }
}
