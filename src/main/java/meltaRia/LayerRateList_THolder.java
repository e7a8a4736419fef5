/*
 * Carries a layer-rate list (short[]) so it can be passed as a CORBA out or inout parameter.
 * _read, _write and _type all delegate to LayerRateList_THelper.
 */
package meltaRia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class LayerRateList_THolder
    implements Streamable
{
    /**
     * Null until it is set by the constructor or filled by _read.
     */
    public short[] value;
    
    public LayerRateList_THolder ()
    {
        this.value = null;
    }
    
    public LayerRateList_THolder (short[] initialValue)
    {
        this.value = initialValue;
    }
    
    public void _read (InputStream i)
    {
        this.value = LayerRateList_THelper.read (i);
    }
    
    public void _write (OutputStream o)
    {
        LayerRateList_THelper.write (o, this.value);
    }
    
    public TypeCode _type ()
    {
        return LayerRateList_THelper.type ();
    }
    
}
