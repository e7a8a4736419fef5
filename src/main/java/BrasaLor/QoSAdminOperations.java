/*
 * Declares reading, setting and checking QoS properties; validation hands back available ranges
 * through a holder.
 */
package BrasaLor;

public interface QoSAdminOperations {

	Property[] get_qos();

	void set_qos(
		Property[] qos
	)
		throws UnsupportedQoS;

	void validate_qos(
		Property[] required_qos,
		NamedPropertyRangeSeqHolder available_qos
	)
		throws UnsupportedQoS;
} // interface QoSAdminOperations
