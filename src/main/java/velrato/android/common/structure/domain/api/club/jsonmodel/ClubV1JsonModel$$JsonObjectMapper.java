/*
 * Turns one JSON club object from the v1 calls into a ClubV1JsonModel and back.
 * ClubV1ApiResponse's mapper uses it for list elements and ClubSearchApiResponse's mapper uses it
 * for its single result. parse walks the object's keys and hands each value to parseField, which
 * sends it to a plain scalar read, to parsePeriods for lists, to parseCoordinates for objects or
 * to an inline loop for services. serialize mirrors this through writeString, writeCoordinates and
 * writePeriods, and each of these omits its key when the value is null.
 */
package velrato.android.common.structure.domain.api.club.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes ClubV1JsonModel field by field; unknown keys are skipped. Coordinates are read
 * as text, whether the JSON holds numbers or strings.
 */
public final class ClubV1JsonModel$$JsonObjectMapper extends JsonMapper<ClubV1JsonModel> {
  /**
   * The nested mappers are looked up once and held in static fields, so every instance of this
   * mapper uses the same two.
   */
  private static final JsonMapper<ClubOpeningPeriodJsonModel> CLUB_OPENING_PERIOD_JSON_MODEL_MAPPER = LoganSquare.mapperFor(ClubOpeningPeriodJsonModel.class);
  private static final JsonMapper<ClubServiceJsonModel> CLUB_SERVICE_JSON_MODEL_MAPPER = LoganSquare.mapperFor(ClubServiceJsonModel.class);

