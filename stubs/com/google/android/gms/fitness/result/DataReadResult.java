// Stand-in for Google Play services fitness (com.google.android.gms.fitness.result.DataReadResult): the
// answer to a DataReadRequest.
package com.google.android.gms.fitness.result;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.Bucket;

import java.util.List;

/**
 * Only the status and the buckets are kept; Play services also returns unbucketed data sets.
 */
public class DataReadResult {

    private final Status status;
    private final List<Bucket> buckets;

    public DataReadResult(Status status, List<Bucket> buckets) {
        this.status = status;
        this.buckets = buckets;
    }

    public Status getStatus() {
        return status;
    }

    public List<Bucket> getBuckets() {
        return buckets;
    }
}
