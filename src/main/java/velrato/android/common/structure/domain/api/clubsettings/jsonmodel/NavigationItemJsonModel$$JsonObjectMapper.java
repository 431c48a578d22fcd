/*
 * Converts between a navigation item JSON object and NavigationItemJsonModel, one snake_case key
 * per public field. parse loops over the object's keys and hands each value to parseField;
 * serialize emits the fields in declaration order. String fields are written only when non-null,
 * while the long, int and boolean fields are always written. An item read from JSON that lacked
 * some number or flag keys therefore gains explicit 0 and false values when it is written back.
 */
package velrato.android.common.structure.domain.api.clubsettings.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes NavigationItemJsonModel field by field; unknown keys are skipped.
 */
public final class NavigationItemJsonModel$$JsonObjectMapper extends JsonMapper<NavigationItemJsonModel> {
  @Override
  public NavigationItemJsonModel parse(JsonParser jsonParser) throws IOException {
    NavigationItemJsonModel instance = new NavigationItemJsonModel();
    // Steps a fresh parser onto its first token; without this the START_OBJECT check would see
    // null and return null.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object is consumed whole, and the method returns null instead of an
    // item.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Passes over any nested object or array that parseField left unread, for example an unknown
      // key holding {...}, keeping the loop aligned on keys.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(NavigationItemJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    // The if-chain compares the key with each known name, case-sensitively; a key matching none
    // leaves the instance unchanged.
    if ("navigation_item_id".equals(fieldName)) {
      instance.navigationItemId = jsonParser.getValueAsLong();
    } else if ("menu_item_visible".equals(fieldName)) {
      // Also true for a non-zero integer or the string "true"; JSON null and other values give
      // false.
      instance.menuItemVisible = jsonParser.getValueAsBoolean();
    } else if ("menu_item_label".equals(fieldName)) {
      instance.menuItemLabel = jsonParser.getValueAsString((String) null);
    } else if ("menu_item_order".equals(fieldName)) {
      // The two order fields are read separately, so an item can have different positions in the
      // menu and on the home screen.
      instance.menuItemOrder = jsonParser.getValueAsInt();
    } else if ("menu_item_icon_android".equals(fieldName)) {
      instance.menuItemIconAndroid = jsonParser.getValueAsString((String) null);
    } else if ("menu_item_bottom_divider".equals(fieldName)) {
      instance.menuItemBottomDivider = jsonParser.getValueAsBoolean();
    } else if ("home_screen_visible".equals(fieldName)) {
      instance.homeScreenVisible = jsonParser.getValueAsBoolean();
    } else if ("home_screen_label".equals(fieldName)) {
      instance.homeScreenLabel = jsonParser.getValueAsString((String) null);
    } else if ("home_screen_order".equals(fieldName)) {
      instance.homeScreenOrder = jsonParser.getValueAsInt();
    } else if ("home_screen_picture".equals(fieldName)) {
      instance.homeScreenPicture = jsonParser.getValueAsString((String) null);
    } else if ("item_background_color".equals(fieldName)) {
      instance.itemBackgroundColor = jsonParser.getValueAsString((String) null);
    } else if ("visibility".equals(fieldName)) {
      // Read as an int, so 1 and "1" both give 1; a missing or unconvertible value leaves 0.
      instance.visibility = jsonParser.getValueAsInt();
    } else if ("app_link".equals(fieldName)) {
      instance.appLink = jsonParser.getValueAsString((String) null);
    } else if ("web_link_authentication_method".equals(fieldName)) {
      instance.webLinkAuthenticationMethod = jsonParser.getValueAsString((String) null);
    } else if ("deleted".equals(fieldName)) {
      // deleted is an int, not a boolean; a JSON true is read as 1 by getValueAsInt.
      instance.deleted = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(NavigationItemJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // The id is written even when it is 0.
    jsonGenerator.writeNumberField("navigation_item_id", object.navigationItemId);
    jsonGenerator.writeBooleanField("menu_item_visible", object.menuItemVisible);
    // A null label is omitted rather than written as JSON null, so after a round trip a null label
    // and a missing key look the same.
    if (object.menuItemLabel != null) {
      jsonGenerator.writeStringField("menu_item_label", object.menuItemLabel);
    }
    jsonGenerator.writeNumberField("menu_item_order", object.menuItemOrder);
    if (object.menuItemIconAndroid != null) {
      jsonGenerator.writeStringField("menu_item_icon_android", object.menuItemIconAndroid);
    }
    jsonGenerator.writeBooleanField("menu_item_bottom_divider", object.menuItemBottomDivider);
    jsonGenerator.writeBooleanField("home_screen_visible", object.homeScreenVisible);
    if (object.homeScreenLabel != null) {
      jsonGenerator.writeStringField("home_screen_label", object.homeScreenLabel);
    }
    jsonGenerator.writeNumberField("home_screen_order", object.homeScreenOrder);
    if (object.homeScreenPicture != null) {
      jsonGenerator.writeStringField("home_screen_picture", object.homeScreenPicture);
    }
    if (object.itemBackgroundColor != null) {
      jsonGenerator.writeStringField("item_background_color", object.itemBackgroundColor);
    }
    jsonGenerator.writeNumberField("visibility", object.visibility);
    if (object.appLink != null) {
      jsonGenerator.writeStringField("app_link", object.appLink);
    }
    if (object.webLinkAuthenticationMethod != null) {
      jsonGenerator.writeStringField("web_link_authentication_method", object.webLinkAuthenticationMethod);
    }
    // Always written as a number, so a never-set value goes out as "deleted":0.
    jsonGenerator.writeNumberField("deleted", object.deleted);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
