/*
 * Describes a diet with carb, protein and fat values, a name, description, type and select key,
 * loaded by key from a JSON resource bundled with the app. load reads the whole resource into a
 * string, parses it as one JSON object whose top-level keys are diet keys, and hands the matching
 * entry to parseDiet. A read or parse failure is logged through AppLogger and ends in null rather
 * than an exception. Nothing is cached, so every call to load reads and parses the resource again.
 */
package velrato.android.common.structure.domain.model.foodplan;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import velrato.android.virtuagym.pro.informa.R;
import velrato.android.common.BaseApplication;
import velrato.android.common.structure.data.logging.AppLogger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

public class Diet {

    private final String key;
    private final String name;
    private final DietType type;
    private final String description;
    /**
     * carbs, protein and fat come from the "carb", "protein" and "fat" entries. Unlike the other
     * fields they are not final, though no setter is declared here.
     */
    private long carbs;
    private long protein;
    private long fat;

    public Diet(@NonNull String key, long carbs, long protein, long fat, @NonNull  String name, @NonNull  String description, @NonNull DietType type, @Nullable String selectKey) {
        this.key = key;
        this.carbs = carbs;
        this.protein = protein;
        this.fat = fat;
        this.name = name;
        this.description = description;
        this.type = type;
        this.selectKey = selectKey;
    }

    /**
     * Taken from the "select" entry, which parseDiet reads with getString, so a missing entry
     * makes parsing fail.
     */
    private final String selectKey;

    /**
     * Returns null when the key has no entry in the resource or the entry fails to parse. For
     * example, load("x") with no "x" key gives null without logging anything.
     */
    @Nullable
    public static Diet load(String dietKey) {
        final String json = readDietsJson(BaseApplication.app.getApplicationContext());

        Diet diet = null;
        try {
            final JSONObject diets = new JSONObject(json);

            JSONObject dietjson = diets.optJSONObject(dietKey);
            if (dietjson != null) {
                diet = parseDiet(dietjson, dietKey);
            }

        } catch (JSONException e) {
            AppLogger.logException(e);
        }
        return diet;
    }

    /**
     * All seven entries are required; a missing one makes org.json throw, and that is logged and
     * gives null. An unrecognized "type" string does not throw: fromValue returns null and the
     * Diet is built with a null type.
     */
    @Nullable
    private static Diet parseDiet(final JSONObject dietjson, String dietKey) {
        Diet diet = null;
        try {
            diet = new Diet(dietKey,
                    dietjson.getLong("carb"),
                    dietjson.getLong("protein"),
                    dietjson.getLong("fat"),
                    dietjson.getString("name"),
                    dietjson.getString("description"),
                    DietType.fromValue(dietjson.getString("type")),
                    dietjson.getString("select")
            );
        } catch (JSONException e) {

            AppLogger.logException(e);
        }
        return diet;
    }

    // Reads the bundled diets definition from the raw resources
    @Nullable
    private static String readDietsJson(@NonNull Context context) {
        // The stream is closed in the finally block whether reading succeeds or fails.
        InputStream inputStream = context.getResources().openRawResource(R.raw.diets);

        StringBuffer writer = new StringBuffer();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            String line = reader.readLine();
            while (line != null) {
                // Each line gets a '\n' appended, so the result ends with a newline; the line
                // breaks make no difference to the JSON parser.
                writer.append(line).append('\n');
                line = reader.readLine();
            }
        } catch (IOException e) {
            AppLogger.logException(e);
            // An IOException returns null, and the finally block still closes the stream.
            return null;
        } finally {
            if (null != inputStream) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    AppLogger.logException(e);
                }
            }
        }

        return writer.toString();
    }

    public enum DietType {

        /**
         * Each constant carries the string used in the resource's "type" entry, and toString
         * returns that string; for example, LOSE prints as lose_weight.
         */
        MAINTAIN("maintain_weight"), GAIN_WEIGHT("gain_weight"), LOSE("lose_weight"), GAIN_MUSLE("muscle_gain"), CUSTOM("custom");

        private final String value;

        DietType(final String v) {
            value = v;
        }

        /**
         * Matches v exactly, case-sensitively, against each constant's value and returns null when
         * none matches. v must be non-null, since equals is called on it.
         */
        public static DietType fromValue(final String v) {
            for (DietType f : DietType.values()) {
                if (v.equals(f.value)) return f;
            }

            return null;
        }

        @Override
        public String toString() {
            return value;
        }
    }

    /**
     * The key load was called with; FoodPlanMapper stores it in diet_id and later passes it back
     * to load.
     */
    public String getKey() {
        return key;
    }
}
