/*
 * Creates event channels and looks them up by integer id. create_channel fills in an id that
 * get_all_channels lists and get_event_channel accepts.
 */
package BeldaTro;

import BrasaLor.Property;
import BrasaLor.UnsupportedAdmin;
import BrasaLor.UnsupportedQoS;

import org.omg.CORBA.IntHolder;

public interface EventChannelFactoryOperations {
	/**
	 * The new channel's id comes back through the id holder, beside the returned reference.
	 */
	EventChannel create_channel(Property[] initial_qos, Property[] initial_admin, IntHolder id)
			throws UnsupportedQoS, UnsupportedAdmin;

	int[] get_all_channels();

	/**
	 * Throws ChannelNotFound when no channel matches the id.
	 */
	EventChannel get_event_channel(int id) throws ChannelNotFound;
}
