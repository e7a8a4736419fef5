package BeldaTro;

import BrasaLor.EventType;
import BrasaLor.NamedPropertyRangeSeqHolder;
import BrasaLor.Property;
import BrasaLor.UnsupportedQoS;

import CyriTia.InvalidEventType;

import GallaDor.Filter;
import GallaDor.FilterNotFound;

import org.omg.CORBA.IntHolder;

/**
 * 	<p>SupplierAdmin/supplier 接口管理类.  
 *	<p>主要提供以下功能: 
 * <li>接口中提供的所有方法（Operations）;
 * <li>clients和具体实现方法的接口;.
 *	<p>实现者亟须提供方法以实现该种接口.
 */
public  class SupplierAdmin_Tie
    extends _SupplierAdminImplBase
{
    /**
     * Only the one-argument constructor assigns this field. After the no-argument constructor it
     * stays null, and every method below would then throw NullPointerException.
     */
    private SupplierAdminOperations _impl;
    
    /**
     * <code>SupplierAdmin_Tie</code> 构造函数.
     * <p>
     * 默认构造函数(未经初始化)
     * 
     */
    public SupplierAdmin_Tie()
    {
    }

    /**
     * <code>SupplierAdmin_Tie</code> 构造函数.
     *
     * @param impl  接口实现.
     * <p>
     * 使用接口初始化构造函数.
     * 
     */
    public SupplierAdmin_Tie(SupplierAdminOperations impl)
    {
	// Every method below forwards to this object unchanged and adds no checks of its own. Checked
	// exceptions therefore reach the caller exactly as the implementation throws them.
	this._impl = impl;
    }

    // Methods - as required by operations interface
    /**
     * 返回SupplierAdmin的ID.
     *  
     *
     * @return ID号.
     *         
     */
    public int MyID() 
    {
	return _impl.MyID();
    }

    /**
     * 返回MyChannel,一个<code>EventChannel</code> 对象.
     *  
     *
     * @return <code>EventChannel</code> 对象.
     *         
     */
    public EventChannel MyChannel() 
    {
	return _impl.MyChannel();
    }
     
    /**
     * 返回 MyOperator.
     *  
     *
     * @return <code>InterFilterGroupOperator</code> 对象.
     *         
     */
    public InterFilterGroupOperator MyOperator() 
    {
	return _impl.MyOperator();
    }
    
     /**
     * 返回SupplierAdmin's pull_consumers 的序列.
     *  
     *
     * @return int IDs 数组.
     *         
     */
    public int[] pull_consumers() 
    {
	return _impl.pull_consumers();
    }

    /**
     * 返回SupplierAdmin's push_consumers 的序列.
     *  
     *
     * @return 整型数组.
     *         
     */
    public int[] push_consumers() 
    {
	return _impl.push_consumers();
    }

    /**
     * 根据ID返回ProxyConsumer 对象.
     *  
     * @param proxy_id 一个ProxyConsumer的ID.
     * 
     * @exception <code>ProxyNotFound</code> 如果proxy_id无效.
     * @return 一个<code>ProxyConsumer</code> 对象.
     *         
     */
    public ProxyConsumer get_proxy_consumer(int proxy_id)  throws ProxyNotFound  
    {
	return _impl.get_proxy_consumer(proxy_id);
    }
    
    /**
     * 获得一个新的NotificationPullConsumer对象.
     *  
     * @param ctype the required client type.
     * @param proxy_id 输出参数，一个新ProxyConsumer 对象的ID.
     * @return 一个新的NotificationPullConsumer对象.
     * @exception <code>AdminLimitExceeded</code> 如果允许配置的最大数量已达到.
     *         
     */
    public ProxyConsumer obtain_notification_pull_consumer(ClientType ctype, IntHolder proxy_id)
	throws AdminLimitExceeded 
    {
	// proxy_id is an output holder. The ID the caller sees is whatever the implementation stores
	// in proxy_id.value.
	return _impl.obtain_notification_pull_consumer(ctype,proxy_id);
    }
  
    /**
     * 获得一个新的NotificationPushConsumer对象.
     *  
     * @param ctype 客户端类型.
     * @param proxy_id 输出参数，一个新ProxyConsumer 对象的ID.
     * @return 一个新的NotificationPushConsumer对象.
     * @exception <code>AdminLimitExceeded</code> 如果允许配置的最大数量已达到.
     *         
     */
    public ProxyConsumer obtain_notification_push_consumer(ClientType ctype, IntHolder proxy_id)
	throws AdminLimitExceeded 
    {
	return _impl.obtain_notification_push_consumer(ctype, proxy_id);
    }
  
    /**
     * 删除这个关注者管理对象，释放所有和本对象相关的资源.
     *  
     *   
     */
    public void destroy()  
    {
	_impl.destroy();
    }
    
    
    /** 
     * 设置QoS 属性.
     *
     * 
     * @param qos  Qos 属性值.
     * 
     * @see BrasaLor.QoSAdmin#set_qos
     * @exception <code>UnsupportedQos</code> 如果Qos值无效.
     *         
     */
    public void set_qos(Property[] qos)  throws UnsupportedQoS 
    {
	_impl.set_qos(qos);
    }
  
    /** 
     * 获得Qos属性.
     * 
     * @see BrasaLor.QoSAdmin#get_qos
     * @return Qos 属性值.
     *         
     */
    public Property[] get_qos() 
    {
	return _impl.get_qos();
    }
    
  /** 
     * 测试QoS属性.
     *
     * 
     * @param required_qos  测试Qos 属性值.
     * 
     * @see BrasaLor.QoSAdmin#validate_qos
     * @exception <code>UnsupportedQos</code> 如果Qos值无效.
     *         
     */
    public void validate_qos(
			     Property[] required_qos,
			     NamedPropertyRangeSeqHolder available_qos)  
	throws UnsupportedQoS 
    {
	// available_qos is filled in by the implementation, not read from. It carries a result to the
	// caller even when no UnsupportedQoS is thrown.
	_impl.validate_qos(required_qos,available_qos);
    }

    /**
     * 在提供的事件类型改变时通知Admin，
     *  
     *
     * @param added  增加的事件类型数组.
     * @param removed  删除的事件类型数组.
     * @exception <code>InvalidEventType</code> 如果事件类型无效.
     *          
     */
    public void offer_change(EventType[] added, EventType[] removed)
	throws  InvalidEventType 
    {
	// Both arrays are passed on as given, including empty ones. Any checking of event types
	// happens in the implementation.
	_impl.offer_change(added, removed);  
    }
     
 //////////////////////////////////
 //FilterAdmin
 ////////////////////////////////
    
  /** 
     * 增加一个新的过滤器. 
     *  
     * @param new_filter 一个新增的过滤器.
     * @return 返回过滤器的ID值.
     *         
     */   
    public int add_filter(Filter new_filter)
     {
	 return  _impl.add_filter( new_filter);

    }
 
    /** 
     * 根据提供的id删除过滤器..
     *  
     * @param filter 需要删除的过滤器ID.
     * @exception <code>FilterNotFound</code> 如果过滤器不存在.
     *         
     */   
    public void remove_filter(int filter)
	throws FilterNotFound
    {
	_impl.remove_filter( filter);

    }

    /** 
     * 返回指定ID的过滤器.
     *  
     * @param filter  需要返回的过滤器ID.
     * @return 返回该ID的过滤器.
     * @exception <code>FilterNotFound</code> 如果过滤器不存在.
     *         
     */   
    public Filter get_filter(int filter)
	throws FilterNotFound
    {
	return  _impl.get_filter( filter);

    }
    
    /** 
     * 返回所有的过滤器ID的列表.
     *  
     * @return 过滤器ID的序列.
     *         
     */   
    public int[] get_all_filters()
    {
	return  _impl.get_all_filters();
    }

    /** 
     * 删除所有的过滤器.
     *  
     *         
     */   
    public void remove_all_filters()
    {
	_impl.remove_all_filters();
    }

 //////////////////////////////////
 //CosEventChannel
 ////////////////////////////////

    /**
     * 获得一个新的ProxyPushConsumer 对象.
     *  
     *
     * @return 一个新ProxyPushConsumer对象.
     *         
     */
    public JalleVan.ProxyPushConsumer obtain_push_consumer() 
    {
	// These two come from the plain event-channel interface. Unlike
	// obtain_notification_push_consumer, they take no ClientType and return no proxy ID.
	return _impl.obtain_push_consumer();
    }
     /**
     * 获得一个新的ProxyPullConsumer 对象.
     *  
     *
     * @return 一个新ProxyPullConsumer对象.
     *         
     */
    public JalleVan.ProxyPullConsumer obtain_pull_consumer()
    {
	return _impl.obtain_pull_consumer();
    }
    
} // class SupplierAdmin_Tie
