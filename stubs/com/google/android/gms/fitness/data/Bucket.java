// Stand-in for Google Play services fitness (com.google.android.gms.fitness.data.Bucket): the aggregated
// data of one time slice of a read, one data set per aggregate asked for.
package com.google.android.gms.fitness.data;

import java.util.List;

public final class Bucket {

    private final List<DataSet> dataSets;

    public Bucket(List<DataSet> dataSets) {
        this.dataSets = dataSets;
    }

    public List<DataSet> getDataSets() {
        return dataSets;
    }
}
