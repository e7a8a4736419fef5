package IxvaNo;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Enclosing_Interface SupportAttributes
 */
public interface SupportAttributes extends SupportAttributesOperations,
		org.omg.CORBA.Object, IDLEntity {
} // interface SupportAttributes
