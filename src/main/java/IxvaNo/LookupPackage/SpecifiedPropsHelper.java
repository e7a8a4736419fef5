/*
 * Marshals a union discriminated by HowManyProps, where some carries a sequence of property name
 * strings and none and all each carry a short. read and write put the discriminator first and then
 * the arm it selects, so the two must keep the same case layout. insert and extract route through
 * these same methods. type lazily builds and caches a union TypeCode that describes this layout.
 */
package IxvaNo.LookupPackage;

import IxvaNo.IstringHelper;
import IxvaNo.PropertyNameHelper;
import IxvaNo.PropertyNameSeqHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.UnionMember;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Helper class for the SpecifiedProps union.
 */
abstract public class SpecifiedPropsHelper
{
    private static String  _id = "IDL:omg.org/IxvaNo/Lookup/SpecifiedProps:1.0";

    public static void insert (Any a, SpecifiedProps that)
    {
        OutputStream out = a.create_output_stream ();
        a.type (type ());
        write (out, that);
        // The union is written to a scratch stream created by the Any and then loaded back into
        // the Any as its value under the union TypeCode.
        a.read_value (out.create_input_stream (), type ());
    }

    public static SpecifiedProps extract (Any a)
    {
        return read (a.create_input_stream ());
    }

    private static TypeCode __typeCode = null;
    /**
     * Synchronized so that concurrent first calls build the TypeCode only once; later calls return
     * the cached instance.
     */
    synchronized public static TypeCode type ()
    {
        if (__typeCode == null)
        {
                TypeCode discrTC = HowManyPropsHelper.type();
                UnionMember[] internal_members = new UnionMember[3];
                Any tempAny;
                TypeCode typeTC ;

                tempAny = ORB.init().create_any();
                // Each member's label is an Any holding the discriminator value that selects it;
                // here some is paired with the name sequence built below.
                HowManyPropsHelper.insert(tempAny,HowManyProps.some);
                {

                    // Builds the member type from the inside out: an unbounded string, aliased as
                    // Istring and then PropertyName, wrapped in an unbounded sequence and aliased
                    // as PropertyNameSeq.
                    typeTC = ORB.init().create_string_tc(0); // unbounded
                    typeTC = ORB.init().create_alias_tc(IstringHelper.id(),"Istring", typeTC);
                    typeTC = ORB.init().create_alias_tc(PropertyNameHelper.id(),"PropertyName", typeTC);
                    typeTC = ORB.init().create_sequence_tc(0, typeTC);
                    typeTC = ORB.init().create_alias_tc(PropertyNameSeqHelper.id(),"PropertyNameSeq", typeTC);

                }
                internal_members[0] = new UnionMember(
                    "prop_names",
                    tempAny,
                    typeTC,
                    null
                );
                tempAny = ORB.init().create_any();
                HowManyPropsHelper.insert(tempAny,HowManyProps.none);
                {

                    // The none arm, like the all arm below, is typed as a short, which matches the
                    // read_short and write_short calls in read and write.
                    typeTC = ORB.init().get_primitive_tc(TCKind.tk_short);

                }
                internal_members[1] = new UnionMember(
                    "none_dummy",
                    tempAny,
                    typeTC,
                    null
                );
                tempAny = ORB.init().create_any();
                HowManyPropsHelper.insert(tempAny,HowManyProps.all);
                {

                    typeTC = ORB.init().get_primitive_tc(TCKind.tk_short);

                }
                internal_members[2] = new UnionMember(
                    "all_dummy",
                    tempAny,
                    typeTC,
                    null
                );
                __typeCode = ORB.init().create_union_tc(
                    IxvaNo.LookupPackage.SpecifiedPropsHelper.id(),
                    "SpecifiedProps",
                    discrTC,
                    internal_members
                );
        }
        return __typeCode;
    }

    public static String id()
    {
        return _id;
    }

    public static SpecifiedProps read (InputStream istream)
    {
        SpecifiedProps new_one = new SpecifiedProps ();

        HowManyProps __d = null;

        __d = IxvaNo.LookupPackage.HowManyPropsHelper.read (istream);

        // The discriminator read from the stream decides which arm follows it; the default branch
        // reads nothing further and returns the union as constructed.
        switch (__d.value ())
        {
            case HowManyProps._some :
            {
                        String[] _0_prop_names=null;

  			_0_prop_names=PropertyNameSeqHelper.read(istream);

                new_one.prop_names (_0_prop_names);

                break;
            }
            case HowManyProps._none :
            {
                    short _1_none_dummy=0;

  			_1_none_dummy=istream.read_short();

                	new_one.none_dummy(_1_none_dummy);

                break;
            }
            case HowManyProps._all :
            {
                    short _2_all_dummy=0;

  			_2_all_dummy=istream.read_short();

                	new_one.all_dummy(_2_all_dummy);

                break;
            }
            default:
                break;
        }

        return new_one;
    }

    public static void write (OutputStream ostream, SpecifiedProps value)
    {
        // The discriminator is written before the arm so that read can select the arm; a null
        // value throws NullPointerException at this call.
        IxvaNo.LookupPackage.HowManyPropsHelper.write (ostream, value.discriminator ());

        switch (value.discriminator ().value ())
        {
            case HowManyProps._some :
            {
                PropertyNameSeqHelper.write(ostream,value.prop_names());
                break;
            }
            case HowManyProps._none :
            {
               	// none and all still write a short placeholder, which keeps the byte layout in
               	// step with what read consumes.
               	ostream.write_short(value.none_dummy());
                break;
            }
            case HowManyProps._all :
            {
               	ostream.write_short(value.all_dummy());
                break;
            }
            default:
                break;
        }
    }

}
