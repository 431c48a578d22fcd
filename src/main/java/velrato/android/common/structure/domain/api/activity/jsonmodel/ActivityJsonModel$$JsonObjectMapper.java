/*
 * Reads and writes ActivityJsonModel as a JSON object with a streaming Jackson parser and
 * generator. parse walks the object's fields and hands each value to parseField, which matches the
 * key against a fixed set of snake_case names and stores the value in the matching public field.
 * serialize writes those fields back under the same keys. Boxed and String fields keep a JSON null
 * as null and are left out on output when null, while primitive fields are read as numbers and are
 * always written.
 */
package velrato.android.common.structure.domain.api.activity.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ActivityJsonModel$$JsonObjectMapper extends JsonMapper<ActivityJsonModel> {
    @Override
    public ActivityJsonModel parse(JsonParser jsonParser) throws IOException {
        ActivityJsonModel instance = new ActivityJsonModel();
        // A parser that has not yet been advanced has no current token, so it is moved onto the
        // first one before the object check.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Input that is not an object, such as a JSON array or a bare null, is skipped whole and
        // yields null rather than an empty model.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Each turn sits on a field name, steps onto its value and lets parseField read it.
        // skipChildren then jumps past any object or array the value opened and parseField did not
        // consume, such as an unknown key holding nested data, so the next nextToken lands on the
        // next field name; for a scalar value it does nothing.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(ActivityJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("act_id".equals(fieldName)) {
            instance.actId = jsonParser.getIntValue();
        } else if ("act_inst_id".equals(fieldName)) {
            instance.actInstId = jsonParser.getLongValue();
        } else if ("deleted".equals(fieldName)) {
            instance.deleted = jsonParser.getIntValue();
        } else if ("distance".equals(fieldName)) {
            // The number is read as a double and narrowed to float, so precision beyond float is
            // lost; 1.23456789 comes out near 1.2345679.
            instance.distance = (float) jsonParser.getDoubleValue();
        } else if ("done".equals(fieldName)) {
            instance.done = jsonParser.getIntValue();
        } else if ("duration".equals(fieldName)) {
            instance.duration = jsonParser.getLongValue();
        } else if ("external_activity_id".equals(fieldName)) {
            instance.externalActivityId = jsonParser.getValueAsString(null);
        } else if ("external_origin".equals(fieldName)) {
            instance.externalOrigin = jsonParser.getValueAsString(null);
        } else if ("kcal".equals(fieldName)) {
            // kcal is boxed so a JSON null stays distinguishable from 0.
            instance.kcal = (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getIntValue());
        } else if ("note".equals(fieldName)) {
            instance.note = jsonParser.getValueAsString(null);
        } else if ("order".equals(fieldName)) {
            instance.order = jsonParser.getIntValue();
        } else if ("plan_id".equals(fieldName)) {
            instance.planId = (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getLongValue());
        } else if ("plan_instance_id".equals(fieldName)) {
            instance.planInstanceId = (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getLongValue());
        } else if ("reps".equals(fieldName)) {
            // Only a JSON array fills the list; any other value, including null, sets reps to
            // null. Inside the array a JSON null element is kept as a null entry, so [10, null, 8]
            // becomes a three-element list.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<Integer> collection1 = new ArrayList<Integer>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    Integer collection1_item = (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getIntValue());
                    collection1.add(collection1_item);
                }
                instance.reps = collection1;
            } else {
                instance.reps = null;
            }
        } else if ("rest_after_exercise".equals(fieldName)) {
            instance.restAfterExercise = (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getIntValue());
        } else if ("rest_period".equals(fieldName)) {
            instance.restPeriod = (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getIntValue());
        } else if ("speed".equals(fieldName)) {
            instance.speed = (float) jsonParser.getDoubleValue();
        } else if ("steps".equals(fieldName)) {
            instance.steps = (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getLongValue());
        } else if ("strength_duration".equals(fieldName)) {
            instance.strengthDuration = jsonParser.getIntValue();
        } else if ("timestamp".equals(fieldName)) {
            instance.timestamp = (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getLongValue());
        } else if ("timestamp_edit".equals(fieldName)) {
            instance.timestampEdit = jsonParser.getLongValue();
        } else if ("weights".equals(fieldName)) {
            // Same array handling as reps, with each number read as a double and narrowed into a
            // Float.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<Float> collection2 = new ArrayList<Float>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    Float collection2_item = (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : new Float(jsonParser.getDoubleValue()));
                    collection2.add(collection2_item);
                }
                instance.weights = collection2;
            } else {
                instance.weights = null;
            }
        }
    }

    @Override
    public void serialize(ActivityJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // When writeStartAndEnd is false, the fields are written into an object the caller has
        // already opened and will close itself.
        if (writeStartAndEnd) jsonGenerator.writeStartObject();
        jsonGenerator.writeNumberField("act_id", object.actId);
        jsonGenerator.writeNumberField("act_inst_id", object.actInstId);
        jsonGenerator.writeNumberField("deleted", object.deleted);
        jsonGenerator.writeNumberField("distance", object.distance);
        jsonGenerator.writeNumberField("done", object.done);
        jsonGenerator.writeNumberField("duration", object.duration);
        if (object.externalActivityId != null) jsonGenerator.writeStringField("external_activity_id", object.externalActivityId);
        if (object.externalOrigin != null) jsonGenerator.writeStringField("external_origin", object.externalOrigin);
        if (object.kcal != null) jsonGenerator.writeNumberField("kcal", object.kcal.intValue());
        if (object.note != null) jsonGenerator.writeStringField("note", object.note);
        jsonGenerator.writeNumberField("order", object.order);
        if (object.planId != null) jsonGenerator.writeNumberField("plan_id", object.planId.longValue());
        if (object.planInstanceId != null) jsonGenerator.writeNumberField("plan_instance_id", object.planInstanceId.longValue());
        // Null entries are dropped on output, so a list read as [10, null, 8] is written as [10,
        // 8] and later entries shift left. An empty list still writes [], and a null list leaves
        // the key out.
        List<Integer> collection3 = object.reps;
        if (collection3 != null) {
            jsonGenerator.writeFieldName("reps");
            jsonGenerator.writeStartArray();
            for (Integer aCollection3 : collection3) {
                if (aCollection3 != null) {
                    jsonGenerator.writeNumber(aCollection3.intValue());
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (object.restAfterExercise != null) jsonGenerator.writeNumberField("rest_after_exercise", object.restAfterExercise.intValue());
        if (object.restPeriod != null) jsonGenerator.writeNumberField("rest_period", object.restPeriod.intValue());
        jsonGenerator.writeNumberField("speed", object.speed);
        if (object.steps != null) jsonGenerator.writeNumberField("steps", object.steps.longValue());
        jsonGenerator.writeNumberField("strength_duration", object.strengthDuration);
        if (object.timestamp != null) jsonGenerator.writeNumberField("timestamp", object.timestamp.longValue());
        jsonGenerator.writeNumberField("timestamp_edit", object.timestampEdit);
        // Same output rules as reps: null entries are skipped and a null list omits the key.
        List<Float> collection4 = object.weights;
        if (collection4 != null) {
            jsonGenerator.writeFieldName("weights");
            jsonGenerator.writeStartArray();
            for (Float aCollection4 : collection4) {
                if (aCollection4 != null) {
                    jsonGenerator.writeNumber(aCollection4.floatValue());
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (writeStartAndEnd) jsonGenerator.writeEndObject();
    }
}
