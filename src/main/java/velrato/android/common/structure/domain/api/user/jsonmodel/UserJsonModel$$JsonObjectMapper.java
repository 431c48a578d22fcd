/*
 * Converts a user profile between JSON and UserJsonModel. parse loops over the object's keys and
 * hands each value to parseField, whose if-chain sets at most one field per key; serialize writes
 * the fields in a fixed order. Strings and lists are written only when non-null, but numbers and
 * booleans always are, so reading a payload without total_km and writing it back adds
 * "total_km":0. The four club id lists and selected_metrics are read element by element, and null
 * elements are treated differently on reading and on writing.
 */
package velrato.android.common.structure.domain.api.user.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes UserJsonModel field by field; unknown keys are skipped.
 */
public final class UserJsonModel$$JsonObjectMapper extends JsonMapper<UserJsonModel> {
  @Override
  public UserJsonModel parse(JsonParser jsonParser) throws IOException {
    UserJsonModel instance = new UserJsonModel();
    // A parser that has not been advanced has no current token; stepping once puts it on the
    // opening brace.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A top-level null or non-object value is skipped and returns null, not an empty user.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      // The current token is the key here; the next line moves onto its value, which is what
      // parseField expects.
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested value parseField did not consume, such as an object under an unknown key,
      // so the loop stays on keys.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(UserJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("user_id".equals(fieldName)) {
      // getValueAsLong also accepts a numeric string; a value it cannot convert gives 0.
      instance.userId = jsonParser.getValueAsLong();
    } else if ("username".equals(fieldName)) {
      instance.username = jsonParser.getValueAsString((String) null);
    } else if ("username_url".equals(fieldName)) {
      instance.usernameUrl = jsonParser.getValueAsString((String) null);
    } else if ("firstname".equals(fieldName)) {
      instance.firstname = jsonParser.getValueAsString((String) null);
    } else if ("lastname".equals(fieldName)) {
      instance.lastname = jsonParser.getValueAsString((String) null);
    } else if ("gender".equals(fieldName)) {
      instance.gender = jsonParser.getValueAsString((String) null);
    } else if ("avatar".equals(fieldName)) {
      instance.avatar = jsonParser.getValueAsString((String) null);
    } else if ("cover_image".equals(fieldName)) {
      instance.coverImage = jsonParser.getValueAsString((String) null);
    } else if ("birthdate".equals(fieldName)) {
      instance.birthdate = jsonParser.getValueAsString((String) null);
    } else if ("pro_user".equals(fieldName)) {
      // pro_user and activated are stored as ints, not booleans; a JSON true is read as 1 and
      // false as 0 by getValueAsInt.
      instance.proUser = jsonParser.getValueAsInt();
    } else if ("activated".equals(fieldName)) {
      instance.activated = jsonParser.getValueAsInt();
    } else if ("language".equals(fieldName)) {
      instance.language = jsonParser.getValueAsString((String) null);
    } else if ("content_language".equals(fieldName)) {
      instance.contentLanguage = jsonParser.getValueAsString((String) null);
    } else if ("length".equals(fieldName)) {
      // Read as a double and narrowed to float, so digits beyond about seven significant places
      // are lost, e.g. 1.23456789 becomes about 1.2345679.
      instance.length = (float) jsonParser.getValueAsDouble();
    } else if ("weight".equals(fieldName)) {
      instance.weight = (float) jsonParser.getValueAsDouble();
    } else if ("length_unit".equals(fieldName)) {
      instance.lengthUnit = jsonParser.getValueAsString((String) null);
    } else if ("weight_unit".equals(fieldName)) {
      instance.weightUnit = jsonParser.getValueAsString((String) null);
    } else if ("clubs".equals(fieldName)) {
      // A JSON null or any non-array value sets clubs to null; [] gives an empty list, so absent
      // and empty stay distinct.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<Integer> list = new ArrayList<Integer>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // A null element is kept as a null Integer, so [3, null, 7] reads as three entries;
          // other elements go through getValueAsInt, so "5" becomes 5.
          list.add(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Integer.valueOf(jsonParser.getValueAsInt()));
        }
        instance.clubs = list;
      } else {
        instance.clubs = null;
      }
    } else if ("last_modified".equals(fieldName)) {
      instance.lastModified = jsonParser.getValueAsLong();
    } else if ("total_kcal".equals(fieldName)) {
      // The totals are all read as longs; a fractional JSON number is truncated by getValueAsLong,
      // e.g. 12.9 gives 12.
      instance.totalKcal = jsonParser.getValueAsLong();
    } else if ("total_minutes".equals(fieldName)) {
      instance.totalMinutes = jsonParser.getValueAsLong();
    } else if ("total_km".equals(fieldName)) {
      instance.totalKm = jsonParser.getValueAsLong();
    } else if ("fitness_points".equals(fieldName)) {
      instance.fitnessPoints = jsonParser.getValueAsLong();
    } else if ("country".equals(fieldName)) {
      instance.country = jsonParser.getValueAsString((String) null);
    } else if ("city".equals(fieldName)) {
      instance.city = jsonParser.getValueAsString((String) null);
    } else if ("timezone".equals(fieldName)) {
      instance.timezone = jsonParser.getValueAsString((String) null);
    } else if ("coach_clubs".equals(fieldName)) {
      // Same array handling as clubs: null elements are kept, and a non-array value gives a null
      // list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<Integer> list = new ArrayList<Integer>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          list.add(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Integer.valueOf(jsonParser.getValueAsInt()));
        }
        instance.coachClubs = list;
      } else {
        instance.coachClubs = null;
      }
    } else if ("admin_clubs".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<Integer> list = new ArrayList<Integer>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          list.add(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Integer.valueOf(jsonParser.getValueAsInt()));
        }
        instance.adminClubs = list;
      } else {
        instance.adminClubs = null;
      }
    } else if ("employee_clubs".equals(fieldName)) {
      // Same array handling as clubs, stored in employeeClubs.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<Integer> list = new ArrayList<Integer>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          list.add(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Integer.valueOf(jsonParser.getValueAsInt()));
        }
        instance.employeeClubs = list;
      } else {
        instance.employeeClubs = null;
      }
    } else if ("selected_metrics".equals(fieldName)) {
      // selected_metrics holds strings rather than ids but follows the same null-versus-empty
      // rule.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<String> list = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // A JSON null element is added as a null String, and a number element becomes its text,
          // e.g. 42 gives "42".
          list.add(jsonParser.getValueAsString((String) null));
        }
        instance.selectedMetrics = list;
      } else {
        instance.selectedMetrics = null;
      }
    } else if ("flagged".equals(fieldName)) {
      // True also for a non-zero integer or the string "true"; JSON null gives false.
      instance.flagged = jsonParser.getValueAsBoolean();
    } else if ("nr_likes".equals(fieldName)) {
      instance.nrLikes = jsonParser.getValueAsLong();
    } else if ("nr_followers".equals(fieldName)) {
      instance.nrFollowers = jsonParser.getValueAsLong();
    } else if ("nr_following".equals(fieldName)) {
      instance.nrFollowing = jsonParser.getValueAsLong();
    }
  }

  @Override
  public void serialize(UserJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // The id is written even when 0, since a long has no absent state.
    jsonGenerator.writeNumberField("user_id", object.userId);
    if (object.username != null) {
      jsonGenerator.writeStringField("username", object.username);
    }
    if (object.usernameUrl != null) {
      jsonGenerator.writeStringField("username_url", object.usernameUrl);
    }
    if (object.firstname != null) {
      jsonGenerator.writeStringField("firstname", object.firstname);
    }
    if (object.lastname != null) {
      jsonGenerator.writeStringField("lastname", object.lastname);
    }
    if (object.gender != null) {
      jsonGenerator.writeStringField("gender", object.gender);
    }
    if (object.avatar != null) {
      jsonGenerator.writeStringField("avatar", object.avatar);
    }
    if (object.coverImage != null) {
      jsonGenerator.writeStringField("cover_image", object.coverImage);
    }
    if (object.birthdate != null) {
      jsonGenerator.writeStringField("birthdate", object.birthdate);
    }
    // Written as ints, matching how they were read.
    jsonGenerator.writeNumberField("pro_user", object.proUser);
    jsonGenerator.writeNumberField("activated", object.activated);
    if (object.language != null) {
      jsonGenerator.writeStringField("language", object.language);
    }
    if (object.contentLanguage != null) {
      jsonGenerator.writeStringField("content_language", object.contentLanguage);
    }
    // The float fields are always written, so a never-set length goes out as 0.0.
    jsonGenerator.writeNumberField("length", object.length);
    jsonGenerator.writeNumberField("weight", object.weight);
    if (object.lengthUnit != null) {
      jsonGenerator.writeStringField("length_unit", object.lengthUnit);
    }
    if (object.weightUnit != null) {
      jsonGenerator.writeStringField("weight_unit", object.weightUnit);
    }
    // A null list writes no key at all, while an empty list writes "clubs":[].
    if (object.clubs != null) {
      jsonGenerator.writeFieldName("clubs");
      jsonGenerator.writeStartArray();
      for (Integer item : object.clubs) {
        // Null elements are dropped on output, so [3, null, 7] read earlier is written as [3,7]; a
        // round trip does not keep null positions.
        if (item != null) {
          jsonGenerator.writeNumber(item);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Written as a number, exactly as the long read in parseField.
    jsonGenerator.writeNumberField("last_modified", object.lastModified);
    jsonGenerator.writeNumberField("total_kcal", object.totalKcal);
    jsonGenerator.writeNumberField("total_minutes", object.totalMinutes);
    jsonGenerator.writeNumberField("total_km", object.totalKm);
    jsonGenerator.writeNumberField("fitness_points", object.fitnessPoints);
    if (object.country != null) {
      jsonGenerator.writeStringField("country", object.country);
    }
    if (object.city != null) {
      jsonGenerator.writeStringField("city", object.city);
    }
    if (object.timezone != null) {
      jsonGenerator.writeStringField("timezone", object.timezone);
    }
    // Same null-list and null-element rules as clubs.
    if (object.coachClubs != null) {
      jsonGenerator.writeFieldName("coach_clubs");
      jsonGenerator.writeStartArray();
      for (Integer item : object.coachClubs) {
        if (item != null) {
          jsonGenerator.writeNumber(item);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.adminClubs != null) {
      jsonGenerator.writeFieldName("admin_clubs");
      jsonGenerator.writeStartArray();
      for (Integer item : object.adminClubs) {
        if (item != null) {
          jsonGenerator.writeNumber(item);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.employeeClubs != null) {
      jsonGenerator.writeFieldName("employee_clubs");
      jsonGenerator.writeStartArray();
      for (Integer item : object.employeeClubs) {
        if (item != null) {
          jsonGenerator.writeNumber(item);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Null strings are dropped as the club ids are, so the written list can be shorter than the
    // one read.
    if (object.selectedMetrics != null) {
      jsonGenerator.writeFieldName("selected_metrics");
      jsonGenerator.writeStartArray();
      for (String item : object.selectedMetrics) {
        if (item != null) {
          jsonGenerator.writeString(item);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Always written, so an unset flag goes out as false.
    jsonGenerator.writeBooleanField("flagged", object.flagged);
    jsonGenerator.writeNumberField("nr_likes", object.nrLikes);
    jsonGenerator.writeNumberField("nr_followers", object.nrFollowers);
    jsonGenerator.writeNumberField("nr_following", object.nrFollowing);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
