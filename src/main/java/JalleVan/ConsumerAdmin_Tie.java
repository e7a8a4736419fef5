/*
 * Tie servant that forwards each ConsumerAdmin call unchanged to a ConsumerAdminOperations
 * delegate, so the implementation class need not extend the skeleton base itself.
 */
package JalleVan;

public class ConsumerAdmin_Tie extends _ConsumerAdminImplBase
{

	private ConsumerAdminOperations _impl;

	public ConsumerAdmin_Tie()
	{
	}//ctor

	public ConsumerAdmin_Tie(ConsumerAdminOperations impl)
	{
		_impl = impl;
	} //ctor

	public ProxyPushSupplier obtain_push_supplier()
	{
		return _impl.obtain_push_supplier();
	} //obtain_push_supplier

	public ProxyPullSupplier obtain_pull_supplier()
	{
		return _impl.obtain_pull_supplier();
	} //obtain_pull_supplier

} // class ConsumerAdmin_Tie
