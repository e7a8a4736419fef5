/*
 * Serves the equipment inventory manager interface by passing each remote operation, unchanged, to
 * a separate operations object supplied at construction. The inherited ImplBase skeleton
 * dispatches incoming requests to these public methods. Each method hands its arguments, including
 * Holder out-parameters, straight to _impl, so results reach the caller only through what the
 * delegate writes into those holders. No state is kept here besides the delegate, and any
 * ProcessingFailureException it throws goes to the caller untouched.
 */
package equipment;

public class EquipmentInventoryMgr_I_Tie extends _EquipmentInventoryMgr_IImplBase
{
  /**
   * Target of every forwarded call; the no-argument constructor leaves it null, so an instance
   * must be built with the one-argument constructor before any request is dispatched to it.
   */
  private equipment.EquipmentInventoryMgr_IOperations _impl;

  public EquipmentInventoryMgr_I_Tie(){}
  public EquipmentInventoryMgr_I_Tie( equipment.EquipmentInventoryMgr_IOperations impl){
    this._impl=impl;
  }
  /**
   * The delegate is expected to place the new equipment in createdEquipment.value; nothing here
   * reads or checks that holder.
   */
  public void provisionEquipment(equipment.EQTCreateData_T equipmentCreateData, equipment.Equipment_THolder createdEquipment) throws globaldefs.ProcessingFailureException{
    _impl.provisionEquipment(equipmentCreateData,createdEquipment);
  }


  public void unprovisionEquipment(globaldefs.NameAndStringValue_T[] equipmentName) throws globaldefs.ProcessingFailureException{
    _impl.unprovisionEquipment(equipmentName);
  }


  public void setAlarmReportingOn(globaldefs.NameAndStringValue_T[] equipmentOrHolderName) throws globaldefs.ProcessingFailureException{
    _impl.setAlarmReportingOn(equipmentOrHolderName);
  }


  public void setAlarmReportingOff(globaldefs.NameAndStringValue_T[] equipmentOrHolderName) throws globaldefs.ProcessingFailureException{
    _impl.setAlarmReportingOff(equipmentOrHolderName);
  }


  public void getContainedEquipment(globaldefs.NameAndStringValue_T[] equipmentHolderName, equipment.EquipmentOrHolderList_THolder equipmentOrHolderList) throws globaldefs.ProcessingFailureException{
    _impl.getContainedEquipment(equipmentHolderName,equipmentOrHolderList);
  }


  public void getEquipment(globaldefs.NameAndStringValue_T[] equipmentOrHolderName, equipment.EquipmentOrHolder_THolder equip) throws globaldefs.ProcessingFailureException{
    _impl.getEquipment(equipmentOrHolderName,equip);
  }


  /**
   * Both eqList and eqIt are out-parameters filled by the delegate, and how_many is passed on
   * without any range check, so any limit on batch size rests with the delegate.
   */
  public void getAllEquipment(globaldefs.NameAndStringValue_T[] meOrHolderName, int how_many, equipment.EquipmentOrHolderList_THolder eqList, equipment.EquipmentOrHolderIterator_IHolder eqIt) throws globaldefs.ProcessingFailureException{
    _impl.getAllEquipment(meOrHolderName,how_many,eqList,eqIt);
  }


  public void getAllEquipmentNames(globaldefs.NameAndStringValue_T[] meOrHolderName, int how_many, globaldefs.NamingAttributesList_THolder nameList, globaldefs.NamingAttributesIterator_IHolder nameIt) throws globaldefs.ProcessingFailureException{
    _impl.getAllEquipmentNames(meOrHolderName,how_many,nameList,nameIt);
  }


  public void getAllSupportedPTPs(globaldefs.NameAndStringValue_T[] equipmentName, int how_many, terminationPoint.TerminationPointList_THolder tpList, terminationPoint.TerminationPointIterator_IHolder tpIt) throws globaldefs.ProcessingFailureException{
    _impl.getAllSupportedPTPs(equipmentName,how_many,tpList,tpIt);
  }


  public void getAllSupportedPTPNames(globaldefs.NameAndStringValue_T[] equipmentName, int how_many, globaldefs.NamingAttributesList_THolder nameList, globaldefs.NamingAttributesIterator_IHolder nameIt) throws globaldefs.ProcessingFailureException{
    _impl.getAllSupportedPTPNames(equipmentName,how_many,nameList,nameIt);
  }


  public void getAllSupportingEquipment(globaldefs.NameAndStringValue_T[] ptpName, equipment.EquipmentOrHolderList_THolder eqList) throws globaldefs.ProcessingFailureException{
    _impl.getAllSupportingEquipment(ptpName,eqList);
  }


  public void getAllSupportingEquipmentNames(globaldefs.NameAndStringValue_T[] ptpName, globaldefs.NamingAttributesList_THolder nameList) throws globaldefs.ProcessingFailureException{
    _impl.getAllSupportingEquipmentNames(ptpName,nameList);
  }


  public void setNativeEMSName(globaldefs.NameAndStringValue_T[] objectName, java.lang.String nativeEMSName) throws globaldefs.ProcessingFailureException{
    _impl.setNativeEMSName(objectName,nativeEMSName);
  }


  /**
   * enforceUniqueness is forwarded as given, so whether a duplicate label is rejected depends
   * solely on the delegate.
   */
  public void setUserLabel(globaldefs.NameAndStringValue_T[] objectName, java.lang.String userLabel, boolean enforceUniqueness) throws globaldefs.ProcessingFailureException{
    _impl.setUserLabel(objectName,userLabel,enforceUniqueness);
  }


  public void setOwner(globaldefs.NameAndStringValue_T[] objectName, java.lang.String owner) throws globaldefs.ProcessingFailureException{
    _impl.setOwner(objectName,owner);
  }


  /**
   * Takes no object name; capabilities reach the caller only through the holder the delegate
   * fills.
   */
  public void getCapabilities(common.CapabilityList_THolder capabilities) throws globaldefs.ProcessingFailureException{
    _impl.getCapabilities(capabilities);
  }
}
