/*
 * Maps ClubFeatureJsonModel to and from JSON using Jackson's streaming API. parse steps through
 * the object's keys and passes each value to parseField, which sets the matching boolean flag.
 * serialize writes all twelve flags back. Because every flag is a primitive, a key missing from
 * the input becomes false and is then written out as false, so the output always carries the full
 * set of keys.
 */
package velrato.android.common.structure.domain.api.club.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes ClubFeatureJsonModel field by field; unknown keys are skipped.
 */
public final class ClubFeatureJsonModel$$JsonObjectMapper extends JsonMapper<ClubFeatureJsonModel> {
  /**
   * Returns null unless the current token opens an object, for example when a JSON null or an
   * array stands in its place.
   */
  @Override
  public ClubFeatureJsonModel parse(JsonParser jsonParser) throws IOException {
    ClubFeatureJsonModel instance = new ClubFeatureJsonModel();
    // Moves a fresh parser onto its first token; a parser already positioned by a caller is not
    // moved.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // skipChildren consumes a whole array here, so the parser still ends past the rejected value.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Walks key/value pairs until the END_OBJECT that closes this object.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips an object or array value that parseField did not consume, such as one under an
      // unknown key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ClubFeatureJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    // getValueAsBoolean gives true for JSON true, for a non-zero integer such as 1, and for the
    // string "true". JSON false, 0, null and other values give false.
    if ("qr_codes".equals(fieldName)) {
      instance.qrCodes = jsonParser.getValueAsBoolean();
    } else if ("community".equals(fieldName)) {
      instance.community = jsonParser.getValueAsBoolean();
    } else if ("challenges".equals(fieldName)) {
      instance.challenges = jsonParser.getValueAsBoolean();
    } else if ("progress_tracker".equals(fieldName)) {
      instance.progressTracker = jsonParser.getValueAsBoolean();
    } else if ("training".equals(fieldName)) {
      instance.training = jsonParser.getValueAsBoolean();
    } else if ("club_plans".equals(fieldName)) {
      instance.clubPlans = jsonParser.getValueAsBoolean();
    } else if ("platform_plans".equals(fieldName)) {
      instance.platformPlans = jsonParser.getValueAsBoolean();
    } else if ("plan_creation".equals(fieldName)) {
      instance.planCreation = jsonParser.getValueAsBoolean();
    } else if ("custom_home_screen".equals(fieldName)) {
      instance.customHomeScreen = jsonParser.getValueAsBoolean();
    } else if ("nutrition".equals(fieldName)) {
      instance.nutrition = jsonParser.getValueAsBoolean();
    } else if ("extra_calories".equals(fieldName)) {
      instance.extraCalories = jsonParser.getValueAsBoolean();
    } else if ("club_finder".equals(fieldName)) {
      instance.clubFinder = jsonParser.getValueAsBoolean();
    }
  }

  @Override
  public void serialize(ClubFeatureJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // ClubV0JsonModel$$JsonObjectMapper passes true after writing the features key, so the flags
    // land inside their own object.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Each flag is written without a null check, in this fixed order.
    jsonGenerator.writeBooleanField("qr_codes", object.qrCodes);
    jsonGenerator.writeBooleanField("community", object.community);
    jsonGenerator.writeBooleanField("challenges", object.challenges);
    jsonGenerator.writeBooleanField("progress_tracker", object.progressTracker);
    jsonGenerator.writeBooleanField("training", object.training);
    jsonGenerator.writeBooleanField("club_plans", object.clubPlans);
    jsonGenerator.writeBooleanField("platform_plans", object.platformPlans);
    jsonGenerator.writeBooleanField("plan_creation", object.planCreation);
    jsonGenerator.writeBooleanField("custom_home_screen", object.customHomeScreen);
    jsonGenerator.writeBooleanField("nutrition", object.nutrition);
    jsonGenerator.writeBooleanField("extra_calories", object.extraCalories);
    jsonGenerator.writeBooleanField("club_finder", object.clubFinder);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
