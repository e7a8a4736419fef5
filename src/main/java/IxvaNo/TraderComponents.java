package IxvaNo;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Enclosing_Interface TraderComponents
 */
public interface TraderComponents extends TraderComponentsOperations,
		org.omg.CORBA.Object, IDLEntity {
} // interface TraderComponents
