package velrato.android.common.structure.domain.api.activitydefinition.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Keys are mapped by exact name, for example "club_id" to clubId. Keys not listed in parseField
 * are ignored.
 */
public final class ActivityDefinitionJsonModel$$JsonObjectMapper extends JsonMapper<ActivityDefinitionJsonModel> {
  @Override
  public ActivityDefinitionJsonModel parse(JsonParser jsonParser) throws IOException {
    ActivityDefinitionJsonModel instance = new ActivityDefinitionJsonModel();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // Input that is not an object yields null, not an empty model.
    if (jsonParser.c() != JsonToken.START_OBJECT) {
      jsonParser.b();
      return null;
    }
    while (jsonParser.a() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.a();
      parseField(instance, fieldName, jsonParser);
      jsonParser.b();
    }
    return instance;
  }

  @Override
  public void parseField(ActivityDefinitionJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("addable".equals(fieldName)) {
      instance.addable = jsonParser.m();
    } else if ("club_id".equals(fieldName)) {
      // club_id is the only scalar here that keeps JSON null as a Java null.
      instance.clubId = jsonParser.c() != JsonToken.VALUE_NULL ? Long.valueOf(jsonParser.n()) : null;
    } else if ("difficulty".equals(fieldName)) {
      instance.difficulty = jsonParser.m();
    } else if ("duration".equals(fieldName)) {
      instance.duration = jsonParser.n();
    } else if ("equipment".equals(fieldName)) {
      instance.equipment = jsonParser.a((String) null);
    } else if ("equipment_keys".equals(fieldName)) {
      // Each string-list field becomes null when its value is not an array, including JSON null.
      // An empty array gives an empty list.
      if (jsonParser.c() == JsonToken.START_ARRAY) {
        List<String> list1 = new ArrayList<String>();
        while (jsonParser.a() != JsonToken.END_ARRAY) {
          String item1;
          item1 = jsonParser.a((String) null);

          list1.add(item1);
        }
        instance.equipmentKeys = list1;
      } else  {
        instance.equipmentKeys = null;
      }
    } else if ("gps_trackable".equals(fieldName)) {
      instance.gpsTrackable = jsonParser.m();
    } else if ("has_distance".equals(fieldName)) {
      instance.hasDistance = jsonParser.m();
    } else if ("id".equals(fieldName)) {
      instance.id = jsonParser.n();
    } else if ("img".equals(fieldName)) {
      instance.img = jsonParser.a((String) null);
    } else if ("instructions".equals(fieldName)) {
      if (jsonParser.c() == JsonToken.START_ARRAY) {
        List<String> list1 = new ArrayList<String>();
        while (jsonParser.a() != JsonToken.END_ARRAY) {
          String item1;
          item1 = jsonParser.a((String) null);

          list1.add(item1);
        }
        instance.instructions = list1;
      } else  {
        instance.instructions = null;
      }
    } else if ("is_class".equals(fieldName)) {
      instance.isClass = jsonParser.m();
    } else if ("met".equals(fieldName)) {
      // The cast narrows met to float, so digits beyond float precision are lost.
      instance.met = (float) jsonParser.o();
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.a((String) null);
    } else if ("order".equals(fieldName)) {
      instance.order = jsonParser.m();
    } else if ("primary_muscle_groups".equals(fieldName)) {
      instance.primaryMuscleGroups = jsonParser.a((String) null);
    } else if ("primary_muscle_groups_keys".equals(fieldName)) {
      if (jsonParser.c() == JsonToken.START_ARRAY) {
        List<String> list1 = new ArrayList<String>();
        while (jsonParser.a() != JsonToken.END_ARRAY) {
          String item1;
          item1 = jsonParser.a((String) null);

          list1.add(item1);
        }
        instance.primaryMuscleGroupsKeys = list1;
      } else  {
        instance.primaryMuscleGroupsKeys = null;
      }
    } else if ("pro".equals(fieldName)) {
      instance.pro = jsonParser.m();
    } else if ("read_only".equals(fieldName)) {
      instance.readOnly = jsonParser.m();
    } else if ("reps".equals(fieldName)) {
      if (jsonParser.c() == JsonToken.START_ARRAY) {
        List<Integer> list1 = new ArrayList<Integer>();
        while (jsonParser.a() != JsonToken.END_ARRAY) {
          Integer item1;
          // A JSON null inside reps is kept as a null element, so positions stay aligned with the
          // array.
          item1 = jsonParser.c() == JsonToken.VALUE_NULL ? null : Integer.valueOf(jsonParser.m());

          list1.add(item1);
        }
        instance.reps = list1;
      } else  {
        instance.reps = null;
      }
    } else if ("rest_after_exercise".equals(fieldName)) {
      instance.restAfterExercise = jsonParser.m();
    } else if ("rest_period".equals(fieldName)) {
      instance.restPeriod = jsonParser.m();
    } else if ("searchfield".equals(fieldName)) {
      instance.searchfield = jsonParser.a((String) null);
    } else if ("secondary_muscle_groups".equals(fieldName)) {
      instance.secondaryMuscleGroups = jsonParser.a((String) null);
    } else if ("secondary_muscle_groups_keys".equals(fieldName)) {
      if (jsonParser.c() == JsonToken.START_ARRAY) {
        List<String> list1 = new ArrayList<String>();
        while (jsonParser.a() != JsonToken.END_ARRAY) {
          String item1;
          item1 = jsonParser.a((String) null);

          list1.add(item1);
        }
        instance.secondaryMuscleGroupsKeys = list1;
      } else  {
        instance.secondaryMuscleGroupsKeys = null;
      }
    } else if ("thumb".equals(fieldName)) {
      instance.thumb = jsonParser.a((String) null);
    } else if ("type".equals(fieldName)) {
      instance.type = jsonParser.m();
    } else if ("url_id".equals(fieldName)) {
      instance.urlId = jsonParser.a((String) null);
    } else if ("uses_weights".equals(fieldName)) {
      instance.usesWeights = jsonParser.m();
    } else if ("video".equals(fieldName)) {
      instance.video = jsonParser.a((String) null);
    } else if ("youtube_id".equals(fieldName)) {
      instance.youtubeId = jsonParser.a((String) null);
    }
  }

