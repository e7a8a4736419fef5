/*
 * Serves the broker by extending _NMSBrokerImplBase and forwarding every call, with the same
 * arguments in the same order, to the NMSBrokerOperations object held in _impl. Return values come
 * back from the delegate unchanged, and void calls only forward. None of the methods keeps state
 * or adds logic, so all behaviour, including any checks on SQL strings or worker names, is the
 * delegate's.
 */
package com.zaldatro.nms.servant;

// Tie 类定义

public class NMSBroker_Tie extends _NMSBrokerImplBase
{
  /**
   * Set only by the one-argument constructor; the no-argument constructor leaves it null, and no
   * method shown here sets it later.
   */
  private NMSBrokerOperations _impl;

  // Constructors
  public NMSBroker_Tie ()
  {
  }

  /**
   * The delegate passed here receives every forwarded call for the life of this object.
   */
  public NMSBroker_Tie (NMSBrokerOperations delegate)
  {
    this._impl = delegate;
  }

  public int[] clientLogin (NMSWorker info)
  {
    // The login result array is passed back as the delegate returns it.
    return _impl.clientLogin (info);
  } // clientLogin

  public void clientLogout (NMSWorker worker)
  {
    _impl.clientLogout (worker);
  } // clientLogout

  // 发布系统重置
  public void resetServer ()
  {
    // Void operations have no result to return, so they only forward the call.
    _impl.resetServer ();
  } // resetServer

  // 向服务器发布消息
  public void addMessage (NMSMessage msg)
  {
    _impl.addMessage (msg);
  } // addMessage

  // 测试code
  public String ping ()
  {
    return _impl.ping ();
  } // ping

  // 获得所有主机列表
  public NMSAgent[] getAgents ()
  {
    return _impl.getAgents ();
  } // getAgents

  // 获取网络主机的模板MIB数据
  public NMSMibProp[] getAgentTemplateMibProps (int agent_id)
  {
    return _impl.getAgentTemplateMibProps (agent_id);
  } // getAgentTemplateMibProps

  // 获取网络主机的可配置MIB数据
  public NMSEvent[] getAgentMibProps (int agent_id)
  {
    return _impl.getAgentMibProps (agent_id);
  } // getAgentMibProps

  // 更新网络主机的可配置MIB数据
  public void updateAgentConfig (int agent_id, NMSMibProp[] mibpropList, String username)
  {
    _impl.updateAgentConfig (agent_id, mibpropList, username);
  } // updateAgentConfig

  // 数据库操作
  public boolean dBExecute (String sql)
  {
    // The SQL text reaches the delegate unchanged, and the same holds for the three query methods
    // below.
    return _impl.dBExecute (sql);
  } // dBExecute

  public String[][] dBQuery (String sql)
  {
    return _impl.dBQuery (sql);
  } // dBQuery

  public int dBQueryTableCount (String sql)
  {
    return _impl.dBQueryTableCount (sql);
  } // dBQueryTableCount

  public int dBQueryOneRecord (String sql)
  {
    return _impl.dBQueryOneRecord (sql);
  } // dBQueryOneRecord

  // 树操作
  public NMSNodeItem[] getTreeNodes (int tree_id)
  {
    return _impl.getTreeNodes (tree_id);
  } // getTreeNodes

  public NMSTreeLink[] getTreeLinks (int tree_id)
  {
    return _impl.getTreeLinks (tree_id);
  } // getTreeLinks

  public NMSNodeItem[] selectNodes (int tree_id, int node_id)
  {
    return _impl.selectNodes (tree_id, node_id);
  } // selectNodes

  public NMSTreeLink[] selectNodeLinks (int tree_id, int node_id)
  {
    return _impl.selectNodeLinks (tree_id, node_id);
  } // selectNodeLinks

  // 客户端拓扑图操作
  public NMSNodeItem addDBNode (String worker_name, String node_name, int node_type_id, int tree_id)
  {
    return _impl.addDBNode (worker_name, node_name, node_type_id, tree_id);
  } // addDBNode

