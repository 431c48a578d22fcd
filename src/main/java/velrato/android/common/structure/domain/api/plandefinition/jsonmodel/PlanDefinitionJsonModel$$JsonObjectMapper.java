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

/**
 * Maps PlanDefinitionJsonModel to and from JSON, one key per field, with the keys in alphabetical
 * order.
 */
public final class PlanDefinitionJsonModel$$JsonObjectMapper extends JsonMapper<PlanDefinitionJsonModel> {

  private static final JsonMapper<ActivityJsonModel> ACTIVITY_JSON_MODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(ActivityJsonModel.class);

  @Override
  public PlanDefinitionJsonModel parse(JsonParser jsonParser) throws IOException {
    PlanDefinitionJsonModel instance = new PlanDefinitionJsonModel();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // Input that is not a JSON object yields null instead of an exception, so callers must check
    // for null.
    if (jsonParser.c() != JsonToken.START_OBJECT) {
      jsonParser.b();
      return null;
    }

    while (jsonParser.a() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.a();

      // Keys with no branch in parseField leave the instance unchanged.
      parseField(instance, fieldName, jsonParser);

      jsonParser.b();
    }

    return instance;
  }

  @Override
  public void parseField(PlanDefinitionJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("act_days".equals(fieldName)) {
      if (jsonParser.c() == JsonToken.START_ARRAY) {
        ArrayList<List<ActivityJsonModel>> collection15 = new ArrayList<List<ActivityJsonModel>>();
        // Each entry of act_days is one day. A day that is not an array is stored as null rather
        // than dropped, so later days keep their index.
        while (jsonParser.a() != JsonToken.END_ARRAY) {{
          ArrayList<ActivityJsonModel> collection15_container;
          if (jsonParser.c() == JsonToken.START_ARRAY) {
            collection15_container = new ArrayList<ActivityJsonModel>();
            while (jsonParser.a() != JsonToken.END_ARRAY) {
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
        // A non-array act_days value, such as null, clears the field instead of keeping an earlier
        // value.
        instance.actDays = null;
      }
    } else if ("club_id".equals(fieldName)) {
      // An explicit JSON null gives a null clubId, not 0.
      instance.clubId = jsonParser.c() != JsonToken.VALUE_NULL ? jsonParser.n() : null;
    } else if ("days_per_week".equals(fieldName)) {
      instance.daysPerWeek = jsonParser.m();
    } else if ("deleted".equals(fieldName)) {
      instance.deleted = jsonParser.m();
    } else if ("description".equals(fieldName)) {
      instance.description = jsonParser.a((String) null);
    } else if ("difficulty".equals(fieldName)) {
      instance.difficulty = jsonParser.m();
    } else if ("duration".equals(fieldName)) {
      instance.duration = jsonParser.m();
    } else if ("equipment".equals(fieldName)) {
      instance.equipment = jsonParser.a((String) null);
    } else if ("equipment_keys".equals(fieldName)) {
      // A non-array equipment_keys value becomes null. Null strings inside the array are kept as
      // null entries.
      if (jsonParser.c() == JsonToken.START_ARRAY) {
        ArrayList<String> collection = new ArrayList<String>();
        while (jsonParser.a() != JsonToken.END_ARRAY) {
          String item18 = jsonParser.a((String) null);
          collection.add(item18);
        }
        instance.equipmentKeys = collection;
      } else {
        instance.equipmentKeys = null;
      }
    } else if ("goal".equals(fieldName)) {
      instance.goal = jsonParser.m();
    } else if ("id".equals(fieldName)) {
      instance.id = jsonParser.m();
    } else if ("is_custom".equals(fieldName)) {
      instance.isCustom = jsonParser.m();
    } else if ("is_public".equals(fieldName)) {
      instance.isPublic = jsonParser.m();
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.a((String) null);
    } else if ("order".equals(fieldName)) {
      instance.order = jsonParser.m();
    } else if ("pro".equals(fieldName)) {
      instance.pro = jsonParser.m();
    } else if ("reg_only".equals(fieldName)) {
      instance.regOnly = jsonParser.m();
    } else if ("repeat_nr".equals(fieldName)) {
      instance.repeatNr = jsonParser.m();
    } else if ("thumb".equals(fieldName)) {
      instance.thumb = jsonParser.a((String) null);
    } else if ("timestamp_edit".equals(fieldName)) {
      instance.timestampEdit = jsonParser.m();
    }
  }

  @Override
  public void serialize(PlanDefinitionJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // When writeStartAndEnd is false, only the fields are written, so the caller must have the
    // enclosing object already open.
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }

    List<List<ActivityJsonModel>> lslistActivityJsonModelactDays = object.actDays;
    if (lslistActivityJsonModelactDays != null) {
      jsonGenerator.a("act_days");
      jsonGenerator.a();

      // Null days and null activities are skipped on output. For example, days [A, null, B] are
      // written as [A, B], so B moves from index 2 to index 1 after a round trip.
      for (List<ActivityJsonModel> element : lslistActivityJsonModelactDays) {
        if (element != null) {
          List<ActivityJsonModel> lslistActivityJsonModelactDays__element = element;

          if (lslistActivityJsonModelactDays__element != null) {
            jsonGenerator.a();

            for (ActivityJsonModel element19 : lslistActivityJsonModelactDays__element) {
              if(element19 != null) {
                ACTIVITY_JSON_MODEL__JSONOBJECTMAPPER.serialize(element19, jsonGenerator, true);
              }
            }

            jsonGenerator.b();
          }
        }
      }

      jsonGenerator.b();
    }
    // Nullable fields are omitted when null. Int fields are always written, so an unset count goes
    // out as 0.
    if (object.clubId != null) {
      jsonGenerator.a("club_id", object.clubId);
    }
    jsonGenerator.a("days_per_week", object.daysPerWeek);
    jsonGenerator.a("deleted", object.deleted);
    if (object.description != null) {
      jsonGenerator.a("description", object.description);
    }
    jsonGenerator.a("difficulty", object.difficulty);
    jsonGenerator.a("duration", object.duration);
    if (object.equipment != null) {
      jsonGenerator.a("equipment", object.equipment);
    }
    List<String> lslistStringequipmentKeys = object.equipmentKeys;
    if (lslistStringequipmentKeys != null) {
      jsonGenerator.a("equipment_keys");
      jsonGenerator.a();

      for (String element : lslistStringequipmentKeys) {
        if (element != null) {
          jsonGenerator.b(element);
        }
      }

      jsonGenerator.b();
    }
    jsonGenerator.a("goal", object.goal);
    jsonGenerator.a("id", object.id);
    jsonGenerator.a("is_custom", object.isCustom);
    jsonGenerator.a("is_public", object.isPublic);
    if (object.name != null) {
      jsonGenerator.a("name", object.name);
    }
    jsonGenerator.a("order", object.order);
    jsonGenerator.a("pro", object.pro);
    jsonGenerator.a("reg_only", object.regOnly);
    jsonGenerator.a("repeat_nr", object.repeatNr);
    if (object.thumb != null) {
      jsonGenerator.a("thumb", object.thumb);
    }
    jsonGenerator.a("timestamp_edit", object.timestampEdit);
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
