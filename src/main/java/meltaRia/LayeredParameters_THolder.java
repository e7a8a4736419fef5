package meltaRia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Holds a single LayeredParameters_T so it can be returned as a CORBA out or inout parameter.
 * Reading, writing and the type code are delegated to LayeredParameters_THelper.
 */
public final class LayeredParameters_THolder
    implements Streamable
{
    /**
     * Null until it is set by the constructor or filled by _read.
     */
    public LayeredParameters_T value;
    
    public LayeredParameters_THolder ()
    {
        this.value = null;
    }
    
    public LayeredParameters_THolder (LayeredParameters_T initialValue)
    {
        this.value = initialValue;
    }
    
    public void _read (InputStream i)
    {
        this.value = LayeredParameters_THelper.read (i);
    }
    
    public void _write (OutputStream o)
    {
        LayeredParameters_THelper.write (o, this.value);
    }
    
    public TypeCode _type ()
    {
        return LayeredParameters_THelper.type ();
    }
    
}