  public int copyDBNode (String worker_name, int from_tree_id, int to_tree_id, int parent_id, int node_id, int index)
  {
    // The six arguments of the node copy keep their order, so a change to the interface signature
    // must be made here as well.
    return _impl.copyDBNode (worker_name, from_tree_id, to_tree_id, parent_id, node_id, index);
  } // copyDBNode

  public int removeDBNode (String worker_name, int tree_id, int parent_id, int index)
  {
    return _impl.removeDBNode (worker_name, tree_id, parent_id, index);
  } // removeDBNode

  public NMSNodeItem addDBTree (String worker_name, String tree_name, int tree_type_id)
  {
    return _impl.addDBTree (worker_name, tree_name, tree_type_id);
  } // addDBTree

  public int removeDBTree (String worker_name, int tree_id)
  {
    return _impl.removeDBTree (worker_name, tree_id);
  } // removeDBTree

  public int addDBTreeLink (String worker_name, int tree_id, int parent_id, int child_id, int index)
  {
    return _impl.addDBTreeLink (worker_name, tree_id, parent_id, child_id, index);
  } // addDBTreeLink

  // 客户端告警操作
  public boolean editAlarmLog (String workerName, int alarm_id, boolean isAck)
  {
    // The acknowledge flag is forwarded together with the alarm id and the worker name.
    return _impl.editAlarmLog (workerName, alarm_id, isAck);
  } // editAlarmLog

  // 自动化模块方法
  public int createBatch (String worker_name, String name, int ppp, int prm)
  {
    // The batch methods below forward the batch id and worker name exactly as received.
    return _impl.createBatch (worker_name, name, ppp, prm);
  } // createBatch

  public int insertToBatch (String worker_name, int bat_id, String agent_id, String prop, String row, String val)
  {
    return _impl.insertToBatch (worker_name, bat_id, agent_id, prop, row, val);
  } // insertToBatch

  public NMSBatch getBatch (String worker_name, int bat_id)
  {
    return _impl.getBatch (worker_name, bat_id);
  } // getBatch

  public NMSBatch getBatchResult (String worker_name, int bat_id)
  {
    return _impl.getBatchResult (worker_name, bat_id);
  } // getBatchResult

  public NMSBatch[] getBatches (String worker_name)
  {
    return _impl.getBatches (worker_name);
  } // getBatches

  public int executeBatch (String worker_name, int bat_id)
  {
    return _impl.executeBatch (worker_name, bat_id);
  } // executeBatch

  // 节点对象数据操作
  public int putObject (int tree_id, int node_id, byte[] data)
  {
    // The byte array goes to the delegate with the tree and node ids that key it.
    return _impl.putObject (tree_id, node_id, data);
  } // putObject

  public byte[] getObject (int tree_id, int node_id)
  {
    return _impl.getObject (tree_id, node_id);
  } // getObject

  public int clrObject (int tree_id, int node_id)
  {
    return _impl.clrObject (tree_id, node_id);
  } // clrObject

  // 自动化模板操作
  public int createTemplate (String worker_name, String name, int ppp, int prm)
  {
    // The template methods mirror the batch methods and forward in the same way.
    return _impl.createTemplate (worker_name, name, ppp, prm);
  } // createTemplate

  public int removeTemplate (String worker_name, int tmp_id)
  {
    return _impl.removeTemplate (worker_name, tmp_id);
  } // removeTemplate

  public int insertToTemplate (String worker_name, int tmp_id, String agent_id, String prop, String row, String val)
  {
    return _impl.insertToTemplate (worker_name, tmp_id, agent_id, prop, row, val);
  } // insertToTemplate

  public int removeFromTemplate (String worker_name, int id)
  {
    return _impl.removeFromTemplate (worker_name, id);
  } // removeFromTemplate

  public NMSBatch getTemplate (String worker_name, int tmp_id)
  {
    return _impl.getTemplate (worker_name, tmp_id);
  } // getTemplate

  public NMSBatch[] getTemplates (String worker_name)
  {
    // The last forwarder; every NMSBrokerOperations method has one matching method in this class.
    return _impl.getTemplates (worker_name);
  } // getTemplates

} // class NMSBroker_Tie
