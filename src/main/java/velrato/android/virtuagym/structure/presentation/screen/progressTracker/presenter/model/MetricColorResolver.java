/*
 * Maps a body-metric type string to a display colour. Four known types are looked up as colour
 * resources through the injected Context, and every other type falls back to black.
 */
package velrato.android.virtuagym.structure.presentation.screen.progressTracker.presenter.model;

import android.content.Context;
import android.graphics.Color;

import velrato.android.virtuagym.pro.informa.R;

public class MetricColorResolver {
    Context context;

    protected int getColorForMetric(String type) {
        int color;
        // The match is exact and case-sensitive, so "weight" or any unknown type yields
        // Color.BLACK, and a null type throws NullPointerException from the String switch.
        switch (type) {
            case "fat":
                color = getColor(R.color.fat);
                break;
            case "muscle_perc":
                color = getColor(R.color.muscle);
                break;
            case "bonemass_percent":
                color = getColor(R.color.bonemass);
                break;
            case "bodywater":
                color = getColor(R.color.bodywater);
                break;
            default:
                color = Color.BLACK;
                break;
        }

        return color;
    }

    private int getColor(int resId) {
        return context.getResources().getColor(resId);
    }
}
