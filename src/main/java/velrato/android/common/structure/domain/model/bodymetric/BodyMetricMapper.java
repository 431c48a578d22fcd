/*
 * Moves BodyMetric values between the forms the app uses: database cursor rows and ContentValues,
 * JSON models from the API, request bodies for upload, a user profile's height, and chart points
 * for display. Cursor and JSON reads both end in the full BodyMetric constructor, whose setters
 * turn non-positive ids into null; JSON entries keep the server id as metricId and get no local
 * id. Times are millis in the database and seconds in JSON. The injected definitionRepository and
 * converter are used only by toChartPointSet.
 */
package velrato.android.common.structure.domain.model.bodymetric;

import android.content.ContentValues;
import android.database.Cursor;
import android.support.annotation.NonNull;

import velrato.android.common.structure.data.BaseTable;
import velrato.android.common.structure.data.db.CursorHelper;
import velrato.android.common.structure.data.db.InvalidCursorException;
import velrato.android.common.structure.data.logging.AppLogger;
import velrato.android.common.structure.data.measure.Moment;
import velrato.android.common.structure.domain.api.bodymetric.jsonmodel.BodyMetricJsonModel;
import velrato.android.common.structure.domain.api.bodymetric.body.BodyMetricRequestBody;
import velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionStore;
import velrato.android.common.structure.domain.model.bodymetricdefinition.BodyMetricDefinition;
import velrato.android.common.structure.domain.model.userprofile.Profile;
import velrato.android.common.structure.presentation.progresstracker.model.timeframe.ChartPoint;
import velrato.android.common.structure.presentation.progresstracker.model.timeframe.ChartPointSet;

import java.util.ArrayList;
import java.util.List;

public class BodyMetricMapper extends BaseTable
        implements BaseTable.CursorMapper, BaseTable.JsonMapper2<BodyMetricJsonModel, BodyMetric> {

    BodyMetricDefinitionStore definitionRepository;

    BodyMetricUnitConverter converter;

    @Override
    public Object fromCursor(Cursor cursor) {
        return readCursor(cursor);
    }

    public ChartPointSet toChartPointSet(List<BodyMetric> bodyMetrics, BodyMetricDefinition bodyMetricDefinition) {
        ChartPointSet points = new ChartPointSet();

        // The definition is looked up again by type from the store rather than used as passed, so
        // the store's copy decides the conversion for every point.
        try {
            BodyMetricDefinition definition = definitionRepository.findByType(bodyMetricDefinition.getType());
            for (int i = 0; i < bodyMetrics.size(); i++) {
                BodyMetric bodyMetric = bodyMetrics.get(i);
                float value = converter.convertValue(bodyMetric, definition);
                points.add(new ChartPoint(value, bodyMetric.getTimestamp()));
            }
        } catch (InvalidCursorException | IllegalArgumentException e) {
            AppLogger.logException(e);
        }

        return points;
    }

    public BodyMetric readCursor(Cursor cursor) {
        Long metricId = null;
        try {
            // metricid is read as text and parsed; text that is not a valid long leaves metricId
            // null, as does a value of 0 or less once BodyMetric's setter runs. The same setter
            // logic turns an _id of 0 or less into null.
            metricId = Long.valueOf(CursorHelper.getString(cursor, "metricid"));
        } catch (NumberFormatException e) {
            // Leaves the metric id unset.
        }
        return new BodyMetric(
                CursorHelper.getLong(cursor, "_id"),
                metricId,
                CursorHelper.getString(cursor, "type"),
                CursorHelper.getFloat(cursor, "value"),
                Moment.fromMillis(CursorHelper.getLong(cursor, "timestamp")),
                CursorHelper.getString(cursor, "unit"),
                Moment.fromMillis(CursorHelper.getLong(cursor, "modified")),
                CursorHelper.getBoolean(cursor, "deleted"),
                CursorHelper.getBoolean(cursor, "manual"));
    }

    @Override
    @NonNull
    public List<BodyMetric> fromJsonList(List<BodyMetricJsonModel> bodyMetricDatas) {
        List<BodyMetric> bodyMetrics = new ArrayList<>(bodyMetricDatas.size());

        for (int i = 0; i < bodyMetricDatas.size(); i++) {
            final BodyMetricJsonModel bodyMetricData = bodyMetricDatas.get(i);
            bodyMetrics.add(mapModel(bodyMetricData));
        }

        return bodyMetrics;
    }

    public BodyMetric mapModel(BodyMetricJsonModel bodyMetricData) {
        // The JSON flag counts as deleted only when it equals exactly 1.
        boolean deleted = bodyMetricData.deleted == 1;
        // No local id yet; the server's id becomes metricId, timestampEdit becomes the modified
        // time, and every entry mapped from JSON is marked manual.
        return new BodyMetric(
                null,
                bodyMetricData.id,
                bodyMetricData.type,
                bodyMetricData.value,
                Moment.fromSeconds(bodyMetricData.timestamp),
                bodyMetricData.unit,
                Moment.fromSeconds(bodyMetricData.timestampEdit),
                deleted,
                true);
    }

    public BodyMetricRequestBody toRequestBody(BodyMetric from) {
        // Ids, the modified time and the deleted flag are not part of the request body.
        return new BodyMetricRequestBody(from.getTimestamp(), from.getType(), from.getUnit(), from.getValue(), from.isManual());
    }

    /**
     * Create a new height BodyMetric from a user profile.
     * @param profile UserProfile, must be a complete and valid model.
     * @return BodyMetric with "height" type.
     */
    public BodyMetric fromProfile(Profile profile) {
        // The rounded last-modified time serves as both timestamp and modified time through the
        // short constructor, which also leaves both ids null.
        Moment date = profile.getLastModified().rounded();
        float height = profile.getLength().getValue();
        String unit = profile.getLengthUnit().getLabel();
        return new BodyMetric("height", height, date, unit, true);
    }

    public ContentValues toContentValues(BodyMetric from) {
        ContentValues values = new ContentValues();
        // The local id is not written; a null metricId is stored as null.
        values.put("metricid", from.getMetricId());
        values.put("type", from.getType());
        values.put("value", from.getValue());
        // A missing unit leaves the column out of the values entirely instead of writing null.
        if (from.getUnit() != null) {
            values.put("unit", from.getUnit());
        }
        values.put("deleted", from.isDeleted());
        values.put("timestamp", from.getTimestamp().getMillis());
        values.put("modified", from.getModified().getMillis());
        values.put("manual", from.isManual());
        return values;
    }
}
