/*
 * Converts ChallengeInfo objects to and from JSON for LoganSquare. parse requires an object; for
 * each key it advances to the value, calls parseField and then skips any nested structure. Some
 * JSON keys differ from the field names: descr fills description and thumb fills avatar. serialize
 * writes every primitive field unconditionally and omits null strings.
 */
package velrato.android.virtuagym.db;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ChallengeInfo$$JsonObjectMapper extends JsonMapper<ChallengeInfo> {
  @Override
  public ChallengeInfo parse(JsonParser jsonParser) throws IOException {
    ChallengeInfo instance = new ChallengeInfo();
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
  public void parseField(ChallengeInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("challenge_id".equals(fieldName)) {
      // Integer fields use getValueAsInt, which gives 0 for JSON null or for text that is not a
      // number, so such a value cannot be told apart from a real 0.
      instance.challengeId = jsonParser.getValueAsInt();
    } else if ("club_id".equals(fieldName)) {
      instance.clubId = jsonParser.getValueAsInt();
    } else if ("combined_progress".equals(fieldName)) {
      instance.combinedProgress = jsonParser.getValueAsInt();
    } else if ("descr".equals(fieldName)) {
      instance.description = jsonParser.getValueAsString((String) null);
    } else if ("end_timestamp".equals(fieldName)) {
      // Timestamps are parsed as int, and getTimeRemaining in ChallengeInfo treats end_timestamp
      // as seconds.
      instance.endTimestamp = jsonParser.getValueAsInt();
    } else if ("goal_value".equals(fieldName)) {
      instance.goalValue = jsonParser.getValueAsDouble();
    } else if ("is_private".equals(fieldName)) {
      instance.isPrivate = jsonParser.getValueAsInt();
    } else if ("joined".equals(fieldName)) {
      // getValueAsBoolean maps a numeric 0 to false and any other integer to true, so the 0/1 form
      // noted on the field works as well as true/false.
      instance.joined = jsonParser.getValueAsBoolean();
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString((String) null);
    } else if ("progress_perc".equals(fieldName)) {
      instance.progressPercent = jsonParser.getValueAsInt();
    } else if ("progress_value".equals(fieldName)) {
      instance.progressValue = jsonParser.getValueAsDouble();
    } else if ("recurring_time".equals(fieldName)) {
      instance.recurringTime = jsonParser.getValueAsInt();
    } else if ("reward_image".equals(fieldName)) {
      instance.rewardImage = jsonParser.getValueAsString((String) null);
    } else if ("reward_name".equals(fieldName)) {
      instance.rewardName = jsonParser.getValueAsString((String) null);
    } else if ("start_timestamp".equals(fieldName)) {
      instance.startTimestamp = jsonParser.getValueAsInt();
    } else if ("summary".equals(fieldName)) {
      instance.summary = jsonParser.getValueAsString((String) null);
    } else if ("thumb".equals(fieldName)) {
      instance.avatar = jsonParser.getValueAsString((String) null);
    } else if ("type".equals(fieldName)) {
      instance.type = jsonParser.getValueAsString((String) null);
    } else if ("unit".equals(fieldName)) {
      instance.unit = jsonParser.getValueAsString((String) null);
    }
  }

  @Override
  public void serialize(ChallengeInfo object, com.fasterxml.jackson.core.JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller write these fields into an object it has already opened.
    if (writeStartAndEnd) {
      generator.writeStartObject();
    }
    generator.writeNumberField("challenge_id", object.challengeId);
    generator.writeNumberField("club_id", object.clubId);
    generator.writeNumberField("combined_progress", object.combinedProgress);
    if (object.description != null) {
      generator.writeStringField("descr", object.description);
    }
    generator.writeNumberField("end_timestamp", object.endTimestamp);
    generator.writeNumberField("goal_value", object.goalValue);
    generator.writeNumberField("is_private", object.isPrivate);
    generator.writeBooleanField("joined", object.joined);
    if (object.name != null) {
      generator.writeStringField("name", object.name);
    }
    // Writes getProgressPercent() rather than the raw field, so a challenge with goal_value 0 is
    // sent with progress_perc 100 whatever was parsed; for example, parsing goal 0 and progress 40
    // and then serialising gives 100.
    generator.writeNumberField("progress_perc", object.getProgressPercent());
    generator.writeNumberField("progress_value", object.progressValue);
    generator.writeNumberField("recurring_time", object.recurringTime);
    if (object.rewardImage != null) {
      generator.writeStringField("reward_image", object.rewardImage);
    }
    if (object.rewardName != null) {
      generator.writeStringField("reward_name", object.rewardName);
    }
    generator.writeNumberField("start_timestamp", object.startTimestamp);
    if (object.summary != null) {
      generator.writeStringField("summary", object.summary);
    }
    // avatar goes back out under the thumb key, matching parseField, so the JSON name and the
    // field name differ.
    if (object.avatar != null) {
      generator.writeStringField("thumb", object.avatar);
    }
    if (object.type != null) {
      generator.writeStringField("type", object.type);
    }
    if (object.unit != null) {
      generator.writeStringField("unit", object.unit);
    }
    if (writeStartAndEnd) {
      generator.writeEndObject();
    }
  }
}
