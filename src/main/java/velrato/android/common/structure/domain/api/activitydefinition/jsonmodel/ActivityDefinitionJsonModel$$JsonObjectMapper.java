/*
 * Converts ActivityDefinitionJsonModel to and from JSON with Jackson's streaming API. parse checks
 * for an opening object and walks its fields, handing each value to parseField, which matches
 * snake_case keys to model fields and ignores any other key. serialize writes the keys in a fixed
 * alphabetical order. Primitive numbers are always written, while strings, lists and clubId are
 * written only when non-null. Null list elements are dropped on output, so a round trip can
 * shorten lists.
 */
package velrato.android.common.structure.domain.api.activitydefinition.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ActivityDefinitionJsonModel$$JsonObjectMapper extends JsonMapper<ActivityDefinitionJsonModel> {
  @Override
  public ActivityDefinitionJsonModel parse(JsonParser jsonParser) throws IOException {
    ActivityDefinitionJsonModel instance = new ActivityDefinitionJsonModel();
    // A fresh parser has no current token yet, so it is advanced onto the first one.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value, for example JSON null, returns null rather than an empty model.
    // skipChildren moves past an array so the caller's parser stays aligned.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the FIELD_NAME token to the value, which parseField expects as the current
      // token.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips objects or arrays under keys that parseField does not handle. For the handled lists
      // the parser is already on END_ARRAY, and for scalars this does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ActivityDefinitionJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys match exactly and case-sensitively. A key not listed below falls through every branch
    // and leaves the model unchanged, and the field order in the input does not matter.
    if ("addable".equals(fieldName)) {
      // getValueAsInt coerces rather than fails: true gives 1, false and null give 0, "3" gives 3,
      // and a non-numeric string gives 0.
      instance.addable = jsonParser.getValueAsInt();
    } else if ("club_id".equals(fieldName)) {
      // Only this numeric field keeps JSON null as null. A missing key leaves whatever value the
      // model was constructed with.
      instance.clubId = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Long.valueOf(jsonParser.getValueAsLong()) : null;
    } else if ("difficulty".equals(fieldName)) {
      instance.difficulty = jsonParser.getValueAsInt();
    } else if ("duration".equals(fieldName)) {
      // A fractional number is truncated, so 90.7 becomes 90.
      instance.duration = jsonParser.getValueAsLong();
    } else if ("equipment".equals(fieldName)) {
      // getValueAsString returns the text of any scalar, so 5 becomes "5". JSON null, an object or
      // an array gives null.
      instance.equipment = jsonParser.getValueAsString((String) null);
    } else if ("equipment_keys".equals(fieldName)) {
      // Any non-array value, null included, sets the list to null, while [] gives an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<String> list1 = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          String item1;
          // A JSON null element is kept as a null entry in the list.
          item1 = jsonParser.getValueAsString((String) null);

          list1.add(item1);
        }
        instance.equipmentKeys = list1;
      } else  {
        instance.equipmentKeys = null;
      }
    } else if ("gps_trackable".equals(fieldName)) {
      instance.gpsTrackable = jsonParser.getValueAsInt();
    } else if ("has_distance".equals(fieldName)) {
      instance.hasDistance = jsonParser.getValueAsInt();
    } else if ("id".equals(fieldName)) {
      instance.id = jsonParser.getValueAsLong();
    } else if ("img".equals(fieldName)) {
      instance.img = jsonParser.getValueAsString((String) null);
    } else if ("instructions".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<String> list1 = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          String item1;
          item1 = jsonParser.getValueAsString((String) null);

          list1.add(item1);
        }
        instance.instructions = list1;
      } else  {
        instance.instructions = null;
      }
    } else if ("is_class".equals(fieldName)) {
      instance.isClass = jsonParser.getValueAsInt();
    } else if ("met".equals(fieldName)) {
      // The double is narrowed to float, so digits beyond float precision are lost.
      instance.met = (float) jsonParser.getValueAsDouble();
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString((String) null);
    } else if ("order".equals(fieldName)) {
      instance.order = jsonParser.getValueAsInt();
    } else if ("primary_muscle_groups".equals(fieldName)) {
      instance.primaryMuscleGroups = jsonParser.getValueAsString((String) null);
    } else if ("primary_muscle_groups_keys".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<String> list1 = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          String item1;
          item1 = jsonParser.getValueAsString((String) null);

          list1.add(item1);
        }
        instance.primaryMuscleGroupsKeys = list1;
      } else  {
        instance.primaryMuscleGroupsKeys = null;
      }
    } else if ("pro".equals(fieldName)) {
      instance.pro = jsonParser.getValueAsInt();
    } else if ("read_only".equals(fieldName)) {
      instance.readOnly = jsonParser.getValueAsInt();
    } else if ("reps".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<Integer> list1 = new ArrayList<Integer>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Integer item1;
          // Null elements stay null while others are coerced, so [3, null, "x"] becomes [3, null,
          // 0].
          item1 = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Integer.valueOf(jsonParser.getValueAsInt());

          list1.add(item1);
        }
        instance.reps = list1;
      } else  {
        instance.reps = null;
      }
    } else if ("rest_after_exercise".equals(fieldName)) {
      instance.restAfterExercise = jsonParser.getValueAsInt();
    } else if ("rest_period".equals(fieldName)) {
      instance.restPeriod = jsonParser.getValueAsInt();
    } else if ("searchfield".equals(fieldName)) {
      instance.searchfield = jsonParser.getValueAsString((String) null);
    } else if ("secondary_muscle_groups".equals(fieldName)) {
      instance.secondaryMuscleGroups = jsonParser.getValueAsString((String) null);
    } else if ("secondary_muscle_groups_keys".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<String> list1 = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          String item1;
          item1 = jsonParser.getValueAsString((String) null);

          list1.add(item1);
        }
        instance.secondaryMuscleGroupsKeys = list1;
      } else  {
        instance.secondaryMuscleGroupsKeys = null;
      }
    } else if ("thumb".equals(fieldName)) {
      instance.thumb = jsonParser.getValueAsString((String) null);
    } else if ("type".equals(fieldName)) {
      instance.type = jsonParser.getValueAsInt();
    } else if ("url_id".equals(fieldName)) {
      instance.urlId = jsonParser.getValueAsString((String) null);
    } else if ("uses_weights".equals(fieldName)) {
      instance.usesWeights = jsonParser.getValueAsInt();
    } else if ("video".equals(fieldName)) {
      instance.video = jsonParser.getValueAsString((String) null);
    } else if ("youtube_id".equals(fieldName)) {
      instance.youtubeId = jsonParser.getValueAsString((String) null);
    }
  }

  @Override
  public void serialize(ActivityDefinitionJsonModel object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller write these fields into an object it has already opened.
    if (writeStartAndEnd) {
      generator.writeStartObject();
    }

    // Primitive fields are always written, so the output carries these keys even when the parsed
    // input lacked them.
    generator.writeNumberField("addable", object.addable);
    // A null clubId omits the key, so JSON null on input becomes an absent key on output.
    if (object.clubId != null) {
      generator.writeNumberField("club_id", object.clubId.longValue());
    }
    generator.writeNumberField("difficulty", object.difficulty);
    generator.writeNumberField("duration", object.duration);
    if (object.equipment != null) {
      generator.writeStringField("equipment", object.equipment);
    }

    List<String> list1 = object.equipmentKeys;
    // A null list omits the key, while an empty list is written as "equipment_keys":[].
    if (list1 != null) {
      generator.writeFieldName("equipment_keys");
      generator.writeStartArray();
      for (String object1 : list1) {
        // Null entries are skipped, so ["a", null] is written as ["a"] and entry positions can
        // shift on a round trip.
        if (object1 != null) {
          generator.writeString(object1);
        }
      }
      generator.writeEndArray();
    }


    generator.writeNumberField("gps_trackable", object.gpsTrackable);
    generator.writeNumberField("has_distance", object.hasDistance);
    generator.writeNumberField("id", object.id);
    if (object.img != null) {
      generator.writeStringField("img", object.img);
    }

    List<String> list2 = object.instructions;
    if (list2 != null) {
      generator.writeFieldName("instructions");
      generator.writeStartArray();
      for (String object2 : list2) {
        if (object2 != null) {
          generator.writeString(object2);
        }
      }
      generator.writeEndArray();
    }


    generator.writeNumberField("is_class", object.isClass);
    // met is written from the float field, so it carries any precision lost when it was parsed.
    generator.writeNumberField("met", object.met);
    if (object.name != null) {
      generator.writeStringField("name", object.name);
    }
    generator.writeNumberField("order", object.order);
    if (object.primaryMuscleGroups != null) {
      generator.writeStringField("primary_muscle_groups", object.primaryMuscleGroups);
    }

    List<String> list3 = object.primaryMuscleGroupsKeys;
    if (list3 != null) {
      generator.writeFieldName("primary_muscle_groups_keys");
      generator.writeStartArray();
      for (String object3 : list3) {
        if (object3 != null) {
          generator.writeString(object3);
        }
      }
      generator.writeEndArray();
    }


    generator.writeNumberField("pro", object.pro);
    generator.writeNumberField("read_only", object.readOnly);

    List<Integer> list4 = object.reps;
    if (list4 != null) {
      generator.writeFieldName("reps");
      generator.writeStartArray();
      for (Integer object4 : list4) {
        // Null entries are dropped here too, so reps parsed as [3, null, 0] is written as [3, 0].
        if (object4 != null) {
          generator.writeNumber(object4.intValue());
        }
      }
      generator.writeEndArray();
    }


    generator.writeNumberField("rest_after_exercise", object.restAfterExercise);
    generator.writeNumberField("rest_period", object.restPeriod);
    if (object.searchfield != null) {
      generator.writeStringField("searchfield", object.searchfield);
    }
    if (object.secondaryMuscleGroups != null) {
      generator.writeStringField("secondary_muscle_groups", object.secondaryMuscleGroups);
    }

    List<String> list5 = object.secondaryMuscleGroupsKeys;
    if (list5 != null) {
      generator.writeFieldName("secondary_muscle_groups_keys");
      generator.writeStartArray();
      for (String object5 : list5) {
        if (object5 != null) {
          generator.writeString(object5);
        }
      }
      generator.writeEndArray();
    }


    if (object.thumb != null) {
      generator.writeStringField("thumb", object.thumb);
    }
    generator.writeNumberField("type", object.type);
    if (object.urlId != null) {
      generator.writeStringField("url_id", object.urlId);
    }
    generator.writeNumberField("uses_weights", object.usesWeights);
    if (object.video != null) {
      generator.writeStringField("video", object.video);
    }
    if (object.youtubeId != null) {
      generator.writeStringField("youtube_id", object.youtubeId);
    }
    // The object is closed only when this call opened it.
    if (writeStartAndEnd) {
      generator.writeEndObject();
    }
  }
}
