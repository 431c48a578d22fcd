/*
 * Hosts the achievement grid: onCreate inflates the layout, injects the presenter and adapter
 * through a component built with an activity module, wires the toolbar and a three-column
 * RecyclerView, then attaches itself to the presenter as the view. onResume and onPause start and
 * stop the presenter's subscriptions, and the view callbacks fill the adapter, set the title and
 * show a dialog per achievement.
 */
package velrato.android.common.structure.presentation.screen.achievement.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import velrato.android.common.R;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.common.structure.injection.component.AppComponentBuilder;
import velrato.android.common.structure.injection.ActivityModule;
import velrato.android.common.structure.domain.branding.AccentColor;
import velrato.android.common.structure.domain.model.achievement.Achievement;
import velrato.android.common.structure.presentation.activity.BaseActivity;
import velrato.android.common.structure.presentation.screen.achievement.presenter.AchievementPresenter;
import velrato.android.common.structure.presentation.widget.achievement.AchievementDialog;
import velrato.android.common.structure.presentation.widget.toolbar.BrandAwareToolbar;
import velrato.android.common.ui.dialog.base.OkDialog;

import java.util.List;

public class AchievementActivity extends BaseActivity implements AchievementView {

    AchievementPresenter presenter;
    AchievementAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_achievements);
        // Must run before setupViews and attachView, which read the adapter and presenter fields
        // that stay null until this call.
        injectDependencies();
        setupViews();

        // attachView calls showTitle, which needs the action bar set in setupToolbar, so this has
        // to come after setupViews.
        presenter.attachView(this);
    }

    public static Intent createIntent(Context mContext){
        return new Intent(mContext, AchievementActivity.class);
    }

    private void injectDependencies() {
        // Builds a new component for each activity instance, with an ActivityModule that receives
        // this activity.
        AppComponentBuilder.builder()
                .appComponent(AppComponentProvider.getAppComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    private void setupViews() {
        setupToolbar();
        setupRecyclerView();
    }

    private void setupToolbar(){
        BrandAwareToolbar toolbar = (BrandAwareToolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        displayBackArrow(toolbar);
    }

    private void setupRecyclerView(){
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.grid);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starting in onResume and stopping in onPause keeps the sync and click listeners live
        // only while the screen is in the foreground.
        presenter.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.stop();
    }

    @Override
    public void showTitle() {
        // Relies on setupToolbar having installed the toolbar as the support action bar.
        getSupportActionBar().setTitle(getString(R.string.achievements));
    }

    @Override
    public void showAchievements(List<Achievement> achievements) {
        adapter.setItems(achievements);
    }

    @Override
    public void showDialog(Achievement achievement, AccentColor accentColor) {
        AchievementDialog dialog = new AchievementDialog(this, achievement);
        dialog.setTextColor(accentColor.getColor());
        // The OK button only dismisses the dialog; nothing is reported back to the presenter.
        dialog.setListener(new OkDialog.OkListener() {
            @Override
            public void onButtonClicked(Dialog dialog) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
