/*
 * Declares the broker's remote operations: client login and logout, server reset and messages,
 * agent and MIB property access, raw SQL execution and queries, topology trees with their nodes
 * and links, alarm acknowledgement, batches, per-node byte objects and templates. NMSBroker_Tie
 * implements the broker by forwarding each of these calls to an object of this interface. Most
 * calls that change data take the worker name as their first argument.
 */
package com.zaldatro.nms.servant;

public interface NMSBrokerOperations 
{

  int[] clientLogin (NMSWorker info);
  void clientLogout (NMSWorker worker);

  // 发布系统重置
  void resetServer ();

  // 向服务器发布消息
  void addMessage (NMSMessage msg);

  // 测试code
  String ping ();

  // 获得所有主机列表
  NMSAgent[] getAgents ();

  // 获取网络主机的模板MIB数据
  NMSMibProp[] getAgentTemplateMibProps (int agent_id);

  // 获取网络主机的可配置MIB数据
  NMSEvent[] getAgentMibProps (int agent_id);

  // 更新网络主机的可配置MIB数据
  void updateAgentConfig (int agent_id, NMSMibProp[] mibpropList, String username);

  // 数据库操作
  boolean dBExecute (String sql);
  /**
   * Query results come back as a two-dimensional array of strings.
   */
  String[][] dBQuery (String sql);
  int dBQueryTableCount (String sql);
  int dBQueryOneRecord (String sql);

  // 树操作
  NMSNodeItem[] getTreeNodes (int tree_id);
  NMSTreeLink[] getTreeLinks (int tree_id);
  /**
   * selectNodes and selectNodeLinks take both a tree id and a node id, while getTreeNodes and
   * getTreeLinks take only the tree id.
   */
  NMSNodeItem[] selectNodes (int tree_id, int node_id);
  NMSTreeLink[] selectNodeLinks (int tree_id, int node_id);

  // 客户端拓扑图操作
  NMSNodeItem addDBNode (String worker_name, String node_name, int node_type_id, int tree_id);
  int copyDBNode (String worker_name, int from_tree_id, int to_tree_id, int parent_id, int node_id, int index);
  int removeDBNode (String worker_name, int tree_id, int parent_id, int index);
  NMSNodeItem addDBTree (String worker_name, String tree_name, int tree_type_id);
  int removeDBTree (String worker_name, int tree_id);
  int addDBTreeLink (String worker_name, int tree_id, int parent_id, int child_id, int index);

  // 客户端告警操作
  boolean editAlarmLog (String workerName, int alarm_id, boolean isAck);

  // 自动化模块方法
  int createBatch (String worker_name, String name, int ppp, int prm);
  /**
   * insertToBatch and insertToTemplate take the same agent, property, row and value strings,
   * differing only in the batch or template id.
   */
  int insertToBatch (String worker_name, int bat_id, String agent_id, String prop, String row, String val);
  NMSBatch getBatch (String worker_name, int bat_id);
  NMSBatch getBatchResult (String worker_name, int bat_id);
  NMSBatch[] getBatches (String worker_name);
  int executeBatch (String worker_name, int bat_id);

  // 节点对象数据操作
  int putObject (int tree_id, int node_id, byte[] data);
  /**
   * Node objects are addressed by the pair of tree id and node id in putObject, getObject and
   * clrObject alike.
   */
  byte[] getObject (int tree_id, int node_id);
  int clrObject (int tree_id, int node_id);

  // 自动化模板操作
  int createTemplate (String worker_name, String name, int ppp, int prm);
  int removeTemplate (String worker_name, int tmp_id);
  int insertToTemplate (String worker_name, int tmp_id, String agent_id, String prop, String row, String val);
  int removeFromTemplate (String worker_name, int id);
  /**
   * Templates are returned as NMSBatch, the same type as batches.
   */
  NMSBatch getTemplate (String worker_name, int tmp_id);
  NMSBatch[] getTemplates (String worker_name);
} // interface NMSBrokerOperations
