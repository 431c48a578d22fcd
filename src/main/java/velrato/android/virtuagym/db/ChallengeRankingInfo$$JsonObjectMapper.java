/*
 * Converts ChallengeRankingInfo entries to and from JSON for LoganSquare. parse accepts only an
 * object; it advances from each key to its value, lets parseField assign the matching field and
 * then skips any nested value, so unknown keys and structures are passed over. Several JSON keys
 * differ from the field names: dif_since_start, user_avatar and user_displayname fill
 * differenceSinceStart, avatar and displayName.
 */
package velrato.android.virtuagym.db;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ChallengeRankingInfo$$JsonObjectMapper extends JsonMapper<ChallengeRankingInfo> {
  @Override
  public ChallengeRankingInfo parse(JsonParser jsonParser) throws IOException {
    ChallengeRankingInfo instance = new ChallengeRankingInfo();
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
  public void parseField(ChallengeRankingInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("dif_since_start".equals(fieldName)) {
      // The difference is kept as text: a numeric JSON value is returned in its string form, and
      // JSON null gives null.
      instance.differenceSinceStart = jsonParser.getValueAsString((String) null);
    } else if ("in_progress".equals(fieldName)) {
      // A numeric 0 parses as false and any other integer as true.
      instance.inProgress = jsonParser.getValueAsBoolean();
    } else if ("ranking".equals(fieldName)) {
      instance.ranking = jsonParser.getValueAsInt();
    } else if ("unit".equals(fieldName)) {
      instance.unit = jsonParser.getValueAsString((String) null);
    } else if ("user_avatar".equals(fieldName)) {
      instance.avatar = jsonParser.getValueAsString((String) null);
    } else if ("user_displayname".equals(fieldName)) {
      instance.displayName = jsonParser.getValueAsString((String) null);
    } else if ("user_id".equals(fieldName)) {
      // user_id falls back to 0 when the value is null or not numeric.
      instance.userId = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(ChallengeRankingInfo object, com.fasterxml.jackson.core.JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      generator.writeStartObject();
    }
    if (object.differenceSinceStart != null) {
      generator.writeStringField("dif_since_start", object.differenceSinceStart);
    }
    // in_progress, ranking and user_id are primitives and always written; the strings are omitted
    // when null.
    generator.writeBooleanField("in_progress", object.inProgress);
    generator.writeNumberField("ranking", object.ranking);
    if (object.unit != null) {
      generator.writeStringField("unit", object.unit);
    }
    if (object.avatar != null) {
      generator.writeStringField("user_avatar", object.avatar);
    }
    if (object.displayName != null) {
      generator.writeStringField("user_displayname", object.displayName);
    }
    generator.writeNumberField("user_id", object.userId);
    if (writeStartAndEnd) {
      generator.writeEndObject();
    }
  }
}
