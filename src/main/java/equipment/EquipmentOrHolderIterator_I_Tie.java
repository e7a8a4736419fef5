/*
 * Forwards the three iterator operations to an operations delegate, returning the boolean from
 * next_n and the count from getLength exactly as the delegate produces them.
 */
package equipment;

public class EquipmentOrHolderIterator_I_Tie extends _EquipmentOrHolderIterator_IImplBase
{
  /**
   * Null when built with the no-argument constructor, so the one-argument constructor must supply
   * it before any call.
   */
  private equipment.EquipmentOrHolderIterator_IOperations _impl;

  public EquipmentOrHolderIterator_I_Tie(){}
  public EquipmentOrHolderIterator_I_Tie( equipment.EquipmentOrHolderIterator_IOperations impl){
    this._impl=impl;
  }
  public boolean next_n(int how_many, equipment.EquipmentOrHolderList_THolder equipmentOrHolderList) throws globaldefs.ProcessingFailureException{
    return _impl.next_n(how_many,equipmentOrHolderList);
  }


  public int getLength() throws globaldefs.ProcessingFailureException{
    return _impl.getLength();
  }


  public void destroy() throws globaldefs.ProcessingFailureException{
    _impl.destroy();
  }

}
