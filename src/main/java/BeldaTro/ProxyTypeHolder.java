/*
 * Wraps one ProxyType in a mutable value field so it can travel as an out or inout argument, with
 * ProxyTypeHelper doing the marshalling and supplying the TypeCode.
 */
package BeldaTro;

/**
* BeldaTro/ProxyTypeHolder.java .
*/
public final class ProxyTypeHolder implements org.omg.CORBA.portable.Streamable
{
    public BeldaTro.ProxyType value = null;

    public ProxyTypeHolder()
    {
    }

    public ProxyTypeHolder (BeldaTro.ProxyType initialValue)
    {
        value = initialValue;
    }

    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        value = BeldaTro.ProxyTypeHelper.read(i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        BeldaTro.ProxyTypeHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return BeldaTro.ProxyTypeHelper.type();
    }

}
