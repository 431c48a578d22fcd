package velrato.android.virtuagym.db;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Keys carry a user_ prefix for avatar and displayName, and dif_since_start fills
 * differenceSinceStart.
 */
public final class ChallengeRankingInfo$$JsonObjectMapper extends JsonMapper<ChallengeRankingInfo> {
  @Override
  public ChallengeRankingInfo parse(JsonParser jsonParser) throws IOException {
    ChallengeRankingInfo instance = new ChallengeRankingInfo();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // Any input that isn't an object gives null rather than an empty instance.
    if (jsonParser.c() != JsonToken.START_OBJECT) {
      jsonParser.b();
      return null;
    }
    // Unknown keys are passed over; missing ones leave 0, false or null.
    while (jsonParser.a() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.a();
      parseField(instance, fieldName, jsonParser);
      jsonParser.b();
    }
    return instance;
  }

  @Override
  public void parseField(ChallengeRankingInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("dif_since_start".equals(fieldName)) {
      instance.differenceSinceStart = jsonParser.a((String) null);
    } else if ("in_progress".equals(fieldName)) {
      instance.inProgress = jsonParser.p();
    } else if ("ranking".equals(fieldName)) {
      instance.ranking = jsonParser.m();
    } else if ("unit".equals(fieldName)) {
      instance.unit = jsonParser.a((String) null);
    } else if ("user_avatar".equals(fieldName)) {
      instance.avatar = jsonParser.a((String) null);
    } else if ("user_displayname".equals(fieldName)) {
      instance.displayName = jsonParser.a((String) null);
    } else if ("user_id".equals(fieldName)) {
      instance.userId = jsonParser.m();
    }
  }

  @Override
  public void serialize(ChallengeRankingInfo object, com.fasterxml.jackson.core.JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      generator.c();
    }
    // Null strings are omitted. in_progress, ranking and user_id are always written, as 0 or false
    // if never set.
    if (object.differenceSinceStart != null) {
      generator.a("dif_since_start", object.differenceSinceStart);
    }
    generator.a("in_progress", object.inProgress);
    generator.a("ranking", object.ranking);
    if (object.unit != null) {
      generator.a("unit", object.unit);
    }
    if (object.avatar != null) {
      generator.a("user_avatar", object.avatar);
    }
    if (object.displayName != null) {
      generator.a("user_displayname", object.displayName);
    }
    generator.a("user_id", object.userId);
    if (writeStartAndEnd) {
      generator.d();
    }
  }
}
