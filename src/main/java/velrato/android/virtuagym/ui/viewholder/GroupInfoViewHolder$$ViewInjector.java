/*
 * Binds the views of a group item layout to the matching fields of a GroupInfoViewHolder, and
 * clears those fields again. inject looks up each view by its resource id through the Finder,
 * casts it to the field's widget type and assigns it. reset nulls every field that inject set. The
 * quoted field names passed with each lookup only label the Finder's error when a view is missing
 * or has the wrong type.
 */
package velrato.android.virtuagym.ui.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import velrato.android.virtuagym.pro.informa.R;

public class GroupInfoViewHolder$$ViewInjector<T extends GroupInfoViewHolder> implements ButterKnife.Injector<T> {
  /**
   * The single local view is reused for every lookup. findRequiredView throws instead of returning
   * null when the id is absent, so the layout must contain all nine ids.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.group_description, "field 'descr'");
    target.descr = finder.<TextView>castView(view, R.id.group_description, "field 'descr'");
    view = finder.findRequiredView(source, R.id.members_amount, "field 'membersAmount'");
    target.membersAmount = finder.<TextView>castView(view, R.id.members_amount, "field 'membersAmount'");
    view = finder.findRequiredView(source, R.id.join_group, "field 'joinButton'");
    target.joinButton = finder.<Button>castView(view, R.id.join_group, "field 'joinButton'");
    view = finder.findRequiredView(source, R.id.user_profileimg1, "field 'member1'");
    target.member1 = finder.<ImageView>castView(view, R.id.user_profileimg1, "field 'member1'");
    view = finder.findRequiredView(source, R.id.user_profileimg2, "field 'member2'");
    target.member2 = finder.<ImageView>castView(view, R.id.user_profileimg2, "field 'member2'");
    view = finder.findRequiredView(source, R.id.user_profileimg3, "field 'member3'");
    target.member3 = finder.<ImageView>castView(view, R.id.user_profileimg3, "field 'member3'");
    view = finder.findRequiredView(source, R.id.user_profileimg4, "field 'member4'");
    target.member4 = finder.<ImageView>castView(view, R.id.user_profileimg4, "field 'member4'");
    view = finder.findRequiredView(source, R.id.user_profileimg5, "field 'member5'");
    target.member5 = finder.<ImageView>castView(view, R.id.user_profileimg5, "field 'member5'");
    // memberImages is the container holding the five avatar ImageViews, so the holder can hide or
    // show the whole avatar row at once.
    view = finder.findRequiredView(source, R.id.member_images, "field 'memberImages'");
    target.memberImages = finder.<RelativeLayout>castView(view, R.id.member_images, "field 'memberImages'");
  }

  /**
   * Clears exactly the nine fields that inject assigned, so the holder no longer points at the
   * inflated views.
   */
  @Override public void reset(T target) {
    target.descr = null;
    target.membersAmount = null;
    target.joinButton = null;
    target.member1 = null;
    target.member2 = null;
    target.member3 = null;
    target.member4 = null;
    target.member5 = null;
    target.memberImages = null;
  }
}
