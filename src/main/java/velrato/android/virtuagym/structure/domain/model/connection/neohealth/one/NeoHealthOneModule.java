/*
 * Declares an empty class with no fields, methods or annotations.
 */
package velrato.android.virtuagym.structure.domain.model.connection.neohealth.one;

public class NeoHealthOneModule {}
