package BeldaTro;

import BrasaLor.EventType;
import BrasaLor.NamedPropertyRangeSeqHolder;
import BrasaLor.Property;
import BrasaLor.UnsupportedQoS;

import GallaDor.Filter;
import GallaDor.FilterNotFound;
import GallaDor.MappingFilter;

/**
* BeldaTro/ProxySupplier_Tie.java .
*/
public class ProxySupplier_Tie
    extends _ProxySupplierImplBase
{
    // default constructor
    public ProxySupplier_Tie()
    {
    }

    // constructor
    public ProxySupplier_Tie(ProxySupplierOperations impl)
    {
        // Every operation of this servant forwards to impl; this constructor is the only place the
        // reference is set.
        this._impl = impl;
    }

    /**
     * Left null by the no-argument constructor, in which case each method below throws
     * NullPointerException on first use.
     */
    private ProxySupplierOperations _impl;

    /**
     * Read-only attribute: MyType
     *
     * @return the class property MyType
     */
    public ProxyType MyType()
    {
        // Each method is a pure pass-through: arguments go to the implementation unchanged, and
        // its result or exception comes back unchanged.
        return this._impl.MyType();
    } // end MyType()


    /**
     * Read-only attribute: MyAdmin
     *
     * @return the class property MyAdmin
     */
    public ConsumerAdmin MyAdmin()
    {
        // Being a supplier-side proxy, this answers with a ConsumerAdmin rather than a
        // SupplierAdmin.
        return this._impl.MyAdmin();
    } // end MyAdmin()


    /**
     * The attribute priority_filter
     *
     * @return the class property priority_filter
     */
    public MappingFilter priority_filter()
    {
        return this._impl.priority_filter();
    } // end priority_filter()

    /**
     * Setter for the attribute priority_filter
     *
     * @param newPriority_filter the new value for the attribute
     */
    public void priority_filter(MappingFilter newPriority_filter)
    {
        this._impl.priority_filter(newPriority_filter);
    } // end priority_filter()


    /**
     * The attribute lifetime_filter
     *
     * @return the class property lifetime_filter
     */
    public MappingFilter lifetime_filter()
    {
        return this._impl.lifetime_filter();
    } // end lifetime_filter()

    /**
     * Setter for the attribute lifetime_filter
     *
     * @param newLifetime_filter the new value for the attribute
     */
    public void lifetime_filter(MappingFilter newLifetime_filter)
    {
        this._impl.lifetime_filter(newLifetime_filter);
    } // end lifetime_filter()


    /**
     * Exported operation: obtain_offered_types
     *
     * @param mode
     */
    public EventType[] obtain_offered_types(ObtainInfoMode mode)
    {
        return this._impl.obtain_offered_types(mode);
    } // end obtain_offered_types()


    /**
     * Exported operation: validate_event_qos
     *
     * @param required_qos
     * @param available_qos
     *
     * @throws UnsupportedQoS
     */
    public void validate_event_qos(Property[] required_qos, NamedPropertyRangeSeqHolder available_qos)
        throws UnsupportedQoS
    {
        // available_qos is a holder, so the implementation can hand a value back through it; read
        // its value field after the call.
        this._impl.validate_event_qos(required_qos, available_qos);
    } // end validate_event_qos()


    /**
     * Exported operation: get_qos
     *
     * @return the QoS properties
     */
    public Property[] get_qos()
    {
        return this._impl.get_qos();
    } // end get_qos()


    /**
     * Exported operation: set_qos
     *
     * @param qos
     *
     * @throws UnsupportedQoS
     */
    public void set_qos(Property[] qos)
        throws UnsupportedQoS
    {
        // UnsupportedQoS thrown by the implementation propagates to the remote caller as declared.
        this._impl.set_qos(qos);
    } // end set_qos()


    /**
     * Exported operation: validate_qos
     *
     * @param required_qos
     * @param available_qos
     *
     * @throws UnsupportedQoS
     */
    public void validate_qos(Property[] required_qos, NamedPropertyRangeSeqHolder available_qos)
        throws UnsupportedQoS
    {
        this._impl.validate_qos(required_qos, available_qos);
    } // end validate_qos()


    /**
     * Exported operation: add_filter
     *
     * @param new_filter
     *
     */
    public int add_filter(Filter new_filter)
    {
        // The returned int is the handle type that remove_filter and get_filter accept and
        // get_all_filters lists.
        return this._impl.add_filter(new_filter);
    } // end add_filter()


    /**
     * Exported operation: remove_filter
     *
     * @param filter
     *
     * @throws FilterNotFound
     */
    public void remove_filter(int filter)
        throws FilterNotFound
    {
        // FilterNotFound reaches the caller only if the implementation throws it; this layer does
        // no lookup of its own.
        this._impl.remove_filter(filter);
    } // end remove_filter()


    /**
     * Exported operation: get_filter
     *
     * @param filter
     *
     * @throws FilterNotFound
     */
    public Filter get_filter(int filter)
        throws FilterNotFound
    {
        return this._impl.get_filter(filter);
    } // end get_filter()


    /**
     * Exported operation: get_all_filters
     *
     */
    public int[] get_all_filters()
    {
        return this._impl.get_all_filters();
    } // end get_all_filters()


    /**
     * Exported operation: remove_all_filters
     *
     */
    public void remove_all_filters()
    {
        this._impl.remove_all_filters();
    } // end remove_all_filters()

} // class ProxySupplier_Tie
