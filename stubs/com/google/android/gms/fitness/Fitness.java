// Stand-in for Google Play services fitness (com.google.android.gms.fitness.Fitness): entry point of the
// Fit History API.
package com.google.android.gms.fitness;

import com.google.android.gms.common.api.Api;

public class Fitness {

    public static final Api HISTORY_API = new Api("Fitness.HISTORY_API");

    public static final HistoryApi HistoryApi = new HistoryApi();
}
