package velrato.android.virtuagym.db;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * The JSON key thumb fills avatar and descr fills description, while the table uses the columns
 * avatar and descr.
 */
public final class ChallengeInfo$$JsonObjectMapper extends JsonMapper<ChallengeInfo> {
  @Override
  public ChallengeInfo parse(JsonParser jsonParser) throws IOException {
    ChallengeInfo instance = new ChallengeInfo();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // Any input that isn't an object gives null rather than an instance.
    if (jsonParser.c() != JsonToken.START_OBJECT) {
      jsonParser.b();
      return null;
    }
    // Unknown keys are passed over; keys not present keep 0, false or null.
    while (jsonParser.a() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.a();
      parseField(instance, fieldName, jsonParser);
      jsonParser.b();
    }
    return instance;
  }

  @Override
  public void parseField(ChallengeInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("challenge_id".equals(fieldName)) {
      instance.challengeId = jsonParser.m();
    } else if ("club_id".equals(fieldName)) {
      instance.clubId = jsonParser.m();
    } else if ("combined_progress".equals(fieldName)) {
      instance.combinedProgress = jsonParser.m();
    } else if ("descr".equals(fieldName)) {
      instance.description = jsonParser.a((String) null);
    } else if ("end_timestamp".equals(fieldName)) {
      instance.endTimestamp = jsonParser.m();
    } else if ("goal_value".equals(fieldName)) {
      instance.goalValue = jsonParser.o();
    } else if ("is_private".equals(fieldName)) {
      instance.isPrivate = jsonParser.m();
    } else if ("joined".equals(fieldName)) {
      // joined is read as a JSON boolean here, though the table stores it as 1 or 0.
      instance.joined = jsonParser.p();
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.a((String) null);
    } else if ("progress_perc".equals(fieldName)) {
      instance.progressPercent = jsonParser.m();
    } else if ("progress_value".equals(fieldName)) {
      instance.progressValue = jsonParser.o();
    } else if ("recurring_time".equals(fieldName)) {
      instance.recurringTime = jsonParser.m();
    } else if ("reward_image".equals(fieldName)) {
      instance.rewardImage = jsonParser.a((String) null);
    } else if ("reward_name".equals(fieldName)) {
      instance.rewardName = jsonParser.a((String) null);
    } else if ("start_timestamp".equals(fieldName)) {
      instance.startTimestamp = jsonParser.m();
    } else if ("summary".equals(fieldName)) {
      instance.summary = jsonParser.a((String) null);
    } else if ("thumb".equals(fieldName)) {
      instance.avatar = jsonParser.a((String) null);
    } else if ("type".equals(fieldName)) {
      instance.type = jsonParser.a((String) null);
    } else if ("unit".equals(fieldName)) {
      instance.unit = jsonParser.a((String) null);
    }
  }

  @Override
  public void serialize(ChallengeInfo object, com.fasterxml.jackson.core.JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      generator.c();
    }
    generator.a("challenge_id", object.challengeId);
    generator.a("club_id", object.clubId);
    generator.a("combined_progress", object.combinedProgress);
    // Null strings are left out; numeric and boolean fields are always written.
    if (object.description != null) {
      generator.a("descr", object.description);
    }
    generator.a("end_timestamp", object.endTimestamp);
    generator.a("goal_value", object.goalValue);
    generator.a("is_private", object.isPrivate);
    generator.a("joined", object.joined);
    if (object.name != null) {
      generator.a("name", object.name);
    }
    // This writes getProgressPercent(), so with goalValue 0 the output says 100 whatever was
    // parsed. A round trip doesn't keep progress_perc.
    generator.a("progress_perc", object.getProgressPercent());
    generator.a("progress_value", object.progressValue);
    generator.a("recurring_time", object.recurringTime);
    if (object.rewardImage != null) {
      generator.a("reward_image", object.rewardImage);
    }
    if (object.rewardName != null) {
      generator.a("reward_name", object.rewardName);
    }
    generator.a("start_timestamp", object.startTimestamp);
    if (object.summary != null) {
      generator.a("summary", object.summary);
    }
    if (object.avatar != null) {
      generator.a("thumb", object.avatar);
    }
    if (object.type != null) {
      generator.a("type", object.type);
    }
    if (object.unit != null) {
      generator.a("unit", object.unit);
    }
    if (writeStartAndEnd) {
      generator.d();
    }
  }
}
