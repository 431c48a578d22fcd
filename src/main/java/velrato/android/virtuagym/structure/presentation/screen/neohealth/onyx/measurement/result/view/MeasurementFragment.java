/*
 * Hosts the screen that shows a received measurement. newInstance stores the raw measurement bytes
 * in the arguments. onCreate injects the presenter through a Dagger fragment component.
 * onCreateView inflates the layout, binds the views with ButterKnife and attaches an empty
 * adapter. onViewCreated then hands the fragment to the presenter, which reads the arguments and
 * calls back the setters here. This order is required: the setters use the views and the adapter
 * created in onCreateView, so the presenter can attach only after they exist. A save click is
 * passed straight to the presenter.
 */
package velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.measurement.result.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import velrato.android.virtuagym.pro.informa.R;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.virtuagym.di.module.ActivityModule;
import velrato.android.virtuagym.injection.DaggerFragmentComponent;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.measurement.result.mapping.MeasurementItem;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.measurement.result.presenter.MeasurementPresenter;
import velrato.android.virtuagym.ui.MainActivity;

import java.util.List;

public class MeasurementFragment extends Fragment {

    public static MeasurementFragment newInstance(byte[] measurementBytes) {
        Bundle args = new Bundle();
        // The bytes travel in the fragment's arguments, which Android keeps when the fragment is
        // recreated; a null array is stored unchanged.
        args.putByteArray("extra_measurement_bytes", measurementBytes);
        MeasurementFragment fragment = new MeasurementFragment();
        fragment.setArguments(args);
        return fragment;
    }

    MeasurementPresenter presenter;

    @InjectView(R.id.device_measurement_list)
    RecyclerView mMeasurementList;

    @InjectView(R.id.device_measurement_save)
    Button mSaveButton;

    @InjectView(android.support.design.R.id.image)
    ImageView mImageView;

    private MeasurementAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here, before onViewCreated uses the presenter. getActivity is
        // available because onCreate only runs on an attached fragment.
        DaggerFragmentComponent.newBuilder()
                .appComponent(AppComponentProvider.get())
                .activityModule(new ActivityModule(getActivity()))
                .build()
                .injectMeasurementFragment(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.device_measurement_list, container, false);
        ButterKnife.inject(this, layout);
        // The adapter must exist before onViewCreated, where the presenter immediately calls
        // setMeasurements.
        setupRecyclerView();
        return layout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.attachView(this);
    }

    /**
     * MeasurementFragment$$ViewInjector wires this to the save button through a debounced
     * listener.
     */
    @OnClick(R.id.device_measurement_save)
    public void onSaveButtonClicked() {
       presenter.save();
    }

    private void setupRecyclerView() {
        adapter = new MeasurementAdapter();
        mMeasurementList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mMeasurementList.setAdapter(adapter);
    }

    public void setMeasurements(List<MeasurementItem> metrics) {
        adapter.setMeasurements(metrics);
    }

    public void setSaveButtonColor(int color) {
        mSaveButton.setBackgroundColor(color);
    }

    public void setImage(int image) {
        mImageView.setImageResource(image);
    }

    /**
     * Requires the host activity to be MainActivity with a support action bar set.
     */
    public void setTitle(String title) {
        ((MainActivity) getActivity()).getSupportActionBar().setTitle(title);
    }
}
