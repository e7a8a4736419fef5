/*
 * Dispatches remote requests for the Proxy operations and the TraderComponents and
 * SupportAttributes attributes to abstract methods that a subclass supplies. The ORB hands _invoke
 * an operation name, an input stream and a response handler. The static _methods table turns the
 * name into a case index. The matching case reads the arguments in their declared order, calls the
 * subclass method, and writes either a normal reply with the result or an exception reply holding
 * the caught user exception. The two static tables are filled once at class load and only read
 * afterward.
 */
package IxvaNo;

public abstract  class _ProxyImplBase  extends org.omg.CORBA.portable.ObjectImpl implements Proxy, org.omg.CORBA.portable.InvokeHandler
{
	/**
	 * Maps each operation name sent on the wire to its switch case in _invoke; attribute reads
	 * arrive as the attribute name with a _get_ prefix. Keys must match the client's names
	 * exactly. For example, "describe_proxy" gives 2, and case 2 reads one offer id and calls
	 * describe_proxy.
	 */
	private static java.util.Hashtable _methods = new java.util.Hashtable();
	static
	{
		_methods.put("export_proxy", new java.lang.Integer(0));
		_methods.put("withdraw_proxy", new java.lang.Integer(1));
		_methods.put("describe_proxy", new java.lang.Integer(2));
		_methods.put("_get_lookup_if", new java.lang.Integer(3));
		_methods.put("_get_register_if", new java.lang.Integer(4));
		_methods.put("_get_link_if", new java.lang.Integer(5));
		_methods.put("_get_proxy_if", new java.lang.Integer(6));
		_methods.put("_get_admin_if", new java.lang.Integer(7));
		_methods.put("_get_supports_modifiable_properties", new java.lang.Integer(8));
		_methods.put("_get_supports_dynamic_properties", new java.lang.Integer(9));
		_methods.put("_get_supports_proxy_offers", new java.lang.Integer(10));
		_methods.put("_get_type_repos", new java.lang.Integer(11));
	}
	/**
	 * Repository ids for Proxy followed by the two interfaces it also answers to; _ids hands out
	 * copies of this array.
	 */
	private static String[] _ids =
	{
		"IDL:omg.org/IxvaNo/Proxy:1.0", "IDL:omg.org/IxvaNo/TraderComponents:1.0", "IDL:omg.org/IxvaNo/SupportAttributes:1.0"
	}

