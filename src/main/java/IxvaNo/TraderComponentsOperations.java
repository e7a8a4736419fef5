/*
 * Declares accessors for the five trader component references that both tie classes forward.
 */
package IxvaNo;

/**
 * Enclosing_Interface TraderComponents
 */
public interface TraderComponentsOperations {
	Lookup lookup_if();

	Register register_if();

	Link link_if();

	Proxy proxy_if();

	Admin admin_if();
} // interface TraderComponentsOperations
