package velrato.android.common.structure.domain.db.instruction;

/**
 * Schema of the instructions table: one row per instruction text of an activity definition,
 * written by ActivityDefinitionInserter and read by InstructionsQuery through actdefid.
 */
public class InstructionQuery {

    public static final String CREATE_TABLE = "create table instructions ("
            + "_id integer primary key autoincrement,"
            + "actdefid integer not null,"
            + "description text"
            + ");";

    public static final String CREATE_INDEX = "create index instructions_actdefid_idx on instructions (actdefid);";
}
