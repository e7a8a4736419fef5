/*
 * Declares the Register operations that a servant must implement. Through its two parent
 * interfaces it also requires the component accessors and support flags, so an implementation
 * passed to Register_Tie answers every call the tie forwards. Each operation reports failure only
 * through the checked exceptions listed on it, which the tie rethrows unchanged.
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
public interface RegisterOperations extends TraderComponentsOperations, SupportAttributesOperations {
	String export(org.omg.CORBA.Object reference,
			String type, Property[] properties)
			throws InvalidObjectRef, IllegalServiceType, UnknownServiceType,
			InterfaceTypeMismatch, IllegalPropertyName, PropertyTypeMismatch,
			ReadonlyDynamicProperty, MissingMandatoryProperty,
			DuplicatePropertyName;

	void withdraw(String id) throws IllegalOfferId, UnknownOfferId,
			ProxyOfferId;

	OfferInfo describe(String id) throws IllegalOfferId, UnknownOfferId,
			ProxyOfferId;

	/**
	 * Only this operation declares NotImplemented, so an implementation may reject the call
	 * outright instead of applying either list.
	 */
	void modify(String id, String[] del_list, Property[] modify_list)
			throws NotImplemented, IllegalOfferId, UnknownOfferId,
			ProxyOfferId, IllegalPropertyName, UnknownPropertyName,
			PropertyTypeMismatch, ReadonlyDynamicProperty, MandatoryProperty,
			ReadonlyProperty, DuplicatePropertyName;

	void withdraw_using_constraint(String type, String constr)
			throws IllegalServiceType, UnknownServiceType, IllegalConstraint,
			NoMatchingOffers;

	/**
	 * Returns another Register rather than data, so a caller can make further Register calls on
	 * the result.
	 */
	Register resolve(String[] name) throws IllegalTraderName,
			UnknownTraderName, RegisterNotSupported;
} // interface RegisterOperations
