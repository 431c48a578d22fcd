/*
 * Converts ClubV0JsonModel to and from JSON using Jackson's streaming API, handing nested values
 * to the mappers of the club's sub-models. parse positions the parser on an object and feeds each
 * key to parseField. parseField reads scalars directly, hands the location and features objects to
 * their mappers, and builds lists for the hours, services and feature_keys arrays one element at a
 * time. serialize mirrors this in a fixed key order: numbers are always written, strings and
 * nested values only when non-null, and null list elements are left out.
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
 * Reads and writes ClubV0JsonModel field by field; unknown keys are skipped.
 */
public final class ClubV0JsonModel$$JsonObjectMapper extends JsonMapper<ClubV0JsonModel> {
  /**
   * These mappers are looked up once from LoganSquare when the class loads and are shared by parse
   * and serialize. Each handles one nested type, so nested objects and array elements go through
   * the same code as when they stand alone.
   */
  private static final JsonMapper<ClubFeatureJsonModel> CLUB_FEATURE_JSON_MODEL_MAPPER = LoganSquare.mapperFor(ClubFeatureJsonModel.class);
  private static final JsonMapper<ClubLocationJsonModel> CLUB_LOCATION_JSON_MODEL_MAPPER = LoganSquare.mapperFor(ClubLocationJsonModel.class);
  private static final JsonMapper<ClubOpeningPeriodJsonModel> CLUB_OPENING_PERIOD_JSON_MODEL_MAPPER = LoganSquare.mapperFor(ClubOpeningPeriodJsonModel.class);
  private static final JsonMapper<ClubServiceJsonModel> CLUB_SERVICE_JSON_MODEL_MAPPER = LoganSquare.mapperFor(ClubServiceJsonModel.class);

