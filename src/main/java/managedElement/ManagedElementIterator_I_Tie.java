/*
 * Lets an object that only implements ManagedElementIterator_IOperations serve remote iterator
 * calls: the inherited _invoke dispatch calls the three methods here, and each one forwards to
 * _impl with its arguments and exceptions unchanged.
 */
package managedElement;

/**
 * managedElement/ManagedElementIterator_I_Tie.java .
*/

public class ManagedElementIterator_I_Tie
	extends _ManagedElementIterator_IImplBase
{

    /**
     * Assigned only by the one-argument constructor.
     */
    private ManagedElementIterator_IOperations _impl;

    public ManagedElementIterator_I_Tie ()
    {
    }

    public ManagedElementIterator_I_Tie (final ManagedElementIterator_IOperations impl)
    {
      _impl = impl;
    }

    public boolean next_n (final int how_many,
                           final managedElement.ManagedElementList_THolder meList)
      throws globaldefs.ProcessingFailureException
    {
      return _impl.next_n (how_many, meList);
    }

    public int getLength () throws globaldefs.ProcessingFailureException
    {
      return _impl.getLength ();
    }

    public void destroy () throws globaldefs.ProcessingFailureException
    {
      _impl.destroy ();
    }

}

// class ManagedElementIterator_I_Tie
