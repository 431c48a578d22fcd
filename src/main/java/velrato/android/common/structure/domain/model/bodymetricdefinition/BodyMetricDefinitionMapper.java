/*
 * Converts body metric definitions between database cursor rows, API JSON models and
 * ContentValues. Both readers turn the unit type integer into a UnitType with fromId and the
 * increment step into an Increment with ofStep. An unknown unit type becomes
 * InvalidCursorException on the cursor path and InvalidJsonModelException on the JSON path.
 * fromJsonList logs and skips models that fail, while toContentValues writes the same columns that
 * readDefinition reads.
 */
package velrato.android.common.structure.domain.model.bodymetricdefinition;

import android.content.ContentValues;
import android.database.Cursor;
import android.support.annotation.NonNull;

import velrato.android.common.structure.data.BaseTable;
import velrato.android.common.structure.data.api.jsonModel.InvalidJsonModelException;
import velrato.android.common.structure.data.db.CursorHelper;
import velrato.android.common.structure.data.db.InvalidCursorException;
import velrato.android.common.structure.data.logging.AppLogger;
import velrato.android.common.structure.domain.api.bodymetricdefinition.jsonmodel.BodyMetricDefinitionJsonModel;
import velrato.android.common.ui.picker.Increment;

import java.util.ArrayList;
import java.util.List;

public class BodyMetricDefinitionMapper implements BaseTable.CursorMapper, BaseTable.JsonMapper2<BodyMetricDefinitionJsonModel, BodyMetricDefinition> {
    @Override
    public Object fromCursor(Cursor cursor) throws InvalidCursorException {
        return readDefinition(cursor);
    }

    public BodyMetricDefinition readDefinition(Cursor cursor) throws InvalidCursorException {
        try {
            // increment is stored as a float step and rebuilt through Increment.ofStep, matching
            // the getStep value written by toContentValues.
            Increment increment = Increment.ofStep(CursorHelper.getFloat(cursor, "increment"));
            BodyMetricDefinition.UnitType unitType = BodyMetricDefinition.UnitType.fromId(CursorHelper.getInt(cursor, "unit_type"));
            return new BodyMetricDefinition(
                    CursorHelper.getString(cursor, "type"),
                    CursorHelper.getString(cursor, "name"),
                    unitType,
                    CursorHelper.getString(cursor, "unit_metric"),
                    CursorHelper.getString(cursor, "unit_imperial"),
                    CursorHelper.getInt(cursor, "ord"),
                    CursorHelper.getInt(cursor, "max"),
                    increment,
                    CursorHelper.getBoolean(cursor, "pro_only"),
                    CursorHelper.getBoolean(cursor, "read_only"));
        } catch (BodyMetricDefinition.UnitType.UnsupportedUnitType unsupportedUnitType) {
            // The stack trace is printed here and the exception is then wrapped, so callers see
            // InvalidCursorException with the UnsupportedUnitType as its cause.
            unsupportedUnitType.printStackTrace();
            throw new InvalidCursorException(unsupportedUnitType);
        }
    }

    @NonNull
    @Override
    public List<BodyMetricDefinition> fromJsonList(List<BodyMetricDefinitionJsonModel> jsonModels) {
        // The list is sized to the input count, but the result can be shorter. Each model that
        // throws InvalidJsonModelException is logged and left out, while the rest keep their
        // order. For example, three models where the second has unit type 7 give a list of two.
        List<BodyMetricDefinition> definitions = new ArrayList<>(jsonModels.size());
        for (int i = 0; i < jsonModels.size(); i++) {
            try {
                definitions.add(fromJsonModel(jsonModels.get(i)));
            } catch (InvalidJsonModelException e) {
                AppLogger.logException(e);
            }
        }
        return definitions;
    }

    @NonNull
    public BodyMetricDefinition fromJsonModel(BodyMetricDefinitionJsonModel jsonModel) throws InvalidJsonModelException {
        try {
            // The pro-only and read-only flags arrive as integers and count as true only when
            // exactly 1; any other value gives false.
            BodyMetricDefinition.UnitType unitType = BodyMetricDefinition.UnitType.fromId(jsonModel.unitType);
            Increment increment = Increment.ofStep(jsonModel.increment);
            return new BodyMetricDefinition(
                    jsonModel.type,
                    jsonModel.name,
                    unitType,
                    jsonModel.unitMetric,
                    jsonModel.unitImperial,
                    jsonModel.order,
                    jsonModel.max,
                    increment,
                    jsonModel.proOnly == 1,
                    jsonModel.readOnly == 1);
        } catch (BodyMetricDefinition.UnitType.UnsupportedUnitType unsupportedUnitType) {
            throw new InvalidJsonModelException(unsupportedUnitType);
        }
    }

    public ContentValues toContentValues(BodyMetricDefinition definition) {
        ContentValues values = new ContentValues();
        values.put("type", definition.getType());
        values.put("name", definition.getName());
        // The id written here is read back with fromId, which looks it up by position, so the
        // round trip holds only while ids match enum positions.
        values.put("unit_type", definition.getUnitType().getId());
        values.put("unit_metric", definition.getUnitMetric());
        values.put("unit_imperial", definition.getUnitImperial());
        values.put("ord", definition.getOrder());
        values.put("max", definition.getMax());
        values.put("increment", definition.getIncrement().getStep());
        values.put("pro_only", definition.isProOnly() ? 1 : 0);
        values.put("read_only", definition.isReadOnly() ? 1 : 0);
        return values;
    }
}