  /**
   * Returns null unless the current token starts an object. An empty object still produces a
   * model, with every field at its Java default.
   */
  @Override
  public ClubV0JsonModel parse(JsonParser jsonParser) throws IOException {
    ClubV0JsonModel instance = new ClubV0JsonModel();
    // Only a parser without a current token is advanced, so this works both at the start of a
    // document and when the parser is already on the opening brace.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a key name, moves onto its value and dispatches it. The nested mappers
    // called from parseField leave the parser on their closing token, so the next nextToken here
    // reaches the following key.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any object or array value that parseField left unread, such as an unknown key
      // holding a nested structure. On a scalar or on a closing token it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ClubV0JsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    // id is read as a long; clubId and portalGroupId below are ints, and superclubId is a long.
    if ("id".equals(fieldName)) {
      instance.id = jsonParser.getValueAsLong();
    } else if ("club_id".equals(fieldName)) {
      instance.clubId = jsonParser.getValueAsInt();
    } else if ("superclub_id".equals(fieldName)) {
      instance.superclubId = jsonParser.getValueAsLong();
    } else if ("url_id".equals(fieldName)) {
      instance.urlId = jsonParser.getValueAsString((String) null);
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString((String) null);
    } else if ("facebook_page".equals(fieldName)) {
      instance.facebookPage = jsonParser.getValueAsString((String) null);
    } else if ("pro_link".equals(fieldName)) {
      instance.proLink = jsonParser.getValueAsString((String) null);
    } else if ("description".equals(fieldName)) {
      instance.description = jsonParser.getValueAsString((String) null);
    } else if ("logo".equals(fieldName)) {
      instance.logo = jsonParser.getValueAsString((String) null);
    } else if ("print_logo".equals(fieldName)) {
      instance.printLogo = jsonParser.getValueAsString((String) null);
    } else if ("domain".equals(fieldName)) {
      instance.domain = jsonParser.getValueAsString((String) null);
    } else if ("logobg".equals(fieldName)) {
      instance.logobg = jsonParser.getValueAsString((String) null);
    } else if ("colour".equals(fieldName)) {
      instance.colour = jsonParser.getValueAsString((String) null);
    } else if ("gradient_start".equals(fieldName)) {
      instance.gradientStart = jsonParser.getValueAsString((String) null);
    } else if ("gradient_end".equals(fieldName)) {
      instance.gradientEnd = jsonParser.getValueAsString((String) null);
    } else if ("accent_color".equals(fieldName)) {
      instance.accentColor = jsonParser.getValueAsString((String) null);
    } else if ("info_link".equals(fieldName)) {
      instance.infoLink = jsonParser.getValueAsString((String) null);
    } else if ("classes_link".equals(fieldName)) {
      instance.classesLink = jsonParser.getValueAsString((String) null);
    } else if ("android_application_id".equals(fieldName)) {
      instance.androidApplicationId = jsonParser.getValueAsString((String) null);
    } else if ("ios_app_id".equals(fieldName)) {
      instance.iosAppId = jsonParser.getValueAsString((String) null);
    } else if ("hours".equals(fieldName)) {
      // Only a real array is read. A JSON null, object or scalar under hours sets the list to
      // null, and an object there is then skipped whole by parse.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<ClubOpeningPeriodJsonModel> list = new ArrayList<ClubOpeningPeriodJsonModel>();
        // Each nextToken moves onto the next element's START_OBJECT, where the element mapper
        // starts without advancing. The mapper stops on that element's END_OBJECT, so the loop's
        // next call reaches the following element or END_ARRAY. An element that is not an object
        // is added as null, so [{...}, 5] gives a two-element list whose second entry is null.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          list.add(CLUB_OPENING_PERIOD_JSON_MODEL_MAPPER.parse(jsonParser));
        }
        instance.hours = list;
      } else {
        instance.hours = null;
      }
    } else if ("hours_notes".equals(fieldName)) {
      instance.hoursNotes = jsonParser.getValueAsString((String) null);
    } else if ("country_code".equals(fieldName)) {
      instance.countryCode = jsonParser.getValueAsString((String) null);
    } else if ("street_name".equals(fieldName)) {
      instance.streetName = jsonParser.getValueAsString((String) null);
    } else if ("zipcode".equals(fieldName)) {
      instance.zipcode = jsonParser.getValueAsString((String) null);
    } else if ("city".equals(fieldName)) {
      instance.city = jsonParser.getValueAsString((String) null);
    } else if ("website".equals(fieldName)) {
      instance.website = jsonParser.getValueAsString((String) null);
    } else if ("email".equals(fieldName)) {
      instance.email = jsonParser.getValueAsString((String) null);
    } else if ("phone".equals(fieldName)) {
      instance.phone = jsonParser.getValueAsString((String) null);
    } else if ("location".equals(fieldName)) {
      // A null or non-object value yields null from the location mapper.
      instance.location = CLUB_LOCATION_JSON_MODEL_MAPPER.parse(jsonParser);
    } else if ("formatted_address".equals(fieldName)) {
      instance.formattedAddress = jsonParser.getValueAsString((String) null);
    } else if ("lang".equals(fieldName)) {
      instance.lang = jsonParser.getValueAsString((String) null);
    } else if ("club_info_cover_image".equals(fieldName)) {
      instance.clubInfoCoverImage = jsonParser.getValueAsString((String) null);
    } else if ("portal_group_id".equals(fieldName)) {
      instance.portalGroupId = jsonParser.getValueAsInt();
    } else if ("services".equals(fieldName)) {
      // Same array handling as hours, with each element parsed by the service mapper and
      // non-object elements added as null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<ClubServiceJsonModel> list = new ArrayList<ClubServiceJsonModel>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          list.add(CLUB_SERVICE_JSON_MODEL_MAPPER.parse(jsonParser));
        }
        instance.services = list;
      } else {
        instance.services = null;
      }
    } else if ("affiliate_shop_link".equals(fieldName)) {
      instance.affiliateShopLink = jsonParser.getValueAsString((String) null);
    } else if ("features".equals(fieldName)) {
      // features is parsed as one nested object; a JSON null leaves it null.
      instance.features = CLUB_FEATURE_JSON_MODEL_MAPPER.parse(jsonParser);
    } else if ("feature_keys".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<String> list = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Numbers and booleans are kept as their text, so 5 becomes "5" and true becomes "true";
          // a JSON null element is stored as null.
          list.add(jsonParser.getValueAsString((String) null));
        }
        instance.featureKeys = list;
      } else {
        instance.featureKeys = null;
      }
    }
  }

  @Override
  public void serialize(ClubV0JsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // id, club_id and superclub_id are primitives and are always written, as 0 when never set.
    jsonGenerator.writeNumberField("id", object.id);
    jsonGenerator.writeNumberField("club_id", object.clubId);
    jsonGenerator.writeNumberField("superclub_id", object.superclubId);
    // Each string field is written only when non-null, so absent values are left out instead of
    // being emitted as JSON null.
    if (object.urlId != null) {
      jsonGenerator.writeStringField("url_id", object.urlId);
    }
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }
    if (object.facebookPage != null) {
      jsonGenerator.writeStringField("facebook_page", object.facebookPage);
    }
    if (object.proLink != null) {
      jsonGenerator.writeStringField("pro_link", object.proLink);
    }
    if (object.description != null) {
      jsonGenerator.writeStringField("description", object.description);
    }
    if (object.logo != null) {
      jsonGenerator.writeStringField("logo", object.logo);
    }
    if (object.printLogo != null) {
      jsonGenerator.writeStringField("print_logo", object.printLogo);
    }
    if (object.domain != null) {
      jsonGenerator.writeStringField("domain", object.domain);
    }
    if (object.logobg != null) {
      jsonGenerator.writeStringField("logobg", object.logobg);
    }
    if (object.colour != null) {
      jsonGenerator.writeStringField("colour", object.colour);
    }
    if (object.gradientStart != null) {
      jsonGenerator.writeStringField("gradient_start", object.gradientStart);
    }
    if (object.gradientEnd != null) {
      jsonGenerator.writeStringField("gradient_end", object.gradientEnd);
    }
    if (object.accentColor != null) {
      jsonGenerator.writeStringField("accent_color", object.accentColor);
    }
    if (object.infoLink != null) {
      jsonGenerator.writeStringField("info_link", object.infoLink);
    }
    if (object.classesLink != null) {
      jsonGenerator.writeStringField("classes_link", object.classesLink);
    }
    if (object.androidApplicationId != null) {
      jsonGenerator.writeStringField("android_application_id", object.androidApplicationId);
    }
    if (object.iosAppId != null) {
      jsonGenerator.writeStringField("ios_app_id", object.iosAppId);
    }
    // A null list omits the key, while an empty list is written as [].
    if (object.hours != null) {
      jsonGenerator.writeFieldName("hours");
      jsonGenerator.writeStartArray();
      for (ClubOpeningPeriodJsonModel item : object.hours) {
        // Null elements, such as those parse stores for non-object entries, are dropped, so a list
        // [a, null, b] is written as a two-element array.
        if (item != null) {
          // Passing true makes the element mapper open and close its own object inside the array.
          CLUB_OPENING_PERIOD_JSON_MODEL_MAPPER.serialize(item, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.hoursNotes != null) {
      jsonGenerator.writeStringField("hours_notes", object.hoursNotes);
    }
    if (object.countryCode != null) {
      jsonGenerator.writeStringField("country_code", object.countryCode);
    }
    if (object.streetName != null) {
      jsonGenerator.writeStringField("street_name", object.streetName);
    }
    if (object.zipcode != null) {
      jsonGenerator.writeStringField("zipcode", object.zipcode);
    }
    if (object.city != null) {
      jsonGenerator.writeStringField("city", object.city);
    }
    if (object.website != null) {
      jsonGenerator.writeStringField("website", object.website);
    }
    if (object.email != null) {
      jsonGenerator.writeStringField("email", object.email);
    }
    if (object.phone != null) {
      jsonGenerator.writeStringField("phone", object.phone);
    }
    // The key is written here, and the nested mapper, given true, writes the object braces around
    // its fields.
    if (object.location != null) {
      jsonGenerator.writeFieldName("location");
      CLUB_LOCATION_JSON_MODEL_MAPPER.serialize(object.location, jsonGenerator, true);
    }
    if (object.formattedAddress != null) {
      jsonGenerator.writeStringField("formatted_address", object.formattedAddress);
    }
    if (object.lang != null) {
      jsonGenerator.writeStringField("lang", object.lang);
    }
    if (object.clubInfoCoverImage != null) {
      jsonGenerator.writeStringField("club_info_cover_image", object.clubInfoCoverImage);
    }
    // portal_group_id is a primitive int and, unlike the strings around it, is always written.
    jsonGenerator.writeNumberField("portal_group_id", object.portalGroupId);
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
    if (object.affiliateShopLink != null) {
      jsonGenerator.writeStringField("affiliate_shop_link", object.affiliateShopLink);
    }
    if (object.features != null) {
      jsonGenerator.writeFieldName("features");
      CLUB_FEATURE_JSON_MODEL_MAPPER.serialize(object.features, jsonGenerator, true);
    }
    // Same rule as hours and services: a null list omits the key, and an empty one gives [].
    if (object.featureKeys != null) {
      jsonGenerator.writeFieldName("feature_keys");
      jsonGenerator.writeStartArray();
      for (String item : object.featureKeys) {
        // Null keys are dropped from the output array.
        if (item != null) {
          jsonGenerator.writeString(item);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
