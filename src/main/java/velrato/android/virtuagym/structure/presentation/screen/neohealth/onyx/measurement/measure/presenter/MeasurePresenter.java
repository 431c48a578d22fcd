/*
 * Drives the measuring screen. attachView() keeps the fragment and sets its title and bullet
 * colour; start() subscribes to the Otto bus and begins connection polling, and stop() undoes
 * both. A BytesHolder event on the bus makes onNewMeasurement() swap in a MeasurementFragment
 * built from the received bytes. That handler uses the stored view, so attachView() must run
 * before start().
 */
package velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.measurement.measure.presenter;

import android.support.v4.app.FragmentTransaction;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import velrato.android.common.structure.domain.branding.PrimaryColor;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.measurement.measure.poll.ConnectionPoller;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.measurement.measure.view.MeasureFragment;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.measurement.result.view.MeasurementFragment;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.setting.event.data.BytesHolder;

public class MeasurePresenter {

    ConnectionPoller poller;
    PrimaryColor primaryColor;
    Bus bus;

    private MeasureFragment view;

    /**
     * Needs primaryColor to be injected already, because the bullet colour is read right away.
     */
    public void attachView(MeasureFragment view) {
        this.view = view;

        showTitle();
        this.view.setBulletColor(primaryColor.getColor());
    }

    private void showTitle() {
        view.setTitle(view.getString(R.string.log_with_scale));
    }

    /**
     * bus.register(this) comes before poller.start(), and stop() undoes both in the same order.
     */
    public void start() {
        bus.register(this);

        poller.start();
    }

    public void stop() {
        bus.unregister(this);

        poller.stop();
    }

    @Subscribe
    public void onNewMeasurement(BytesHolder holder) {
        MeasurementFragment fragment = MeasurementFragment.newInstance(holder.getBytes());

        view.getActivity()
                .getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content, fragment)
                .addToBackStack(fragment.getClass().getSimpleName())
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .commit();
    }
}
