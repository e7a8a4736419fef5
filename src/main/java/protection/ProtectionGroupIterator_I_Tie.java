/*
 * Adapts any ProtectionGroupIterator_IOperations object into a servant by forwarding each call,
 * with its arguments, results and exceptions, to the wrapped implementation.
 */
package protection;

import globaldefs.ProcessingFailureException;

public class ProtectionGroupIterator_I_Tie extends _ProtectionGroupIterator_IImplBase {

    /**
     * Every method dereferences this field, so it must be set through the one-argument constructor
     * before any request arrives.
     */
    private ProtectionGroupIterator_IOperations _impl;

    public ProtectionGroupIterator_I_Tie() {
    }

    public ProtectionGroupIterator_I_Tie(ProtectionGroupIterator_IOperations impl) {
        this._impl = impl;
    }

    public boolean next_n ( int how_many, ProtectionGroupList_THolder pgpList) throws ProcessingFailureException {
        return _impl.next_n( how_many, pgpList);
    }

    public int getLength() throws ProcessingFailureException {
        return _impl.getLength();
    }

    public void destroy() throws ProcessingFailureException {
        _impl.destroy();
    }

}
