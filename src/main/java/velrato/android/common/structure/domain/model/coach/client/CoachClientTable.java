/*
 * Converts coach clients between three shapes: SQLite rows written through ContentValues, rows
 * read back from a Cursor, and JSON models from the API. Gender is stored as its code and rebuilt
 * by comparing the lowercased value with the female code, with every other value read as male. The
 * pro flag travels as 1 or 0.
 */
package velrato.android.common.structure.domain.model.coach.client;

import android.content.ContentValues;
import android.database.Cursor;

import velrato.android.common.structure.data.BaseTable;
import velrato.android.common.structure.data.Gender;
import velrato.android.common.structure.data.db.CursorHelper;
import velrato.android.common.structure.domain.api.coach.client.jsonmodel.CoachClientJsonModel;

import java.util.ArrayList;
import java.util.List;

public class CoachClientTable extends BaseTable implements BaseTable.CursorMapper, BaseTable.JsonMapper2<CoachClientJsonModel, CoachClient> {

    /**
     * Satisfies the untyped CursorMapper contract by delegating to parseCursor, so callers of that
     * interface get a CoachClient typed as Object.
     */
    @Override
    public Object fromCursor(Cursor cursor) {
        return parseCursor(cursor);
    }

    public ContentValues toContentValues(CoachClient client) {
        ContentValues values = new ContentValues();

        values.put("member_id", client.getMemberId());
        values.put("user_id", client.getUserId());
        values.put("picture", client.getPicture());
        values.put("firstname", client.getFirstName());
        values.put("lastname", client.getLastName());
        values.put("gender", client.getGender().getCode());
        values.put("is_pro", client.isPro() ? 1 : 0);

        return values;
    }

    public CoachClient parseCursor(Cursor cursor) {
        Gender gender = Gender.FEMALE.getCode()
                .equals(CursorHelper.getString(cursor, "gender").toLowerCase()) ? Gender.FEMALE : Gender.MALE;

        return new CoachClient(
                CursorHelper.getInt(cursor, "member_id"),
                CursorHelper.getInt(cursor, "user_id"),
                CursorHelper.getString(cursor, "picture"),
                CursorHelper.getString(cursor, "firstname"),
                CursorHelper.getString(cursor, "lastname"),
                gender,
                CursorHelper.getBoolean(cursor, "is_pro")
        );
    }

    @Override
    public List<CoachClient> fromJsonList(List<CoachClientJsonModel> models) {
        // Builds one client per model in input order with no filtering, so the result always has
        // the same size as the input list.
        List<CoachClient> items = new ArrayList<>();
        int i = 0;
        while (i < models.size()) {
            items.add(convertJson(models.get(i)));
            i++;
        }

        return items;
    }

    public CoachClient convertJson(CoachClientJsonModel json) {
        // A missing gender defaults to MALE here, whereas parseCursor has no such null check on
        // the stored column.
        Gender gender = Gender.MALE;
        if (null != json.gender) {
            gender = Gender.FEMALE.getCode().equals(json.gender.toLowerCase()) ? Gender.FEMALE : Gender.MALE;
        }

        return new CoachClient(
                json.memberId,
                json.userId,
                json.picture,
                json.firstName,
                json.lastName,
                gender,
                json.isPro
        );
    }
}