  @Override
  public void serialize(ActivityDefinitionJsonModel object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      generator.c();
    }

    generator.a("addable", object.addable);
    // club_id and the string fields are left out when null rather than written as JSON null. The
    // other scalar fields are written unconditionally.
    if (object.clubId != null) {
      generator.a("club_id", object.clubId.longValue());
    }
    generator.a("difficulty", object.difficulty);
    generator.a("duration", object.duration);
    if (object.equipment != null) {
      generator.a("equipment", object.equipment);
    }

    // Null elements in every list are dropped on output. For example, reps [3, null, 5] is written
    // as [3, 5], so positions shift when the output is read back.
    List<String> list1 = object.equipmentKeys;
    if (list1 != null) {
      generator.a("equipment_keys");
      generator.a();
      for (String object1 : list1) {
        if (object1 != null) {
          generator.b(object1);
        }
      }
      generator.b();
    }


    generator.a("gps_trackable", object.gpsTrackable);
    generator.a("has_distance", object.hasDistance);
    generator.a("id", object.id);
    if (object.img != null) {
      generator.a("img", object.img);
    }

    List<String> list2 = object.instructions;
    if (list2 != null) {
      generator.a("instructions");
      generator.a();
      for (String object2 : list2) {
        if (object2 != null) {
          generator.b(object2);
        }
      }
      generator.b();
    }


    generator.a("is_class", object.isClass);
    generator.a("met", object.met);
    if (object.name != null) {
      generator.a("name", object.name);
    }
    generator.a("order", object.order);
    if (object.primaryMuscleGroups != null) {
      generator.a("primary_muscle_groups", object.primaryMuscleGroups);
    }

    List<String> list3 = object.primaryMuscleGroupsKeys;
    if (list3 != null) {
      generator.a("primary_muscle_groups_keys");
      generator.a();
      for (String object3 : list3) {
        if (object3 != null) {
          generator.b(object3);
        }
      }
      generator.b();
    }


    generator.a("pro", object.pro);
    generator.a("read_only", object.readOnly);

    List<Integer> list4 = object.reps;
    if (list4 != null) {
      generator.a("reps");
      generator.a();
      for (Integer object4 : list4) {
        if (object4 != null) {
          generator.b(object4.intValue());
        }
      }
      generator.b();
    }


    generator.a("rest_after_exercise", object.restAfterExercise);
    generator.a("rest_period", object.restPeriod);
    if (object.searchfield != null) {
      generator.a("searchfield", object.searchfield);
    }
    if (object.secondaryMuscleGroups != null) {
      generator.a("secondary_muscle_groups", object.secondaryMuscleGroups);
    }

    List<String> list5 = object.secondaryMuscleGroupsKeys;
    if (list5 != null) {
      generator.a("secondary_muscle_groups_keys");
      generator.a();
      for (String object5 : list5) {
        if (object5 != null) {
          generator.b(object5);
        }
      }
      generator.b();
    }


    if (object.thumb != null) {
      generator.a("thumb", object.thumb);
    }
    generator.a("type", object.type);
    if (object.urlId != null) {
      generator.a("url_id", object.urlId);
    }
    generator.a("uses_weights", object.usesWeights);
    if (object.video != null) {
      generator.a("video", object.video);
    }
    if (object.youtubeId != null) {
      generator.a("youtube_id", object.youtubeId);
    }
    // The object is closed only when writeStartAndEnd is true, which lets a caller write these
    // fields into an object it opened itself.
    if (writeStartAndEnd) {
      generator.d();
    }
  }
}
