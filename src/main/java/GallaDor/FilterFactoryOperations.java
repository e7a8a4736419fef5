/*
 * Builds filters, or mapping filters with a default Any, from a constraint grammar name; both may
 * throw InvalidGrammar.
 */
package GallaDor;

import org.omg.CORBA.Any;

public interface FilterFactoryOperations {
	Filter create_filter(String constraint_grammar) throws InvalidGrammar;

	MappingFilter create_mapping_filter(String constraint_grammar, Any default_value) throws InvalidGrammar;

}
