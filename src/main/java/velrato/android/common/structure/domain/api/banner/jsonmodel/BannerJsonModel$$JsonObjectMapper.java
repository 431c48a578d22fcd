/*
 * Converts between JSON and BannerJsonModel with a streaming parser. parse walks the keys and
 * parseField assigns each known one. Strings and the boxed valid_from and valid_till can be null,
 * so serialize leaves those keys out when they are null. The remaining numbers are written every
 * time.
 */
package velrato.android.common.structure.domain.api.banner.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes BannerJsonModel field by field; unknown keys are skipped.
 */
public final class BannerJsonModel$$JsonObjectMapper extends JsonMapper<BannerJsonModel> {
  @Override
  public BannerJsonModel parse(JsonParser jsonParser) throws IOException {
    BannerJsonModel instance = new BannerJsonModel();
    // An unstarted parser has no current token, so it is moved onto the first one.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any top-level value other than an object is skipped and produces null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves the parser from the key to its value.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any object or array under a key parseField ignores, so the loop resumes at the next
      // key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(BannerJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("id".equals(fieldName)) {
      // getValueAsLong yields 0 for a JSON null, so a null id reads as 0.
      instance.id = jsonParser.getValueAsLong();
    } else if ("title".equals(fieldName)) {
      // The null default means a JSON null, object or array yields null rather than text. A number
      // is returned as its text, so 5 becomes "5".
      instance.title = jsonParser.getValueAsString((String) null);
    } else if ("image".equals(fieldName)) {
      instance.image = jsonParser.getValueAsString((String) null);
    } else if ("link".equals(fieldName)) {
      instance.link = jsonParser.getValueAsString((String) null);
    } else if ("app_link".equals(fieldName)) {
      instance.appLink = jsonParser.getValueAsString((String) null);
    } else if ("app_link_data".equals(fieldName)) {
      instance.appLinkData = jsonParser.getValueAsString((String) null);
    } else if ("valid_from".equals(fieldName)) {
      // An explicit JSON null keeps valid_from null. Any other value goes through getValueAsLong,
      // so a non-numeric string becomes 0, not null.
      instance.validFrom = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Long.valueOf(jsonParser.getValueAsLong());
    } else if ("valid_till".equals(fieldName)) {
      instance.validTill = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Long.valueOf(jsonParser.getValueAsLong());
    } else if ("club_id".equals(fieldName)) {
      // Unlike the valid dates, there is no null check here, so a JSON null club_id becomes 0.
      instance.clubId = jsonParser.getValueAsLong();
    } else if ("target".equals(fieldName)) {
      instance.target = jsonParser.getValueAsInt();
    } else if ("deleted".equals(fieldName)) {
      instance.deleted = jsonParser.getValueAsInt();
    } else if ("created".equals(fieldName)) {
      instance.created = jsonParser.getValueAsLong();
    } else if ("modified".equals(fieldName)) {
      instance.modified = jsonParser.getValueAsLong();
    }
  }

  @Override
  public void serialize(BannerJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeNumberField("id", object.id);
    // Null strings are omitted, not written as JSON null, so reading "title": null and writing it
    // back drops the key.
    if (object.title != null) {
      jsonGenerator.writeStringField("title", object.title);
    }
    if (object.image != null) {
      jsonGenerator.writeStringField("image", object.image);
    }
    if (object.link != null) {
      jsonGenerator.writeStringField("link", object.link);
    }
    if (object.appLink != null) {
      jsonGenerator.writeStringField("app_link", object.appLink);
    }
    if (object.appLinkData != null) {
      jsonGenerator.writeStringField("app_link_data", object.appLinkData);
    }
    // The boxed dates follow the same rule: they are written as numbers only when set.
    if (object.validFrom != null) {
      jsonGenerator.writeNumberField("valid_from", object.validFrom);
    }
    if (object.validTill != null) {
      jsonGenerator.writeNumberField("valid_till", object.validTill);
    }
    // These five numbers are always written, so a value of 0 still appears in the output.
    jsonGenerator.writeNumberField("club_id", object.clubId);
    jsonGenerator.writeNumberField("target", object.target);
    jsonGenerator.writeNumberField("deleted", object.deleted);
    jsonGenerator.writeNumberField("created", object.created);
    jsonGenerator.writeNumberField("modified", object.modified);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
