/*
 * Declares the support flags and the type_repos reference that SupportAttributes_Tie and
 * Register_Tie forward to an impl.
 */
package IxvaNo;

/**
 * Enclosing_Interface SupportAttributes
 */
public interface SupportAttributesOperations {
	boolean supports_modifiable_properties();

	boolean supports_dynamic_properties();

	boolean supports_proxy_offers();

	org.omg.CORBA.Object type_repos();
} // interface SupportAttributesOperations
