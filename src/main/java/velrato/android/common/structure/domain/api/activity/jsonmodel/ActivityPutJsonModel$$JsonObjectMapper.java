/*
 * Reads and writes an ActivityPutJsonModel whose only mapped key is act_inst_id. parse follows the
 * same steps as the activity mapper: a non-object input returns null, and each field's value is
 * handed to parseField before any nested value under it is skipped. Every key other than
 * act_inst_id is ignored on input.
 */
package velrato.android.common.structure.domain.api.activity.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ActivityPutJsonModel$$JsonObjectMapper extends JsonMapper<ActivityPutJsonModel> {
    @Override
    public ActivityPutJsonModel parse(JsonParser jsonParser) throws IOException {
        ActivityPutJsonModel instance = new ActivityPutJsonModel();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(ActivityPutJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
        // Any other key leaves the instance untouched, so a payload without act_inst_id yields a
        // model with its default value.
        if ("act_inst_id".equals(fieldName)) {
            instance.actInstId = jsonParser.getIntValue();
        }
    }

    @Override
    public void serialize(ActivityPutJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // With writeStartAndEnd false, only the act_inst_id field is emitted, into an object the
        // caller opened.
        if (writeStartAndEnd) jsonGenerator.writeStartObject();
        jsonGenerator.writeNumberField("act_inst_id", object.actInstId);
        if (writeStartAndEnd) jsonGenerator.writeEndObject();
    }
}
