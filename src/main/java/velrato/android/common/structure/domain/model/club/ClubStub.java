/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package velrato.android.common.structure.domain.model.club;

public class ClubStub {
}
