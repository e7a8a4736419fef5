/*
 * Dispatches remote requests for the Register operations, plus the TraderComponents and
 * SupportAttributes attributes, to abstract methods implemented by a subclass. The ORB calls
 * _invoke with the operation name, an input stream positioned at the arguments, and a response
 * handler. The static _methods table picks a switch case, which unmarshals the arguments, calls
 * the matching method, and marshals its result. If a declared user exception is thrown, the case
 * marshals that exception into an exception reply instead. The static tables are filled once
 * during class initialization and only read afterward, so every instance shares them.
 */
package IxvaNo;

public abstract  class _RegisterImplBase  extends org.omg.CORBA.portable.ObjectImpl implements Register, org.omg.CORBA.portable.InvokeHandler
{
	/**
	 * Operation name to case index; the six Register operations take 0 to 5 and the attribute
	 * getters 6 to 14. For example, "modify" gives 3, and case 3 reads an offer id, a name
	 * sequence and a property sequence before calling modify. A name sent by a client must appear
	 * here exactly, or the request is rejected.
	 */
	private static java.util.Hashtable _methods = new java.util.Hashtable();
	static
	{
		_methods.put("export", new java.lang.Integer(0));
		_methods.put("withdraw", new java.lang.Integer(1));
		_methods.put("describe", new java.lang.Integer(2));
		_methods.put("modify", new java.lang.Integer(3));
		_methods.put("withdraw_using_constraint", new java.lang.Integer(4));
		_methods.put("resolve", new java.lang.Integer(5));
		_methods.put("_get_lookup_if", new java.lang.Integer(6));
		_methods.put("_get_register_if", new java.lang.Integer(7));
		_methods.put("_get_link_if", new java.lang.Integer(8));
		_methods.put("_get_proxy_if", new java.lang.Integer(9));
		_methods.put("_get_admin_if", new java.lang.Integer(10));
		_methods.put("_get_supports_modifiable_properties", new java.lang.Integer(11));
		_methods.put("_get_supports_dynamic_properties", new java.lang.Integer(12));
		_methods.put("_get_supports_proxy_offers", new java.lang.Integer(13));
		_methods.put("_get_type_repos", new java.lang.Integer(14));
	}
	/**
	 * Repository ids, with Register first and the two interfaces it also answers to after it; _ids
	 * returns copies of this array.
	 */
	private static String[] _ids =
	{
		"IDL:omg.org/IxvaNo/Register:1.0", "IDL:omg.org/IxvaNo/TraderComponents:1.0", "IDL:omg.org/IxvaNo/SupportAttributes:1.0"
	}

