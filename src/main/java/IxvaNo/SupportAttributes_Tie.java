/*
 * Forwards each SupportAttributes call to the SupportAttributesOperations held in _impl and
 * returns its result unchanged; the no-argument constructor leaves _impl null, so calls then throw
 * NullPointerException.
 */
package IxvaNo;

/**
 * Enclosing_Interface SupportAttributes
 */
public class SupportAttributes_Tie extends _SupportAttributesImplBase {
	private SupportAttributesOperations _impl;

	public SupportAttributes_Tie() {
		super();
	}

	public SupportAttributes_Tie(SupportAttributesOperations impl) {
		super();
		_impl = impl;
	}

	public boolean supports_modifiable_properties() {
		return _impl.supports_modifiable_properties();
	}

	public boolean supports_dynamic_properties() {
		return _impl.supports_dynamic_properties();
	}

	public boolean supports_proxy_offers() {
		return _impl.supports_proxy_offers();
	}

	public org.omg.CORBA.Object type_repos() {
		return _impl.type_repos();
	}
}
