package IxvaNo.LookupPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Holder class for : HowManyProps
 */
final public class HowManyPropsHolder implements Streamable
{
    /**
     * Internal HowManyProps value
     */
    public HowManyProps value = null;

    /**
     * Default constructor
     */
    public HowManyPropsHolder()
    {
    }

    /**
     * Constructor with value initialisation
     * @param initial the initial value
     */
    public HowManyPropsHolder(HowManyProps initial)
    {
        value = initial;
    }

    /**
     * Read HowManyProps from a marshalled stream
     * @param istream the input stream
     */
    public void _read(InputStream istream)
    {
        // Replaces value with the instance decoded by the helper.
        value = HowManyPropsHelper.read(istream);
    }

    /**
     * Write HowManyProps into a marshalled stream
     * @param ostream the output stream
     */
    public void _write(OutputStream ostream)
    {
        // The default constructor leaves value null, so set it before writing.
        HowManyPropsHelper.write(ostream,value);
    }

    /**
     * Return the HowManyProps TypeCode
     * @return a TypeCode
     */
    public TypeCode _type()
    {
        return HowManyPropsHelper.type();
    }

}
