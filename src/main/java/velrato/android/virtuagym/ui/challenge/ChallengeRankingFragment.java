/*
 * Shows a challenge ranking list whose type is picked through the RankTypeSelector adapter.
 * Creating the view loads the in_progress ranking. Each selection maps the selector's number to a
 * type string, remembers the tab and starts a RankingTask, which reports back to onRankingLoaded.
 * setChallengeId must run before the view is created, since the first load already uses
 * challengeId.
 */
package velrato.android.virtuagym.ui.challenge;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import velrato.android.virtuagym.db.RankedUser;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.task.RankingTask;
import velrato.android.virtuagym.ui.adapter.RankTypeSelector;

import java.util.List;

public class ChallengeRankingFragment extends Fragment implements RankingTask.RankingListener, RankTypeSelector.OnRankSelectedListener {

    @InjectView(R.id.list)
    RecyclerView mRecyclerView;
    private RankTypeSelector adapter;

    private int challengeId;
    /**
     * Passed to the adapter only when results arrive, so the selected tab and the list contents
     * change together.
     */
    private int selectedTab;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.challenge_ranking_list, container, false);
        ButterKnife.inject(this, view);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RankTypeSelector(getActivity(), this);
        mRecyclerView.setAdapter(adapter);

        loadRanking("in_progress");

        return view;
    }

    private void loadRanking(String type) {
        RankingTask challengeRankingTask = new RankingTask(this, challengeId, type);
        challengeRankingTask.execute();
    }

    public void setChallengeId(int challengeId) {
        this.challengeId = challengeId;
    }

    @Override public void onRankSelected(int type) {
        String rankingType;
        // 1, 2 and 3 select the other types. Any other value, 0 included, falls back to
        // in_progress, the same type as the initial load.
        switch (type) {
            case 1:
                rankingType = "ranking";
                break;
            case 2:
                rankingType = "buddies_progress";
                break;
            case 3:
                rankingType = "buddies_finished";
                break;
            default:
                rankingType = "in_progress";
                break;
        }
        selectedTab = type;
        loadRanking(rankingType);
    }

    @Override public void onRankingLoaded(List<RankedUser> users) {
        // Results can arrive after the fragment is detached, and in that case they are dropped.
        if (getActivity() != null) {
            adapter.setSelectedRank(selectedTab);
            adapter.setRankedUsers(users);
            adapter.notifyDataSetChanged();
        }
    }

    @Override public void onError() {
    }
}
