/*
 * Passes next_n, getLength and destroy straight to the SubnetworkIterator_IOperations object given
 * to the constructor. If the tie is built without one, _impl stays null and every call throws
 * NullPointerException.
 */
package belreLor;

import globaldefs.ProcessingFailureException;

public class SubnetworkIterator_I_Tie extends _SubnetworkIterator_IImplBase
{
	// Fields
	private SubnetworkIterator_IOperations _impl;

	// Constructors
	public SubnetworkIterator_I_Tie()
	{
	}

	public SubnetworkIterator_I_Tie(SubnetworkIterator_IOperations iObj)
	{
		_impl = iObj;
	}

	// Methods
	public boolean next_n(int how_many, SubnetworkList_THolder subnetworkList)
			throws ProcessingFailureException
	{
		return _impl.next_n(how_many, subnetworkList);
	}

	public int getLength() throws ProcessingFailureException
	{
		return _impl.getLength();
	}

	public void destroy() throws ProcessingFailureException
	{
		_impl.destroy();
	}
}
