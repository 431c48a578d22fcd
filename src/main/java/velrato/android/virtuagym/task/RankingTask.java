/*
 * Fetches a challenge's ranking for one ranking type on a background thread. On the UI thread it
 * parses the body into RankedUser objects and hands them to the listener. The listener must not be
 * null, and it gets exactly one of onRankingLoaded or onError.
 */
package velrato.android.virtuagym.task;

import android.os.AsyncTask;

import com.bluelinelabs.logansquare.LoganSquare;

import velrato.android.common.BaseApplication;
import velrato.android.common.net.VitalenceRequester.VitalenceResponse;
import velrato.android.virtuagym.db.RankedUser;

import java.io.IOException;
import java.util.List;

public class RankingTask extends AsyncTask<Void, Void, VitalenceResponse> {
	
	private RankingListener listener;
	private int challengeId;
    private String rankingType;

	public RankingTask(RankingListener listener, int challengeId, String rankingType) {
		this.listener = listener;
		this.challengeId = challengeId;
        this.rankingType = rankingType;
	}
	
	/*
	 * AsyncTask 
	 */
	
	protected VitalenceResponse doInBackground(Void... urls) {
		// Example: challengeId 7 builds challenge/7/ranking with the query argument ranking_type
		// set to rankingType.
		String url = BaseApplication.requester.buildUrl("challenge/"+challengeId+"/ranking", new String[]{"ranking_type="+rankingType});
		return BaseApplication.requester.get(url);
    }

    protected void onPostExecute(VitalenceResponse response) {
    	deliverResult(response);
    }
    
    protected void deliverResult(VitalenceResponse response) {
    	// onError fires when the request fails, returns no body, or the body cannot be parsed.
    	if(response.isSuccess() && response.result != null) {
    		try {
				List<RankedUser> ranking = LoganSquare.parseList(response.result.toString(), RankedUser.class);
				listener.onRankingLoaded(ranking);
			} catch (IOException e) {
				e.printStackTrace();
				listener.onError();
			}
    	} else {
    		listener.onError();
    	}
    }
    
    /*
	 * Interface
	 */
	
	public interface RankingListener {
		public void onRankingLoaded(List<RankedUser> ranking);
		public void onError();
	}
	
}