	;
	@Override
	public org.omg.CORBA.portable.OutputStream _invoke(String $method, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler $rh)
	{
		org.omg.CORBA.portable.OutputStream out = null;
		java.lang.Integer __method = (java.lang.Integer) _methods.get($method);
		// An unknown operation name gives a null lookup and BAD_OPERATION, and no argument bytes
		// are consumed.
		if (__method == null) throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
		switch (__method.intValue())
		{
			case 0: // IxvaNo/Register/export
				try
				{
					// The object reference, service type name and property sequence are read in
					// the order the caller marshalled them; any change to this order misaligns
					// every later value.
					org.omg.CORBA.Object reference = org.omg.CORBA.ObjectHelper.read(in);
					String type = IxvaNo.ServiceTypeNameHelper.read(in);
					IxvaNo.Property[] properties = IxvaNo.PropertySeqHelper.read(in);
					String $result = null;
					$result = this.export(reference, type, properties);
					// createReply runs only after export returns its offer id, which is then
					// written as a string. A thrown user exception skips this, and the matching
					// catch builds an exception reply.
					out = $rh.createReply();
					out.write_string($result);
				}
				catch (IxvaNo.RegisterPackage.InvalidObjectRef $ex)
				{
					// Each caught user exception goes into an exception reply through its helper.
					// Exceptions not listed here are not caught and propagate out of _invoke.
					out = $rh.createExceptionReply();
					IxvaNo.RegisterPackage.InvalidObjectRefHelper.write(out, $ex);
				}
				catch (IxvaNo.IllegalServiceType $ex)
				{
					out = $rh.createExceptionReply();
					IxvaNo.IllegalServiceTypeHelper.write(out, $ex);
				}
				catch (IxvaNo.UnknownServiceType $ex)
				{
					out = $rh.createExceptionReply();
					IxvaNo.UnknownServiceTypeHelper.write(out, $ex);
				}
				catch (IxvaNo.RegisterPackage.InterfaceTypeMismatch $ex)
				{
					out = $rh.createExceptionReply();
					IxvaNo.RegisterPackage.InterfaceTypeMismatchHelper.write(out, $ex);
				}
				catch (IxvaNo.IllegalPropertyName $ex)
				{
					out = $rh.createExceptionReply();
					IxvaNo.IllegalPropertyNameHelper.write(out, $ex);
				}
				catch (IxvaNo.PropertyTypeMismatch $ex)
				{
					out = $rh.createExceptionReply();
					IxvaNo.PropertyTypeMismatchHelper.write(out, $ex);
				}
				catch (IxvaNo.ReadonlyDynamicProperty $ex)
				{
					out = $rh.createExceptionReply();
					IxvaNo.ReadonlyDynamicPropertyHelper.write(out, $ex);
				}
				catch (IxvaNo.MissingMandatoryProperty $ex)
				{
					out = $rh.createExceptionReply();
					IxvaNo.MissingMandatoryPropertyHelper.write(out, $ex);
				}
				catch (IxvaNo.DuplicatePropertyName $ex)
				{
					out = $rh.createExceptionReply();
					IxvaNo.DuplicatePropertyNameHelper.write(out, $ex);
				}
				break;
			case 1: // IxvaNo/Register/withdraw
				try
				{
					String id = IxvaNo.OfferIdHelper.read(in);
					this.withdraw(id);
					// withdraw has no result, so the normal reply stays empty after creation.
					out = $rh.createReply();
				}
				catch (IxvaNo.IllegalOfferId $ex)
				{
					out = $rh.createExceptionReply();
					IxvaNo.IllegalOfferIdHelper.write(out, $ex);
				}
				catch (IxvaNo.UnknownOfferId $ex)
				{
					out = $rh.createExceptionReply();
					IxvaNo.UnknownOfferIdHelper.write(out, $ex);
				}
				catch (IxvaNo.RegisterPackage.ProxyOfferId $ex)
				{
					out = $rh.createExceptionReply();
					IxvaNo.RegisterPackage.ProxyOfferIdHelper.write(out, $ex);
				}
				break;
			case 2: // IxvaNo/Register/describe
				try
				{
					String id = IxvaNo.OfferIdHelper.read(in);
					IxvaNo.RegisterPackage.OfferInfo $result = null;
					$result = this.describe(id);
					out = $rh.createReply();
					IxvaNo.RegisterPackage.OfferInfoHelper.write(out, $result);
				}
				catch (IxvaNo.IllegalOfferId $ex)
				{
					out = $rh.createExceptionReply();
					IxvaNo.IllegalOfferIdHelper.write(out, $ex);
				}
				catch (IxvaNo.UnknownOfferId $ex)
				{
					out = $rh.createExceptionReply();
					IxvaNo.UnknownOfferIdHelper.write(out, $ex);
				}
				catch (IxvaNo.RegisterPackage.ProxyOfferId $ex)
				{
					out = $rh.createExceptionReply();
					IxvaNo.RegisterPackage.ProxyOfferIdHelper.write(out, $ex);
				}
				break;
			case 3: // IxvaNo/Register/modify
				try
				{
					// The offer id is read first, then the property names to delete, then the
					// properties to change, matching the order of modify's parameters.
					String id = IxvaNo.OfferIdHelper.read(in);
					String[] del_list = IxvaNo.PropertyNameSeqHelper.read(in);
					IxvaNo.Property[] modify_list = IxvaNo.PropertySeqHelper.read(in);
					this.modify(id, del_list, modify_list);
					out = $rh.createReply();
				}
				catch (IxvaNo.NotImplemented $ex)
				{
					// modify's list of caught exceptions includes NotImplemented, which none of
					// the other operations here catch.
					out = $rh.createExceptionReply();
					IxvaNo.NotImplementedHelper.write(out, $ex);
				}
				catch (IxvaNo.IllegalOfferId $ex)
				{
					out = $rh.createExceptionReply();
					IxvaNo.IllegalOfferIdHelper.write(out, $ex);
				}
				catch (IxvaNo.UnknownOfferId $ex)
				{
					out = $rh.createExceptionReply();
					IxvaNo.UnknownOfferIdHelper.write(out, $ex);
				}
				catch (IxvaNo.RegisterPackage.ProxyOfferId $ex)
				{
					out = $rh.createExceptionReply();
					IxvaNo.RegisterPackage.ProxyOfferIdHelper.write(out, $ex);
				}
				catch (IxvaNo.IllegalPropertyName $ex)
				{
					out = $rh.createExceptionReply();
					IxvaNo.IllegalPropertyNameHelper.write(out, $ex);
				}
				catch (IxvaNo.RegisterPackage.UnknownPropertyName $ex)
				{
					out = $rh.createExceptionReply();
					IxvaNo.RegisterPackage.UnknownPropertyNameHelper.write(out, $ex);
				}
				catch (IxvaNo.PropertyTypeMismatch $ex)
				{
					out = $rh.createExceptionReply();
					IxvaNo.PropertyTypeMismatchHelper.write(out, $ex);
				}
				catch (IxvaNo.ReadonlyDynamicProperty $ex)
				{
					out = $rh.createExceptionReply();
					IxvaNo.ReadonlyDynamicPropertyHelper.write(out, $ex);
				}
				catch (IxvaNo.RegisterPackage.MandatoryProperty $ex)
				{
					out = $rh.createExceptionReply();
					IxvaNo.RegisterPackage.MandatoryPropertyHelper.write(out, $ex);
				}
				catch (IxvaNo.RegisterPackage.ReadonlyProperty $ex)
				{
					out = $rh.createExceptionReply();
					IxvaNo.RegisterPackage.ReadonlyPropertyHelper.write(out, $ex);
				}
				catch (IxvaNo.DuplicatePropertyName $ex)
				{
					out = $rh.createExceptionReply();
					IxvaNo.DuplicatePropertyNameHelper.write(out, $ex);
				}
				break;
			case 4: // IxvaNo/Register/withdraw_using_constraint
				try
				{
					// The service type is read before the constraint, in the order of
					// withdraw_using_constraint's two parameters.
					String type = IxvaNo.ServiceTypeNameHelper.read(in);
					String constr = IxvaNo.ConstraintHelper.read(in);
					this.withdraw_using_constraint(type, constr);
					// No value comes back, so an empty normal reply signals success.
					// NoMatchingOffers, caught below, is the outcome when the constraint selects
					// nothing.
					out = $rh.createReply();
				}
				catch (IxvaNo.IllegalServiceType $ex)
				{
					out = $rh.createExceptionReply();
					IxvaNo.IllegalServiceTypeHelper.write(out, $ex);
				}
				catch (IxvaNo.UnknownServiceType $ex)
				{
					out = $rh.createExceptionReply();
					IxvaNo.UnknownServiceTypeHelper.write(out, $ex);
				}
				catch (IxvaNo.IllegalConstraint $ex)
				{
					out = $rh.createExceptionReply();
					IxvaNo.IllegalConstraintHelper.write(out, $ex);
				}
				catch (IxvaNo.RegisterPackage.NoMatchingOffers $ex)
				{
					out = $rh.createExceptionReply();
					IxvaNo.RegisterPackage.NoMatchingOffersHelper.write(out, $ex);
				}
				break;
			case 5: // IxvaNo/Register/resolve
				try
				{
					// The trader name is read as a sequence of strings. The Register reference
					// returned by resolve is written back with RegisterHelper, so the caller
					// receives an object reference rather than data.
					String[] name = IxvaNo.TraderNameHelper.read(in);
					IxvaNo.Register $result = null;
					$result = this.resolve(name);
					out = $rh.createReply();
					IxvaNo.RegisterHelper.write(out, $result);
				}
				catch (IxvaNo.RegisterPackage.IllegalTraderName $ex)
				{
					out = $rh.createExceptionReply();
					IxvaNo.RegisterPackage.IllegalTraderNameHelper.write(out, $ex);
				}
				catch (IxvaNo.RegisterPackage.UnknownTraderName $ex)
				{
					out = $rh.createExceptionReply();
					IxvaNo.RegisterPackage.UnknownTraderNameHelper.write(out, $ex);
				}
				catch (IxvaNo.RegisterPackage.RegisterNotSupported $ex)
				{
					out = $rh.createExceptionReply();
					IxvaNo.RegisterPackage.RegisterNotSupportedHelper.write(out, $ex);
				}
				break;
			case 6: // IxvaNo/TraderComponents/_get_lookup_if
			{
				// Attribute getters have no arguments and no try block; any exception they raise
				// leaves _invoke unhandled here.
				IxvaNo.Lookup $result = null;
				$result = this.lookup_if();
				out = $rh.createReply();
				IxvaNo.LookupHelper.write(out, $result);
				break;
			}
			case 7: // IxvaNo/TraderComponents/_get_register_if
			{
				IxvaNo.Register $result = null;
				$result = this.register_if();
				out = $rh.createReply();
				IxvaNo.RegisterHelper.write(out, $result);
				break;
			}
			case 8: // IxvaNo/TraderComponents/_get_link_if
			{
				IxvaNo.Link $result = null;
				$result = this.link_if();
				out = $rh.createReply();
				IxvaNo.LinkHelper.write(out, $result);
				break;
			}
			case 9: // IxvaNo/TraderComponents/_get_proxy_if
			{
				IxvaNo.Proxy $result = null;
				$result = this.proxy_if();
				out = $rh.createReply();
				IxvaNo.ProxyHelper.write(out, $result);
				break;
			}
			case 10: // IxvaNo/TraderComponents/_get_admin_if
			{
				IxvaNo.Admin $result = null;
				$result = this.admin_if();
				out = $rh.createReply();
				IxvaNo.AdminHelper.write(out, $result);
				break;
			}
			case 11: // IxvaNo/SupportAttributes/_get_supports_modifiable_properties
			{
				// The boolean starts as false, but a reply is only written after the getter
				// returns, so that default value never reaches the caller.
				boolean $result = false;
				$result = this.supports_modifiable_properties();
				out = $rh.createReply();
				out.write_boolean($result);
				break;
			}
			case 12: // IxvaNo/SupportAttributes/_get_supports_dynamic_properties
			{
				boolean $result = false;
				$result = this.supports_dynamic_properties();
				out = $rh.createReply();
				out.write_boolean($result);
				break;
			}
			case 13: // IxvaNo/SupportAttributes/_get_supports_proxy_offers
			{
				boolean $result = false;
				$result = this.supports_proxy_offers();
				out = $rh.createReply();
				out.write_boolean($result);
				break;
			}
			case 14: // IxvaNo/SupportAttributes/_get_type_repos
			{
				org.omg.CORBA.Object $result = null;
				$result = this.type_repos();
				out = $rh.createReply();
				// type_repos is written as a plain CORBA object reference through ObjectHelper,
				// with no narrower type.
				org.omg.CORBA.ObjectHelper.write(out, $result);
				break;
			}
			default:
				// Reached only when _methods holds an index with no case, so new entries in the
				// table need a case here.
				throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
		}
		return out;
	} // _invoke

	@Override
	public String[] _ids()
	{
		// A copy is returned so that callers cannot change the static array shared by every
		// instance.
		return (String[])_ids.clone();
	}

} // class _RegisterImplBase
