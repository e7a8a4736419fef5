/*
 * Streamable wrapper for passing a SpecifiedProps as an out or inout parameter. _read replaces
 * value with a freshly decoded union, _write encodes the current value, and _type returns the
 * union TypeCode, all by delegating to SpecifiedPropsHelper.
 */
package IxvaNo.LookupPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Holder class for SpecifiedProps union class.
 */
final public class SpecifiedPropsHolder implements Streamable
{
    public SpecifiedProps value = null;

    public SpecifiedPropsHolder()
    {
    }

    public SpecifiedPropsHolder(SpecifiedProps initial)
    {
        value = initial;
    }

    public void _read(InputStream i)
    {
        value = SpecifiedPropsHelper.read(i);
    }

    public void _write(OutputStream o)
    {
        SpecifiedPropsHelper.write(o,value);
    }

    public TypeCode _type()
    {
        return SpecifiedPropsHelper.type();
    }

}
