/*
 * Shows the scale measuring screen and hands its lifecycle to MeasurePresenter. onCreate() injects
 * the presenter, onCreateView() inflates the layout and binds the two bullet views, and
 * onViewCreated() attaches the presenter. onResume() and onPause() start and stop it, so bus
 * listening and connection polling run only while the fragment is resumed. The presenter calls
 * back into setTitle() and setBulletColor().
 */
package velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.measurement.measure.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.virtuagym.di.module.ActivityModule;
import velrato.android.virtuagym.injection.DaggerFragmentComponent;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.measurement.measure.presenter.MeasurePresenter;
import velrato.android.virtuagym.ui.MainActivity;
import velrato.android.virtuagym.ui.widgets.CircledCharacter;

public class MeasureFragment extends Fragment {

    @InjectView(R.id.character1) CircledCharacter mInstructionBullet1;
    @InjectView(R.id.character2) CircledCharacter mInstructionBullet2;

    MeasurePresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to finish here, before onViewCreated() and onResume() use presenter; the
        // component is built with getActivity(), so the fragment must already be attached.
        DaggerFragmentComponent.newBuilder()
                .applicationComponent(AppComponentProvider.getComponent())
                .activityModule(new ActivityModule(getActivity()))
                .build()
                .injectMeasureFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.neo_health_onyx_measure, container, false);
        // Binding must happen before attachView() runs in onViewCreated(), because
        // setBulletColor() writes to these two fields.
        ButterKnife.inject(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        presenter.attachView(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        presenter.start();
    }

    @Override
    public void onPause() {
        super.onPause();

        presenter.stop();
    }

    /**
     * Casts the host to MainActivity, so any other host activity makes this throw
     * ClassCastException.
     */
    public void setTitle(String title) {
        ((MainActivity) getActivity()).getSupportActionBar().setTitle(title);
    }

    public void setBulletColor(int bulletColor) {
        mInstructionBullet1.setColor(bulletColor);
        mInstructionBullet2.setColor(bulletColor);
    }
}
