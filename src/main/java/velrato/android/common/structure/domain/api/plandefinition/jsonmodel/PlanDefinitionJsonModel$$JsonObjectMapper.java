/*
 * Reads and writes PlanDefinitionJsonModel with a streaming Jackson parser and generator. parse
 * checks that the input starts with an object, then passes each field's value token to parseField,
 * which matches the key against fixed names and fills the matching public field. Unknown keys are
 * ignored, and skipChildren afterwards steps past any nested value left unread. The nested
 * activities in "act_days" go through the shared ActivityJsonModel mapper both ways. serialize
 * writes the same keys, leaving out null references but always writing the int fields.
 */
package velrato.android.common.structure.domain.api.plandefinition.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import velrato.android.common.structure.domain.api.activity.jsonmodel.ActivityJsonModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class PlanDefinitionJsonModel$$JsonObjectMapper extends JsonMapper<PlanDefinitionJsonModel> {

  /**
   * One mapper is looked up when the class loads and is reused for every nested activity.
   */
  private static final JsonMapper<ActivityJsonModel> ACTIVITY_JSON_MODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(ActivityJsonModel.class);

  @Override
  public PlanDefinitionJsonModel parse(JsonParser jsonParser) throws IOException {
    PlanDefinitionJsonModel instance = new PlanDefinitionJsonModel();
    // A fresh parser has no current token yet, so it is moved once; a parser that another mapper
    // has already placed on a token is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object, such as a null literal or a number, is skipped with its
    // children and gives null instead of an instance, so callers must handle null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }

    // On each pass the current token is a field name; the nextToken below moves onto its value
    // before parseField runs.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();

      parseField(instance, fieldName, jsonParser);

      // If the value was an object or array that parseField did not consume (an unknown key), this
      // moves to its end so the next nextToken lands on the following field name; on scalars it
      // does nothing.
      jsonParser.skipChildren();
    }

    return instance;
  }

  @Override
  public void parseField(PlanDefinitionJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Inner elements that are not arrays become null entries, so positions are kept:
    // [[a],null,[b,c]] gives three entries with a null in the middle. A non-array value sets
    // actDays to null.
    if ("act_days".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<List<ActivityJsonModel>> collection15 = new ArrayList<List<ActivityJsonModel>>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {{
          ArrayList<ActivityJsonModel> collection15_container;
          if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
            collection15_container = new ArrayList<ActivityJsonModel>();
            while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
              // The item mapper returns null for an element that is not an object, and that null
              // is still added.
              ActivityJsonModel item17 = ACTIVITY_JSON_MODEL__JSONOBJECTMAPPER.parse(jsonParser);
              collection15_container.add(item17);
            }
          } else {
            collection15_container = null;
          }
          collection15.add(collection15_container);
        }
        }
        instance.actDays = collection15;
      } else {
        instance.actDays = null;
      }
    } else if ("club_id".equals(fieldName)) {
      // clubId is a boxed Long, so a JSON null stays null instead of becoming 0.
      instance.clubId = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsLong() : null;
    } else if ("days_per_week".equals(fieldName)) {
      // getValueAsInt returns 0 when the value can't be converted, including JSON null, so every
      // int field falls back to 0.
      instance.daysPerWeek = jsonParser.getValueAsInt();
    } else if ("deleted".equals(fieldName)) {
      instance.deleted = jsonParser.getValueAsInt();
    } else if ("description".equals(fieldName)) {
      // Passing null as the default gives null for JSON null or a value that is not a scalar.
      instance.description = jsonParser.getValueAsString((String) null);
    } else if ("difficulty".equals(fieldName)) {
      instance.difficulty = jsonParser.getValueAsInt();
    } else if ("duration".equals(fieldName)) {
      instance.duration = jsonParser.getValueAsInt();
    } else if ("equipment".equals(fieldName)) {
      instance.equipment = jsonParser.getValueAsString((String) null);
    } else if ("equipment_keys".equals(fieldName)) {
      // Same pattern as "act_days": a non-array value sets the list to null, and null strings
      // inside are kept.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          String item18 = jsonParser.getValueAsString((String) null);
          collection.add(item18);
        }
        instance.equipmentKeys = collection;
      } else {
        instance.equipmentKeys = null;
      }
    } else if ("goal".equals(fieldName)) {
      instance.goal = jsonParser.getValueAsInt();
    } else if ("id".equals(fieldName)) {
      instance.id = jsonParser.getValueAsInt();
    } else if ("is_custom".equals(fieldName)) {
      instance.isCustom = jsonParser.getValueAsInt();
    } else if ("is_public".equals(fieldName)) {
      instance.isPublic = jsonParser.getValueAsInt();
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString((String) null);
    } else if ("order".equals(fieldName)) {
      instance.order = jsonParser.getValueAsInt();
    } else if ("pro".equals(fieldName)) {
      instance.pro = jsonParser.getValueAsInt();
    } else if ("reg_only".equals(fieldName)) {
      instance.regOnly = jsonParser.getValueAsInt();
    } else if ("repeat_nr".equals(fieldName)) {
      instance.repeatNr = jsonParser.getValueAsInt();
    } else if ("thumb".equals(fieldName)) {
      instance.thumb = jsonParser.getValueAsString((String) null);
    } else if ("timestamp_edit".equals(fieldName)) {
      instance.timestampEdit = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(PlanDefinitionJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With false, the fields are written into an object the caller has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    List<List<ActivityJsonModel>> lslistActivityJsonModelactDays = object.actDays;
    if (lslistActivityJsonModelactDays != null) {
      jsonGenerator.writeFieldName("act_days");
      jsonGenerator.writeStartArray();

      for (List<ActivityJsonModel> element : lslistActivityJsonModelactDays) {
        // Null inner lists are skipped instead of written, so [[a],null,[b]] goes out as [[a],[b]]
        // and positions shift relative to what parse produced.
        if (element != null) {
          List<ActivityJsonModel> lslistActivityJsonModelactDays__element = element;

          if (lslistActivityJsonModelactDays__element != null) {
            jsonGenerator.writeStartArray();

            for (ActivityJsonModel element19 : lslistActivityJsonModelactDays__element) {
              // Null activities are dropped; each one is written as a complete object.
              if(element19 != null) {
                ACTIVITY_JSON_MODEL__JSONOBJECTMAPPER.serialize(element19, jsonGenerator, true);
              }
            }

            jsonGenerator.writeEndArray();
          }
        }
      }

      jsonGenerator.writeEndArray();
    }
    // A null clubId leaves the key out; reading that output leaves the field at its default of
    // null.
    if (object.clubId != null) {
      jsonGenerator.writeNumberField("club_id", object.clubId);
    }
    // Primitive fields are always written, even when 0.
    jsonGenerator.writeNumberField("days_per_week", object.daysPerWeek);
    jsonGenerator.writeNumberField("deleted", object.deleted);
    if (object.description != null) {
      jsonGenerator.writeStringField("description", object.description);
    }
    jsonGenerator.writeNumberField("difficulty", object.difficulty);
    jsonGenerator.writeNumberField("duration", object.duration);
    if (object.equipment != null) {
      jsonGenerator.writeStringField("equipment", object.equipment);
    }
    List<String> lslistStringequipmentKeys = object.equipmentKeys;
    if (lslistStringequipmentKeys != null) {
      jsonGenerator.writeFieldName("equipment_keys");
      jsonGenerator.writeStartArray();

      for (String element : lslistStringequipmentKeys) {
        // Null entries are dropped, so the written array can be shorter than the list.
        if (element != null) {
          jsonGenerator.writeString(element);
        }
      }

      jsonGenerator.writeEndArray();
    }
    jsonGenerator.writeNumberField("goal", object.goal);
    jsonGenerator.writeNumberField("id", object.id);
    jsonGenerator.writeNumberField("is_custom", object.isCustom);
    jsonGenerator.writeNumberField("is_public", object.isPublic);
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }
    jsonGenerator.writeNumberField("order", object.order);
    jsonGenerator.writeNumberField("pro", object.pro);
    jsonGenerator.writeNumberField("reg_only", object.regOnly);
    jsonGenerator.writeNumberField("repeat_nr", object.repeatNr);
    if (object.thumb != null) {
      jsonGenerator.writeStringField("thumb", object.thumb);
    }
    jsonGenerator.writeNumberField("timestamp_edit", object.timestampEdit);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
