package GallaDor;

import org.omg.CORBA.Any;

/**
 * Forwards both factory calls unchanged to a FilterFactoryOperations delegate, which must be given
 * through the one-argument constructor, since nothing checks it for null.
 */
public class FilterFactory_Tie extends _FilterFactoryImplBase {
	private FilterFactoryOperations _impl;

	public FilterFactory_Tie() {
	}

	public FilterFactory_Tie(FilterFactoryOperations impl) {
		this._impl = impl;
	}

	public Filter create_filter(String constraint_grammar) throws InvalidGrammar {
		return this._impl.create_filter(constraint_grammar);
	}

	public MappingFilter create_mapping_filter(String constraint_grammar, Any default_value) throws InvalidGrammar {
		return this._impl.create_mapping_filter(constraint_grammar, default_value);
	}

}
