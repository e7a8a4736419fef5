/*
 * Wraps an array of LayeredParameters_T so it can serve as a CORBA out or inout parameter.
 * Marshalling and the type code both come from LayeredParameterList_THelper.
 */
package meltaRia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class LayeredParameterList_THolder
    implements Streamable
{
    /**
     * Null after the no-argument constructor, until _read or the caller sets it.
     */
    public LayeredParameters_T[] value;
    
    public LayeredParameterList_THolder ()
    {
        this.value = null;
    }
    
    public LayeredParameterList_THolder (LayeredParameters_T[] initialValue)
    {
        this.value = initialValue;
    }
    
    public void _read (InputStream i)
    {
        this.value = LayeredParameterList_THelper.read (i);
    }
    
    public void _write (OutputStream o)
    {
        LayeredParameterList_THelper.write (o, this.value);
    }
    
    public TypeCode _type ()
    {
        return LayeredParameterList_THelper.type ();
    }
    
}
