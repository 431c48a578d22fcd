/*
 * Binds the views of SocialUpdateDetailFragment. For each id, findRequiredView looks up the view
 * in source, castView converts it to the field's type, and the result is stored on target. The
 * description string names the field, and appears in the error raised when a view is missing. The
 * send button also gets a click listener that calls sendComment. reset only nulls the six view
 * fields set here; it does not remove the listener from the button.
 */
package velrato.android.virtuagym.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import velrato.android.virtuagym.pro.informa.R;

public class SocialUpdateDetailFragment$$ViewInjector<T extends velrato.android.virtuagym.ui.SocialUpdateDetailFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.comments_list, "field 'commentsList'");
    target.commentsList = (RecyclerView) finder.castView(view, R.id.comments_list, "field 'commentsList'");
    view = (View) finder.findRequiredView(source, R.id.swipe_refresh, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipe_refresh, "field 'mSwipeRefreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.comment_text, "field 'mCommentEditText'");
    target.mCommentEditText = (EditText) finder.castView(view, R.id.comment_text, "field 'mCommentEditText'");
    view = (View) finder.findRequiredView(source, R.id.white_bg, "field 'mWhiteBg'");
    target.mWhiteBg = (LinearLayout) finder.castView(view, R.id.white_bg, "field 'mWhiteBg'");
    view = (View) finder.findRequiredView(source, R.id.new_comment_holder, "field 'mNewCommentHolder'");
    target.mNewCommentHolder = (LinearLayout) finder.castView(view, R.id.new_comment_holder, "field 'mNewCommentHolder'");
    // The description names both the field and the method because this one view backs both, so a
    // missing view reports both uses.
    view = (View) finder.findRequiredView(source, R.id.send_comment, "field 'mSendCommentButton' and method 'sendComment'");
    target.mSendCommentButton = (ImageButton) finder.castView(view, R.id.send_comment, "field 'mSendCommentButton'");
    // The listener goes on the view found here, not on the cast field. DebouncingOnClickListener
    // drops a tap that comes too soon after another, so one quick double tap sends only one
    // comment.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.sendComment();
        }
      });
  }

  @Override public void reset(T target) {
    target.commentsList = null;
    target.mSwipeRefreshLayout = null;
    target.mCommentEditText = null;
    target.mWhiteBg = null;
    target.mNewCommentHolder = null;
    target.mSendCommentButton = null;
  }
}
