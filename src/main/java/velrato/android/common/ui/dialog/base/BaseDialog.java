/*
 * Base for the app's dialogs. It wraps a subclass content layout inside a shared outer layout,
 * shows an optional title, and stretches the window to full width on show. onCreate runs in a
 * fixed order: inflate the outer and content layouts, set up views, then let the subclass fill its
 * content through initContent. Because of that order, findViewById in setupViews and initContent
 * already sees both layouts. Title and text colour are stored by setters and used during creation.
 */
package velrato.android.common.ui.dialog.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import velrato.android.common.R;

public abstract class BaseDialog extends Dialog {
    private TextView titleView;
    private CharSequence title;
    private int textColor = Color.parseColor("#000000");

    public BaseDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Inflate the content views before calling super.onCreate()
        inflateContent();
        super.onCreate(savedInstanceState);

        setupViews();

        initContent();
    }

    @Override
    public void show() {
        super.show();

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Only stores the title; it reaches the screen in setupTitle during onCreate, so a later call
     * does not change the shown title.
     */
    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
    }

    @Override
    public void setTitle(int titleId) {
        title = this.getContext().getText(titleId);
    }

    public final void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    protected final int getTextColor() {
        return textColor;
    }

    protected abstract void initContent();

    protected int getLayoutId() {
        return R.layout.dialog_base;
    }

    protected abstract int getContentLayoutId();

    protected void setupViews() {
        setupTitle();
    }

    private void inflateContent() {
        // The outer layout must contain a RelativeLayout with id dialog_content. The content is
        // inflated against it without attaching, then added with full width and wrapped height.
        View wrappedView = getLayoutInflater().inflate(getLayoutId(), null, false);
        RelativeLayout dialogContentView = (RelativeLayout) wrappedView.findViewById(R.id.dialog_content);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        View content = inflater.inflate(getContentLayoutId(), dialogContentView, false);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        dialogContentView.addView(content, layoutParams);
        super.setContentView(wrappedView);
    }

    private void setupTitle() {
        titleView = (TextView) findViewById(R.id.title);

        // Below API 23 the title view is always hidden, whatever title was set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && title != null) {
            showTitle(title);
        } else {
            titleView.setVisibility(View.GONE);
        }
    }

    private void showTitle(CharSequence title) {
        // An empty title returns before any text is set and without hiding the view. A non-empty
        // one also goes to the Dialog's own setTitle.
        if (TextUtils.isEmpty(title)) {
            return;
        }

        titleView.setText(title);
        super.setTitle(title);
    }

    protected abstract void applyTextColor();
}
