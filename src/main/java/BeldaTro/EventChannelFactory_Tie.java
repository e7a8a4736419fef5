/*
 * Serves EventChannelFactory requests by forwarding each call to an EventChannelFactoryOperations
 * delegate. It extends _EventChannelFactoryImplBase, which ties it into the CORBA type, while
 * channel creation and lookup happen entirely in the delegate.
 */
package BeldaTro;

import BrasaLor.Property;
import BrasaLor.UnsupportedAdmin;
import BrasaLor.UnsupportedQoS;

import org.omg.CORBA.IntHolder;

public class EventChannelFactory_Tie extends _EventChannelFactoryImplBase {
	/**
	 * Leaves _impl null, so any forwarded call on a tie built this way throws
	 * NullPointerException.
	 */
	public EventChannelFactory_Tie() {
	}

	public EventChannelFactory_Tie(EventChannelFactoryOperations impl) {
		_impl = impl;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * BeldaTro.EventChannelFactoryOperations#create_channel(BrasaLor
	 * .Property[], BrasaLor.Property[], org.omg.CORBA.IntHolder)
	 */
	public EventChannel create_channel(Property[] initial_qos, Property[] initial_admin, IntHolder id)
			throws UnsupportedQoS, UnsupportedAdmin {
		// The id holder is passed straight on, so the id the delegate writes is the one the caller
		// reads.
		return _impl.create_channel(initial_qos, initial_admin, id);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see BeldaTro.EventChannelFactoryOperations#get_all_channels()
	 */
	public int[] get_all_channels() {
		return _impl.get_all_channels();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * BeldaTro.EventChannelFactoryOperations#get_event_channel(int)
	 */
	public EventChannel get_event_channel(int id) throws ChannelNotFound {
		// ChannelNotFound for an unknown id comes from the delegate unchanged.
		return _impl.get_event_channel(id);
	}

	private EventChannelFactoryOperations _impl;
}
