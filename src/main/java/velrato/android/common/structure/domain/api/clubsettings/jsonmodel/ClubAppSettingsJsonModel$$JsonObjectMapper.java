/*
 * Reads and writes a club's app settings object, with three known keys. club_id is a number,
 * settings is a nested object handled by CustomHomeScreenSettingsJsonModel's mapper, and
 * navigation_items is an array whose elements go to NavigationItemJsonModel's mapper. parse walks
 * the keys and routes each through parseField, and unknown keys are skipped by the skipChildren
 * that follows. serialize writes club_id every time and writes the other two only when they are
 * non-null, so a round trip turns a JSON null for either into an absent key.
 */
package velrato.android.common.structure.domain.api.clubsettings.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes ClubAppSettingsJsonModel field by field; unknown keys are skipped.
 */
public final class ClubAppSettingsJsonModel$$JsonObjectMapper extends JsonMapper<ClubAppSettingsJsonModel> {
  /**
   * Both nested mappers are looked up once and shared through static fields by every instance of
   * this mapper.
   */
  private static final JsonMapper<CustomHomeScreenSettingsJsonModel> CUSTOM_HOME_SCREEN_SETTINGS_JSON_MODEL_MAPPER = LoganSquare.mapperFor(CustomHomeScreenSettingsJsonModel.class);
  private static final JsonMapper<NavigationItemJsonModel> NAVIGATION_ITEM_JSON_MODEL_MAPPER = LoganSquare.mapperFor(NavigationItemJsonModel.class);

  @Override
  public ClubAppSettingsJsonModel parse(JsonParser jsonParser) throws IOException {
    ClubAppSettingsJsonModel instance = new ClubAppSettingsJsonModel();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null or other non-object value gives null instead of an empty settings object.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After a nested settings object or navigation_items array is read, the parser rests on its
      // end token and this does nothing. For an unknown key with a nested value, it skips the
      // whole value.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ClubAppSettingsJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("club_id".equals(fieldName)) {
      // getValueAsLong converts numbers and numeric strings. null or non-numeric text yields 0,
      // the same value as a missing key.
      instance.clubId = jsonParser.getValueAsLong();
    } else if ("settings".equals(fieldName)) {
      // A settings value that is not an object, including null, leaves settings null.
      instance.settings = CUSTOM_HOME_SCREEN_SETTINGS_JSON_MODEL_MAPPER.parse(jsonParser);
    } else if ("navigation_items".equals(fieldName)) {
      // A non-array value gives null, [] gives an empty list, and null elements are kept as null
      // entries.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<NavigationItemJsonModel> list = new ArrayList<NavigationItemJsonModel>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          list.add(NAVIGATION_ITEM_JSON_MODEL_MAPPER.parse(jsonParser));
        }
        instance.navigationItems = list;
      } else {
        instance.navigationItems = null;
      }
    }
  }

  @Override
  public void serialize(ClubAppSettingsJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // clubId is a primitive and is always written, as 0 when it was never set.
    jsonGenerator.writeNumberField("club_id", object.clubId);
    if (object.settings != null) {
      jsonGenerator.writeFieldName("settings");
      CUSTOM_HOME_SCREEN_SETTINGS_JSON_MODEL_MAPPER.serialize(object.settings, jsonGenerator, true);
    }
    if (object.navigationItems != null) {
      jsonGenerator.writeFieldName("navigation_items");
      jsonGenerator.writeStartArray();
      // Null items are skipped, so navigation_items read as [null] is written back as [].
      for (NavigationItemJsonModel item : object.navigationItems) {
        if (item != null) {
          NAVIGATION_ITEM_JSON_MODEL_MAPPER.serialize(item, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
