package IxvaNo;

import IxvaNo.LookupPackage.IllegalPolicyName;
import IxvaNo.LookupPackage.IllegalPreference;
import IxvaNo.LookupPackage.InvalidPolicyValue;
import IxvaNo.LookupPackage.PolicyTypeMismatch;
import IxvaNo.LookupPackage.SpecifiedProps;

/**
 * In query, offers, offer_itr and limits_applied are out parameters that the implementation fills
 * through their holders.
 */
public interface LookupOperations
	extends TraderComponentsOperations, SupportAttributesOperations, ImportAttributesOperations
{
	/**
	 * Service type
	 * Constraint
	 * Preference
	 * import policies
	 * desired properties in the result
	 * how many expected offers
	 * result: list of offers
	 * result: offer iterator
	 * result: applied limiting policies
	 * @throws IllegalServiceType
	 * @throws UnknownServiceType
	 * @throws IllegalConstraint
	 * @throws IllegalPreference
	 * @throws IllegalPolicyName
	 * @throws PolicyTypeMismatch
	 * @throws InvalidPolicyValue
	 * @throws IllegalPropertyName
	 * @throws DuplicatePropertyName
	 * @throws DuplicatePolicyName
	 */
	void query (String service_type, String constr, String pref, Policy policies[], SpecifiedProps desired_props,
		int how_many, OfferSeqHolder offers, OfferIteratorHolder offer_itr, PolicyNameSeqHolder limits_applied)
		throws IllegalServiceType, UnknownServiceType, IllegalConstraint, IllegalPreference, IllegalPolicyName,
		       PolicyTypeMismatch, InvalidPolicyValue, IllegalPropertyName, DuplicatePropertyName, DuplicatePolicyName;
}
