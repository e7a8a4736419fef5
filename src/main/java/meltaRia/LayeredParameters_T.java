/*
 * Pairs a layer number with its transmission parameters, given as name/value pairs. The
 * no-argument constructor leaves layer at 0 and the array null.
 */
package meltaRia;

import globaldefs.NameAndStringValue_T;

import org.omg.CORBA.portable.IDLEntity;

public final class LayeredParameters_T
    implements IDLEntity
{
    public short layer;
    public NameAndStringValue_T[] transmissionParams;
    
    public LayeredParameters_T ()
    {
        this.layer = 0;
        this.transmissionParams = null;
    }
    
    public LayeredParameters_T (short _layer, NameAndStringValue_T[] _transmissionParams)
    {
        this.layer = _layer;
        this.transmissionParams = _transmissionParams;
    }
    
}
