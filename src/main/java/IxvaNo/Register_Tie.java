/*
 * Routes every Register call to a RegisterOperations object held in _impl, so a servant class that
 * does not extend _RegisterImplBase can serve requests through this skeleton subclass. Each method
 * forwards its arguments and either returns the impl's result or lets its exception propagate
 * unchanged, with no checks or copying of its own. The methods after resolve cover the parent
 * interfaces, since RegisterOperations inherits them.
 */
package IxvaNo;

import IxvaNo.RegisterPackage.IllegalTraderName;
import IxvaNo.RegisterPackage.InterfaceTypeMismatch;
import IxvaNo.RegisterPackage.InvalidObjectRef;
import IxvaNo.RegisterPackage.MandatoryProperty;
import IxvaNo.RegisterPackage.NoMatchingOffers;
import IxvaNo.RegisterPackage.OfferInfo;
import IxvaNo.RegisterPackage.ProxyOfferId;
import IxvaNo.RegisterPackage.ReadonlyProperty;
import IxvaNo.RegisterPackage.RegisterNotSupported;
import IxvaNo.RegisterPackage.UnknownPropertyName;
import IxvaNo.RegisterPackage.UnknownTraderName;

/**
 * Enclosing_Interface Register
 */
public class Register_Tie extends _RegisterImplBase {
	/**
	 * Set only by the one-argument constructor; after the no-argument constructor it stays null
	 * and any forwarded call throws NullPointerException.
	 */
	private RegisterOperations _impl;

	public Register_Tie() {
		super();
	}

	public Register_Tie(RegisterOperations impl) {
		super();
		_impl = impl;
	}

	public String export(org.omg.CORBA.Object reference, String type,
			Property[] properties) throws InvalidObjectRef, IllegalServiceType,
			UnknownServiceType, InterfaceTypeMismatch, IllegalPropertyName,
			PropertyTypeMismatch, ReadonlyDynamicProperty,
			MissingMandatoryProperty, DuplicatePropertyName {
		return _impl.export(reference, type, properties);
	}

	public void withdraw(String id) throws IllegalOfferId, UnknownOfferId,
			ProxyOfferId {
		_impl.withdraw(id);
	}

	public OfferInfo describe(String id) throws IllegalOfferId,
			UnknownOfferId, ProxyOfferId {
		return _impl.describe(id);
	}

	public void modify(String id, String[] del_list, Property[] modify_list)
			throws NotImplemented, IllegalOfferId, UnknownOfferId,
			ProxyOfferId, IllegalPropertyName, UnknownPropertyName,
			PropertyTypeMismatch, ReadonlyDynamicProperty, MandatoryProperty,
			ReadonlyProperty, DuplicatePropertyName {
		_impl.modify(id, del_list, modify_list);
	}

	public void withdraw_using_constraint(String type, String constr)
			throws IllegalServiceType, UnknownServiceType, IllegalConstraint,
			NoMatchingOffers {
		_impl.withdraw_using_constraint(type, constr);
	}

	public Register resolve(String[] name) throws IllegalTraderName,
			UnknownTraderName, RegisterNotSupported {
		return _impl.resolve(name);
	}

	/**
	 * Component accessors inherited through TraderComponentsOperations; each returns the impl's
	 * reference as is.
	 */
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

	/**
	 * The support flags and the type_repos reference come from SupportAttributesOperations and are
	 * read from the impl on every call, never cached here.
	 */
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