  @Override
  public ClubV1JsonModel parse(JsonParser jsonParser) throws IOException {
    ClubV1JsonModel instance = new ClubV1JsonModel();
    // A parser that has not been advanced has no current token, so it is moved onto the first one.
    // A nested call from a list already sits on the value and skips this step.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, for example a JSON null element inside a list, yields null.
    // skipChildren jumps past an array given here, so the caller's next nextToken lands after it.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each round reads the key, steps onto its value and dispatches it, and the loop stops at this
    // object's closing brace.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField consumed a nested object or array, the parser rests on its end token and
      // this does nothing. For an unknown key whose value is an object or array, it skips the
      // whole subtree so the inner keys are not read as this club's keys.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ClubV1JsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("id".equals(fieldName)) {
      // Numbers and numeric strings convert. Anything else, such as null or the text "abc", gives
      // 0.
      instance.id = jsonParser.getValueAsInt();
    } else if ("name".equals(fieldName)) {
      // getValueAsString returns the text of any scalar, so the number 42 becomes "42". null,
      // objects and arrays give null.
      instance.name = jsonParser.getValueAsString((String) null);
    } else if ("logo".equals(fieldName)) {
      instance.logo = jsonParser.getValueAsString((String) null);
    } else if ("app_logo".equals(fieldName)) {
      instance.appLogo = jsonParser.getValueAsString((String) null);
    } else if ("address".equals(fieldName)) {
      instance.address = jsonParser.getValueAsString((String) null);
    } else if ("coordinates".equals(fieldName)) {
      // The keys coordinates and location share one reader. A field stays null when its key is
      // absent, and becomes null when the key's value is not an object.
      instance.coordinates = parseCoordinates(jsonParser);
    } else if ("location".equals(fieldName)) {
      instance.location = parseCoordinates(jsonParser);
    } else if ("email".equals(fieldName)) {
      instance.email = jsonParser.getValueAsString((String) null);
    } else if ("website".equals(fieldName)) {
      instance.website = jsonParser.getValueAsString((String) null);
    } else if ("youtube".equals(fieldName)) {
      instance.youtube = jsonParser.getValueAsString((String) null);
    } else if ("phone".equals(fieldName)) {
      instance.phone = jsonParser.getValueAsString((String) null);
    } else if ("description".equals(fieldName)) {
      instance.description = jsonParser.getValueAsString((String) null);
    } else if ("short_description".equals(fieldName)) {
      instance.shortDescription = jsonParser.getValueAsString((String) null);
    } else if ("hours".equals(fieldName)) {
      // hours is taken as one string. opening_hours and opening_periods are lists read element by
      // element.
      instance.hours = jsonParser.getValueAsString((String) null);
    } else if ("opening_hours".equals(fieldName)) {
      instance.openingHours = parsePeriods(jsonParser);
    } else if ("opening_periods".equals(fieldName)) {
      instance.openingPeriods = parsePeriods(jsonParser);
    } else if ("services".equals(fieldName)) {
      // A non-array value such as null sets services to null rather than to an empty list. An
      // empty array [] gives an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<ClubServiceJsonModel> list = new ArrayList<ClubServiceJsonModel>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // A JSON null element reaches the nested parse as VALUE_NULL, and that parse returns
          // null, so the list can hold null entries.
          list.add(CLUB_SERVICE_JSON_MODEL_MAPPER.parse(jsonParser));
        }
        instance.services = list;
      } else {
        instance.services = null;
      }
    }
  }

  private static List<ClubOpeningPeriodJsonModel> parsePeriods(JsonParser jsonParser) throws IOException {
    // Returning here leaves the parser on the scalar, or on the start of an object, which parse's
    // skipChildren then steps over.
    if (jsonParser.getCurrentToken() != JsonToken.START_ARRAY) {
      return null;
    }
    List<ClubOpeningPeriodJsonModel> list = new ArrayList<ClubOpeningPeriodJsonModel>();
    // Each nextToken lands on an element's first token. The nested parse must consume the whole
    // element so that the following call reaches the next element or the closing bracket.
    while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
      list.add(CLUB_OPENING_PERIOD_JSON_MODEL_MAPPER.parse(jsonParser));
    }
    return list;
  }

  private static ClubV1JsonModel.Coordinates parseCoordinates(JsonParser jsonParser) throws IOException {
    // null or a scalar gives null. An array also gives null, and parse's skipChildren skips it
    // afterwards because the parser still sits on its start.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      return null;
    }
    ClubV1JsonModel.Coordinates coordinates = new ClubV1JsonModel.Coordinates();
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      // Only latitude and longitude are kept. Any other key is stepped over, and an object or
      // array value under it is skipped by the skipChildren below.
      if ("latitude".equals(fieldName)) {
        coordinates.latitude = jsonParser.getValueAsString((String) null);
      } else if ("longitude".equals(fieldName)) {
        coordinates.longitude = jsonParser.getValueAsString((String) null);
      }
      // This also skips a latitude or longitude given as an object or array, which
      // getValueAsString has already turned into null.
      jsonParser.skipChildren();
    }
    return coordinates;
  }

  @Override
  public void serialize(ClubV1JsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // id is a primitive, so it is always written, and it is written as 0 when the input lacked it.
    jsonGenerator.writeNumberField("id", object.id);
    // Each writeString drops its key for a null value, so parsing {"name":null} and serializing
    // again gives an object without a name key.
    writeString(jsonGenerator, "name", object.name);
    writeString(jsonGenerator, "logo", object.logo);
    writeString(jsonGenerator, "app_logo", object.appLogo);
    writeString(jsonGenerator, "address", object.address);
    writeCoordinates(jsonGenerator, "coordinates", object.coordinates);
    writeCoordinates(jsonGenerator, "location", object.location);
    writeString(jsonGenerator, "email", object.email);
    writeString(jsonGenerator, "website", object.website);
    writeString(jsonGenerator, "youtube", object.youtube);
    writeString(jsonGenerator, "phone", object.phone);
    writeString(jsonGenerator, "description", object.description);
    writeString(jsonGenerator, "short_description", object.shortDescription);
    writeString(jsonGenerator, "hours", object.hours);
    writePeriods(jsonGenerator, "opening_hours", object.openingHours);
    writePeriods(jsonGenerator, "opening_periods", object.openingPeriods);
    // Null items are skipped, so a services list read from [null, {...}] is written back with one
    // element.
    if (object.services != null) {
      jsonGenerator.writeFieldName("services");
      jsonGenerator.writeStartArray();
      for (ClubServiceJsonModel item : object.services) {
        if (item != null) {
          CLUB_SERVICE_JSON_MODEL_MAPPER.serialize(item, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

  /**
   * A null value writes nothing at all: no key and no null literal.
   */
  private static void writeString(JsonGenerator jsonGenerator, String name, String value) throws IOException {
    if (value != null) {
      jsonGenerator.writeStringField(name, value);
    }
  }

  private static void writePeriods(JsonGenerator jsonGenerator, String name, List<ClubOpeningPeriodJsonModel> periods) throws IOException {
    if (periods != null) {
      jsonGenerator.writeFieldName(name);
      jsonGenerator.writeStartArray();
      for (ClubOpeningPeriodJsonModel item : periods) {
        if (item != null) {
          CLUB_OPENING_PERIOD_JSON_MODEL_MAPPER.serialize(item, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
  }

  /**
   * Once coordinates is non-null, the braces are written even if both fields are null, giving
   * "coordinates":{} in that case.
   */
  private static void writeCoordinates(JsonGenerator jsonGenerator, String name, ClubV1JsonModel.Coordinates coordinates) throws IOException {
    if (coordinates != null) {
      jsonGenerator.writeFieldName(name);
      jsonGenerator.writeStartObject();
      writeString(jsonGenerator, "latitude", coordinates.latitude);
      writeString(jsonGenerator, "longitude", coordinates.longitude);
      jsonGenerator.writeEndObject();
    }
  }
}