	;
	@Override
	public org.omg.CORBA.portable.OutputStream _invoke(String $method, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler $rh)
	{
		org.omg.CORBA.portable.OutputStream out = null;
		// A name missing from the table gives null here, so the request fails with BAD_OPERATION
		// before anything is read from the stream.
		java.lang.Integer __method = (java.lang.Integer) _methods.get($method);
		if (__method == null) throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
		switch (__method.intValue())
		{
			case 0: // IxvaNo/Proxy/export_proxy
				try
				{
					// Arguments are read in exactly the order the caller wrote them; reordering
					// these reads would make every later value decode from the wrong bytes.
					IxvaNo.Lookup target = IxvaNo.LookupHelper.read(in);
					String type = IxvaNo.ServiceTypeNameHelper.read(in);
					IxvaNo.Property[] properties = IxvaNo.PropertySeqHelper.read(in);
					boolean if_match_all = in.read_boolean();
					String recipe = IxvaNo.ProxyPackage.ConstraintRecipeHelper.read(in);
					IxvaNo.Policy[] policies_to_pass_on = IxvaNo.PolicySeqHelper.read(in);
					String $result = null;
					$result = this.export_proxy(target, type, properties, if_match_all, recipe, policies_to_pass_on);
					// The normal reply is created only after export_proxy returns. If it throws a
					// user exception instead, out stays unset until a catch below builds an
					// exception reply.
					out = $rh.createReply();
					out.write_string($result);
				}
				catch (IxvaNo.IllegalServiceType $ex)
				{
					// Each caught user exception is written into an exception reply through its
					// helper. Any other exception is not caught here and leaves _invoke.
					out = $rh.createExceptionReply();
					IxvaNo.IllegalServiceTypeHelper.write(out, $ex);
				}
				catch (IxvaNo.UnknownServiceType $ex)
				{
					out = $rh.createExceptionReply();
					IxvaNo.UnknownServiceTypeHelper.write(out, $ex);
				}
				catch (IxvaNo.InvalidLookupRef $ex)
				{
					out = $rh.createExceptionReply();
					IxvaNo.InvalidLookupRefHelper.write(out, $ex);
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
				catch (IxvaNo.ProxyPackage.IllegalRecipe $ex)
				{
					out = $rh.createExceptionReply();
					IxvaNo.ProxyPackage.IllegalRecipeHelper.write(out, $ex);
				}
				catch (IxvaNo.DuplicatePropertyName $ex)
				{
					out = $rh.createExceptionReply();
					IxvaNo.DuplicatePropertyNameHelper.write(out, $ex);
				}
				catch (IxvaNo.DuplicatePolicyName $ex)
				{
					out = $rh.createExceptionReply();
					IxvaNo.DuplicatePolicyNameHelper.write(out, $ex);
				}
				break;
			case 1: // IxvaNo/Proxy/withdraw_proxy
				try
				{
					String id = IxvaNo.OfferIdHelper.read(in);
					this.withdraw_proxy(id);
					// withdraw_proxy returns nothing, so nothing is written into the normal reply.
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
				catch (IxvaNo.ProxyPackage.NotProxyOfferId $ex)
				{
					out = $rh.createExceptionReply();
					IxvaNo.ProxyPackage.NotProxyOfferIdHelper.write(out, $ex);
				}
				break;
			case 2: // IxvaNo/Proxy/describe_proxy
				try
				{
					String id = IxvaNo.OfferIdHelper.read(in);
					IxvaNo.ProxyPackage.ProxyInfo $result = null;
					$result = this.describe_proxy(id);
					out = $rh.createReply();
					IxvaNo.ProxyPackage.ProxyInfoHelper.write(out, $result);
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
				catch (IxvaNo.ProxyPackage.NotProxyOfferId $ex)
				{
					out = $rh.createExceptionReply();
					IxvaNo.ProxyPackage.NotProxyOfferIdHelper.write(out, $ex);
				}
				break;
			case 3: // IxvaNo/TraderComponents/_get_lookup_if
			{
				// Attribute reads take no arguments and catch no user exceptions; the value is
				// written straight into the reply.
				IxvaNo.Lookup $result = null;
				$result = this.lookup_if();
				out = $rh.createReply();
				IxvaNo.LookupHelper.write(out, $result);
				break;
			}
			case 4: // IxvaNo/TraderComponents/_get_register_if
			{
				IxvaNo.Register $result = null;
				$result = this.register_if();
				out = $rh.createReply();
				IxvaNo.RegisterHelper.write(out, $result);
				break;
			}
			case 5: // IxvaNo/TraderComponents/_get_link_if
			{
				IxvaNo.Link $result = null;
				$result = this.link_if();
				out = $rh.createReply();
				IxvaNo.LinkHelper.write(out, $result);
				break;
			}
			case 6: // IxvaNo/TraderComponents/_get_proxy_if
			{
				IxvaNo.Proxy $result = null;
				$result = this.proxy_if();
				out = $rh.createReply();
				IxvaNo.ProxyHelper.write(out, $result);
				break;
			}
			case 7: // IxvaNo/TraderComponents/_get_admin_if
			{
				IxvaNo.Admin $result = null;
				$result = this.admin_if();
				out = $rh.createReply();
				IxvaNo.AdminHelper.write(out, $result);
				break;
			}
			case 8: // IxvaNo/SupportAttributes/_get_supports_modifiable_properties
			{
				boolean $result = false;
				$result = this.supports_modifiable_properties();
				out = $rh.createReply();
				out.write_boolean($result);
				break;
			}
			case 9: // IxvaNo/SupportAttributes/_get_supports_dynamic_properties
			{
				boolean $result = false;
				$result = this.supports_dynamic_properties();
				out = $rh.createReply();
				out.write_boolean($result);
				break;
			}
			case 10: // IxvaNo/SupportAttributes/_get_supports_proxy_offers
			{
				boolean $result = false;
				$result = this.supports_proxy_offers();
				out = $rh.createReply();
				out.write_boolean($result);
				break;
			}
			case 11: // IxvaNo/SupportAttributes/_get_type_repos
			{
				org.omg.CORBA.Object $result = null;
				$result = this.type_repos();
				out = $rh.createReply();
				org.omg.CORBA.ObjectHelper.write(out, $result);
				break;
			}
			default:
				// Reached only for an index in _methods that has no case here, so any new table
				// entry needs a matching case.
				throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
		}
		return out;
	} // _invoke

	@Override
	public String[] _ids()
	{
		// Returns a copy, so a caller that changes the array cannot alter the ids shared by every
		// instance.
		return (String[])_ids.clone();
	}

} // class _ProxyImplBase
