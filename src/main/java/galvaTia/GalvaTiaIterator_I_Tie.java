package galvaTia;

import globaldefs.ProcessingFailureException;

/**
 * Adapts a GalvaTiaIterator_IOperations object to the skeleton, so the implementation
 * need not extend the ImplBase.
 */
public class GalvaTiaIterator_I_Tie extends _GalvaTiaIterator_IImplBase{
  private GalvaTiaIterator_IOperations _impl;

  public GalvaTiaIterator_I_Tie (){
  }
  public GalvaTiaIterator_I_Tie (GalvaTiaIterator_IOperations _impl){
    this._impl = _impl;
  }
  /**
   * Forwards unchanged. A ProcessingFailureException from _impl reaches the skeleton as an
   * exception reply.
   */
  public boolean next_n (int how_many, GalvaTiaList_THolder trafficDescList)
      throws ProcessingFailureException{
    return _impl.next_n (how_many, trafficDescList);
  }
  public int getLength ()
      throws ProcessingFailureException{
    return _impl.getLength ();
  }
  public void destroy ()
      throws ProcessingFailureException{
    _impl.destroy ();
  }
}
