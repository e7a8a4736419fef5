/*
 * Holds one SequenceProxyPullSupplier reference in a public value field, reading and writing it on
 * CORBA streams through SequenceProxyPullSupplierHelper and reporting that helper's TypeCode.
 */
package BeldaTro;

/**
* BeldaTro/SequenceProxyPullSupplierHolder.java .
*/
public final class SequenceProxyPullSupplierHolder implements org.omg.CORBA.portable.Streamable
{
    /**
     * Null until the constructor, a direct assignment or _read sets it.
     */
    public SequenceProxyPullSupplier value = null;

    public SequenceProxyPullSupplierHolder()
    {
    }

    public SequenceProxyPullSupplierHolder (SequenceProxyPullSupplier initialValue)
    {
        value = initialValue;
    }

    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        value = BeldaTro.SequenceProxyPullSupplierHelper.read(i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        BeldaTro.SequenceProxyPullSupplierHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return BeldaTro.SequenceProxyPullSupplierHelper.type();
    }

}
