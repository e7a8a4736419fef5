/*
 * Hands each component accessor to the TraderComponentsOperations in _impl and returns its result;
 * _impl is set only by the one-argument constructor and is null otherwise.
 */
package IxvaNo;

/**
 * Enclosing_Interface TraderComponents
 */
public class TraderComponents_Tie extends _TraderComponentsImplBase {
	private TraderComponentsOperations _impl;

	public TraderComponents_Tie() {
		super();
	}

	public TraderComponents_Tie(TraderComponentsOperations impl) {
		super();
		_impl = impl;
	}

	public Lookup lookup_if() {
		return _impl.lookup_if();
	}

	public Register register_if() {
		return _impl.register_if();
	}

	public Link link_if() {
		return _impl.link_if();
	}

	public Proxy proxy_if() {
		return _impl.proxy_if();
	}

	public Admin admin_if() {
		return _impl.admin_if();
	}
}
