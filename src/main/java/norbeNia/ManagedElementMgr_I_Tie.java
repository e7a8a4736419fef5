/*
 * Serves the managed element manager interface by delegation. Each operation declared here passes
 * its arguments unchanged to _impl, a ManagedElementMgr_IOperations object, and lets any
 * ProcessingFailureException it throws propagate. Java has no out parameters, so results travel
 * back in the holder arguments, and _impl sets their value fields. The tie keeps no state apart
 * from that delegate reference, so any ordering, validation or range rules live entirely in _impl.
 */
package norbeNia;

/**
 * norbeNia/ManagedElementMgr_I_Tie.java .
*/

public class ManagedElementMgr_I_Tie
	extends _ManagedElementMgr_IImplBase
{

    /**
     * Set only by the one-argument constructor; every method below dereferences it.
     */
    private ManagedElementMgr_IOperations _impl;

    public ManagedElementMgr_I_Tie ()
    {
    }

    public ManagedElementMgr_I_Tie (final ManagedElementMgr_IOperations impl)
    {
      _impl = impl;
    }

    /**
     * meList receives a ManagedElement_T array and meIt a ManagedElementIterator_I reference, and
     * _impl fills both; how_many reaches _impl without any check here.
     */
    public void getAllManagedElements (final int how_many,
                                       final managedElement.ManagedElementList_THolder meList,
                                       final managedElement.ManagedElementIterator_IHolder meIt) throws globaldefs.ProcessingFailureException
    {
      _impl.getAllManagedElements (how_many, meList, meIt);
    }

    /**
     * Same shape as getAllManagedElements, but the outputs are naming-attribute lists and a
     * naming-attributes iterator holder.
     */
    public void getAllManagedElementNames (final int how_many,
                                           final globaldefs.NamingAttributesList_THolder nameList,
                                           final globaldefs.NamingAttributesIterator_IHolder nameIt) throws globaldefs.ProcessingFailureException
    {
      _impl.getAllManagedElementNames (how_many, nameList, nameIt);
    }

    /**
     * Takes the element name as a NameAndStringValue_T array and returns results only through
     * subnetNames, with no size bound or iterator.
     */
    public void getContainingSubnetworkNames (final globaldefs.NameAndStringValue_T[] managedElementName,
                                              final globaldefs.NamingAttributesList_THolder subnetNames) throws globaldefs.ProcessingFailureException
    {
      _impl.getContainingSubnetworkNames (managedElementName, subnetNames);
    }

    /**
     * Both short arrays are forwarded as the same references, neither copied nor checked, and
     * tpList and tpIt are the outputs that _impl sets.
     */
    public void getAllPTPs (final globaldefs.NameAndStringValue_T[] managedElementName,
                            final short[] tpLayerRateList,
                            final short[] connectionLayerRateList,
                            final int how_many,
                            final terminationPoint.TerminationPointList_THolder tpList,
                            final terminationPoint.TerminationPointIterator_IHolder tpIt) throws globaldefs.ProcessingFailureException
    {
      _impl.getAllPTPs (managedElementName, tpLayerRateList, connectionLayerRateList, how_many, tpList, tpIt);
    }

    /**
     * Name-only counterpart of getAllPTPs, taking identical inputs and returning a
     * naming-attribute list plus an iterator holder.
     */
    public void getAllPTPNames (final globaldefs.NameAndStringValue_T[] managedElementName,
                                final short[] tpLayerRateList,
                                final short[] connectionLayerRateList,
                                final int how_many,
                                final globaldefs.NamingAttributesList_THolder nameList,
                                final globaldefs.NamingAttributesIterator_IHolder nameIt) throws globaldefs.ProcessingFailureException
    {
      _impl.getAllPTPNames (managedElementName, tpLayerRateList, connectionLayerRateList, how_many, nameList, nameIt);
    }

    /**
     * A single lookup: tp receives one TerminationPoint_T rather than a list, so no how_many or
     * iterator is involved.
     */
    public void getTP (final globaldefs.NameAndStringValue_T[] tpName,
                       final terminationPoint.TerminationPoint_THolder tp) throws globaldefs.ProcessingFailureException
    {
      _impl.getTP (tpName, tp);
    }

    /**
     * A single-element lookup whose result _impl places in me.
     */
    public void getManagedElement (final globaldefs.NameAndStringValue_T[] managedElementName,
                                   final managedElement.ManagedElement_THolder me) throws globaldefs.ProcessingFailureException
    {
      _impl.getManagedElement (managedElementName, me);
    }

    /**
     * The six getContained methods from here down share one parameter order (name array, short
     * array, how_many, list holder, iterator holder), and each forwards them in that same order.
     */
    public void getContainedPotentialTPs (final globaldefs.NameAndStringValue_T[] tpName,
                                          final short[] layerRateList,
                                          final int how_many,
                                          final terminationPoint.TerminationPointList_THolder tpList,
                                          final terminationPoint.TerminationPointIterator_IHolder tpIt) throws globaldefs.ProcessingFailureException
    {
      _impl.getContainedPotentialTPs (tpName, layerRateList, how_many, tpList, tpIt);
    }

    /**
     * Name-returning variant of getContainedPotentialTPs.
     */
    public void getContainedPotentialTPNames (final globaldefs.NameAndStringValue_T[] tpName,
                                              final short[] layerRateList,
                                              final int how_many,
                                              final globaldefs.NamingAttributesList_THolder nameList,
                                              final globaldefs.NamingAttributesIterator_IHolder nameIt) throws globaldefs.ProcessingFailureException
    {
      _impl.getContainedPotentialTPNames (tpName, layerRateList, how_many, nameList, nameIt);
    }

    /**
     * Forwards to the getContainedInUseTPs of _impl; only the delegated method differs from the
     * potential variant.
     */
    public void getContainedInUseTPs (final globaldefs.NameAndStringValue_T[] tpName,
                                      final short[] layerRateList,
                                      final int how_many,
                                      final terminationPoint.TerminationPointList_THolder tpList,
                                      final terminationPoint.TerminationPointIterator_IHolder tpIt) throws globaldefs.ProcessingFailureException
    {
      _impl.getContainedInUseTPs (tpName, layerRateList, how_many, tpList, tpIt);
    }

    /**
     * Name-returning variant of getContainedInUseTPs.
     */
    public void getContainedInUseTPNames (final globaldefs.NameAndStringValue_T[] tpName,
                                          final short[] layerRateList,
                                          final int how_many,
                                          final globaldefs.NamingAttributesList_THolder nameList,
                                          final globaldefs.NamingAttributesIterator_IHolder nameIt) throws globaldefs.ProcessingFailureException
    {
      _impl.getContainedInUseTPNames (tpName, layerRateList, how_many, nameList, nameIt);
    }

    /**
     * Like the in-use and potential variants, but delegated to getContainedCurrentTPs.
     */
    public void getContainedCurrentTPs (final globaldefs.NameAndStringValue_T[] tpName,
                                        final short[] layerRateList,
                                        final int how_many,
                                        final terminationPoint.TerminationPointList_THolder tpList,
                                        final terminationPoint.TerminationPointIterator_IHolder tpIt) throws globaldefs.ProcessingFailureException
    {
      _impl.getContainedCurrentTPs (tpName, layerRateList, how_many, tpList, tpIt);
    }

    /**
     * Name-returning variant of getContainedCurrentTPs.
     */
    public void getContainedCurrentTPNames (final globaldefs.NameAndStringValue_T[] tpName,
                                            final short[] layerRateList,
                                            final int how_many,
                                            final globaldefs.NamingAttributesList_THolder nameList,
                                            final globaldefs.NamingAttributesIterator_IHolder nameIt) throws globaldefs.ProcessingFailureException
    {
      _impl.getContainedCurrentTPNames (tpName, layerRateList, how_many, nameList, nameIt);
    }

    /**
     * Returns results only in tpList; unlike the contained queries it takes no size bound or
     * iterator holder.
     */
    public void getContainingTPs (final globaldefs.NameAndStringValue_T[] tpName,
                                  final terminationPoint.TerminationPointList_THolder tpList) throws globaldefs.ProcessingFailureException
    {
      _impl.getContainingTPs (tpName, tpList);
    }

    /**
     * Name counterpart of getContainingTPs, filling tpNameList.
     */
    public void getContainingTPNames (final globaldefs.NameAndStringValue_T[] tpName,
                                      final globaldefs.NamingAttributesList_THolder tpNameList) throws globaldefs.ProcessingFailureException
    {
      _impl.getContainingTPNames (tpName, tpNameList);
    }

    /**
     * Both exclusion arrays, the String one and the PerceivedSeverity_T one, are forwarded by
     * reference, and eventList and eventIt receive the results.
     */
    public void getAllActiveAlarms (final globaldefs.NameAndStringValue_T[] meName,
                                    final String[] excludeProbCauseList,
                                    final notifications.PerceivedSeverity_T[] excludeSeverityList,
                                    final int how_many,
                                    final notifications.EventList_THolder eventList,
                                    final notifications.EventIterator_IHolder eventIt) throws globaldefs.ProcessingFailureException
    {
      _impl.getAllActiveAlarms (meName, excludeProbCauseList, excludeSeverityList, how_many, eventList, eventIt);
    }

    /**
     * tpInfo is the only input, and modifiedTP is an output holder that _impl fills with a
     * TerminationPoint_T.
     */
    public void setTPData (final subnetworkConnection.TPData_T tpInfo,
                           final terminationPoint.TerminationPoint_THolder modifiedTP) throws globaldefs.ProcessingFailureException
    {
      _impl.setTPData (tpInfo, modifiedTP);
    }

    /**
     * ccList and ccIt are the outputs, following the same list-plus-iterator holder pattern as the
     * other bulk queries.
     */
    public void getAllCrossConnections (final globaldefs.NameAndStringValue_T[] managedElementName,
                                        final short[] connectionRateList,
                                        final int how_many,
                                        final subnetworkConnection.CrossConnectList_THolder ccList,
                                        final subnetworkConnection.CCIterator_IHolder ccIt) throws globaldefs.ProcessingFailureException
    {
      _impl.getAllCrossConnections (managedElementName, connectionRateList, how_many, ccList, ccIt);
    }

    /**
     * The name string is passed through untouched, so _impl decides how to handle null or empty
     * values.
     */
    public void setNativeEMSName (final globaldefs.NameAndStringValue_T[] objectName,
                                  final String nativeEMSName) throws globaldefs.ProcessingFailureException
    {
      _impl.setNativeEMSName (objectName, nativeEMSName);
    }

    /**
     * enforceUniqueness is forwarded as given, so _impl, not this method, decides whether a
     * duplicate label is rejected.
     */
    public void setUserLabel (final globaldefs.NameAndStringValue_T[] objectName,
                              final String userLabel,
                              final boolean enforceUniqueness) throws globaldefs.ProcessingFailureException
    {
      _impl.setUserLabel (objectName, userLabel, enforceUniqueness);
    }

    /**
     * Has no output holder: success is shown by returning normally, and failure only by
     * ProcessingFailureException.
     */
    public void setOwner (final globaldefs.NameAndStringValue_T[] objectName,
                          final String owner) throws globaldefs.ProcessingFailureException
    {
      _impl.setOwner (objectName, owner);
    }

    /**
     * The only argument is an output holder, and _impl fills capabilities with the list.
     */
    public void getCapabilities (final common.CapabilityList_THolder capabilities) throws globaldefs.ProcessingFailureException
    {
      _impl.getCapabilities (capabilities);
    }

}

// class ManagedElementMgr_I_Tie
