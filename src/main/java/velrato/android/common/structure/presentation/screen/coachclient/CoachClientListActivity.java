/*
 * Lets the user pick one of the coach's clients from a list. onCreate injects dependencies, sets
 * the layout, configures the RecyclerView and starts loading clients. Each loaded list replaces
 * the adapter's contents. Tapping a client saves it through CoachClientSelection and closes the
 * activity, so the choice is handed back through that store and not through an activity result.
 */
package velrato.android.common.structure.presentation.screen.coachclient;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import velrato.android.virtuagym.pro.informa.R;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.common.structure.injection.component.AppComponentBuilder;
import velrato.android.common.structure.data.logging.AppLogger;
import velrato.android.common.structure.data.transform.ThrowableLogger;
import velrato.android.common.structure.domain.coachclient.CoachClientQuery;
import velrato.android.common.structure.domain.coachclient.CoachClientSelection;
import velrato.android.common.structure.domain.model.coach.client.CoachClient;
import velrato.android.common.structure.injection.ActivityModule;

import java.util.List;

import rx.functions.Action1;

public class CoachClientListActivity extends FragmentActivity {

    /**
     * Set by CoachClientListActivityInjector, together with adapter and clientSelector.
     */
    CoachClientQuery clientsUseCase;
    CoachClientAdapter adapter;
    private RecyclerView recyclerView;

    CoachClientSelection clientSelector;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first, because setupRecyclerView and loadClients use the injected
        // adapter, query and selector.
        AppComponentBuilder.builder()
                .appComponent(AppComponentProvider.get())
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
        setContentView(R.layout.coach_client_list_main);
        // Order matters here. The RecyclerView must be found before it is configured, and the
        // adapter gets its click listener before loadClients can fill it.
        findViews();
        setupRecyclerView();
        loadClients();
    }

    private void loadClients() {
        // Each emitted list replaces the adapter's contents and redraws every row. Errors go to
        // ThrowableLogger.
        clientsUseCase.getCoachClients().subscribe(new Action1<List<CoachClient>>() {
            @Override
            public void call(List<CoachClient> clients) {
                adapter.setClients(clients);
                adapter.notifyDataSetChanged();
                AppLogger.logDebug("data found");
            }
        }, new ThrowableLogger());
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter.setListener(new CoachClientAdapter.OnClientClickListener() {
            @Override
            public void onItemClicked(CoachClient client) {
                // The client is saved before finish, so the store already holds the choice when
                // this activity closes.
                clientSelector.saveSelectedCoachClient(client);
                finish();
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void findViews() {
        recyclerView = (RecyclerView) findViewById(R.id.coach_client_list);
    }
}
