/*
 * Turns one row of the "instructions" table into a Tag, using the text in the "description" column
 * as the tag name.
 */
package velrato.android.common.structure.domain.instruction.query;

import android.database.Cursor;

import velrato.android.common.structure.data.BaseTable;
import velrato.android.common.structure.data.db.CursorHelper;
import velrato.android.common.structure.domain.model.tag.Tag;

public class InstructionCursorMapper extends BaseTable implements BaseTable.CursorMapper {

  /**
   * Widens readInstruction's result to Object to match the CursorMapper contract. Callers that
   * want the Tag type call readInstruction directly.
   */
  @Override
  public Object fromCursor(Cursor cursor) {
    return readInstruction(cursor);
  }

  /**
   * Reads only the current cursor row. Moving the cursor between rows is left to the caller.
   */
  public Tag readInstruction(Cursor cursor) {
    String name = CursorHelper.getString(cursor, "description");
    return new Tag(name);
  }
}
