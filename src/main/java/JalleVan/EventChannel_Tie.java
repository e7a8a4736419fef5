/*
 * Tie servant that forwards for_consumers, for_suppliers and destroy unchanged to an
 * EventChannelOperations delegate, which therefore need not extend the skeleton base itself.
 */
package JalleVan;

public class EventChannel_Tie extends _EventChannelImplBase
{

	private EventChannelOperations _impl;

	public EventChannel_Tie()
	{
	}//ctor

	public EventChannel_Tie(EventChannelOperations impl)
	{
		_impl = impl;
	} //ctor

	public ConsumerAdmin for_consumers()
	{
		return _impl.for_consumers();
	} //for_consumers

	public SupplierAdmin for_suppliers()
	{
		return _impl.for_suppliers();
	} //for_suppliers

	public void destroy()
	{
		_impl.destroy();
	} //destroy

} // class EventChannel_Tie
