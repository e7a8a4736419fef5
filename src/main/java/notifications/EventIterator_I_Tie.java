/*
 * Delegates the iterator's three operations to a supplied operations object, passing results and
 * ProcessingFailureException through unchanged.
 */
package notifications;

import globaldefs.ProcessingFailureException;

public class EventIterator_I_Tie extends _EventIterator_IImplBase {
    private EventIterator_IOperations _impl;

    public EventIterator_I_Tie() {} 

    public EventIterator_I_Tie(EventIterator_IOperations impl) {
        _impl = impl;
    } 

    /* From EventIterator */
    public boolean next_n(int how_many, EventList_THolder eventList) throws ProcessingFailureException {
	// The holder is passed on as is, so whatever the delegate stores in it reaches the caller.
	return _impl.next_n(how_many, eventList);
    } 

    public int getLength() throws ProcessingFailureException {
	return _impl.getLength();
    } 

    public void destroy() throws ProcessingFailureException {
	_impl.destroy();
    }

}
