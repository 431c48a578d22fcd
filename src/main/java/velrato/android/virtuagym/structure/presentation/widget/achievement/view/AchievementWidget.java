/*
 * Shows the achievements as a horizontal strip inside a RelativeLayout and passes user actions to
 * a presenter. Construction inflates the layout, binds views, injects the presenter and adapter,
 * connects the list and then adds the content. The presenter is attached while the widget is in a
 * window and detached when the widget leaves it. The presenter drives the widget through the
 * AchievementView calls, which fill the adapter, show a dialog or start the achievements screen.
 */
package velrato.android.virtuagym.structure.presentation.widget.achievement.view;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import velrato.android.common.structure.domain.model.achievement.Achievement;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.common.structure.presentation.screen.achievement.view.AchievementActivity;
import velrato.android.common.structure.presentation.widget.achievement.AchievementDialog;
import velrato.android.common.ui.dialog.base.OkDialog;
import velrato.android.virtuagym.injection.DaggerWidgetInjector;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.presentation.widget.achievement.presenter.AchievementOverviewPresenter;

import java.util.List;

public class AchievementWidget extends RelativeLayout implements AchievementView {
    @InjectView(R.id.list) RecyclerView mList;

    AchievementOverviewPresenter mPresenter;
    AchievementWidgetAdapter adapter;

    public AchievementWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AchievementWidget(Context context) {
        super(context);
        init();
    }

    private void init() {
        // Inflated with no parent; it becomes this layout's child only in the last step of init().
        View content = View.inflate(getContext(), R.layout.widget_achievements, null);
        ButterKnife.inject(this, content);

        // Must come after the view binding and before setupList(), which hands the injected
        // adapter to mList; in the other order the list would get a null adapter.
        injectDependencies();
        setupList();
        addView(content);
    }

    private void injectDependencies() {
        DaggerWidgetInjector.builder().applicationComponent(AppComponentProvider.getAppComponent()).build().injectAchievementWidget(this);
    }

    private void setupList() {
        mList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mList.setAdapter(adapter);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with detachView() in onDetachedFromWindow(), so each attach is matched by a
        // detach.
        mPresenter.attachView(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mPresenter.detachView();
    }

    @Override
    public void showAchievements(List<Achievement> achievements, int amount) {
        // amount becomes the number shown on the trailing tile.
        adapter.setAchievements(achievements, amount);
    }

    @Override
    public void showAchievementDialog(Achievement achievement, int textColor) {
        AchievementDialog dialog = new AchievementDialog(getContext(), achievement);
        dialog.setTextColor(textColor);
        // The OK button only dismisses the dialog.
        dialog.setListener(new OkDialog.OkListener() {
            @Override
            public void onButtonClicked(Dialog dialog) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void openAchievements() {
        // Uses the context the widget was built with to start the achievements screen.
        getContext().startActivity(AchievementActivity.createIntent(getContext()));
    }

    @OnClick(R.id.root)
    public void onWidgetClicked() {
        // Reached through the click listener that view binding puts on the root view.
        mPresenter.onViewAllClicked();
    }
}
