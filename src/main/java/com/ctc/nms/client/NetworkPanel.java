package com.ctc.nms.client;

import com.zaldatro.nms.language.Language;
import com.zaldatro.nms.servant.NMSAgent;
import com.zaldatro.nms.servant.NMSAgentImpl;
import com.zaldatro.nms.servant.NMSBroker;
import com.zaldatro.nms.servant.NMSMessageImpl;
import com.zaldatro.nms.servant.NMSNodeItem;
import com.zaldatro.nms.servant.NMSTreeLink;
import com.zaldatro.nms.topology.EMSNodes;
import com.zaldatro.nms.tree.EmsTree;
import com.zaldatro.nms.tree.EmsTreeModel;
import com.zaldatro.nms.tree.device.AgentNode;
import com.zaldatro.nms.tree.device.DeviceNode;
import com.zaldatro.nms.util.UIFormatter;
import com.zaldatro.nms.util.UIMessage;
import com.zaldatro.nms.util.UserColor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * The Network tab: a tree of the broker's trees (tree 1 holds the agents; users add their own with
 * groups and agents), each agent with its racks, sites and cards, and the view of the node
 * selected: its device view (LEDs and MIB settings), the views of all nodes under it (multi view)
 * or a topology of the nodes under it. The toolbar adds, deletes and loads trees and adds, deletes,
 * moves and finds nodes, all through the broker; the broker's messages keep the agents' values,
 * alarms and equipment up to date.
 */
public class NetworkPanel extends ClientPanel
{
	/** tree 1: the agents, as the admin console makes them */
	public static final int TREE_AGENTS = 1;
	private static final int VIEW_DEVICE = 0;
	private static final int VIEW_MULTI = 1;
	private static final int VIEW_TOPO = 2;

	private final EmsTreeModel treeModel = new EmsTreeModel(new DefaultMutableTreeNode());
	private final EmsTree tree = new EmsTree(treeModel);
	private final JPanel panView = new JPanel(new BorderLayout());
	private final Consumer<NMSMessageImpl> messageReceiver = this::processMessage;
	private int treeId = TREE_AGENTS;
	private int viewMode = VIEW_DEVICE;

	public NetworkPanel(String panelName)
	{
		super(panelName);
		tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		tree.addTreeSelectionListener(e -> showToolView());

		JToolBar toolBar = new JToolBar();
		toolBar.setFloatable(false);
		addToolButton(toolBar, UIFormatter.URL_ICON_TreeAdd, e -> addTree());
		addToolButton(toolBar, UIFormatter.URL_ICON_TreeDelete, e -> removeTree());
		addToolButton(toolBar, UIFormatter.URL_ICON_TreeLoad, e -> chooseTree());
		toolBar.addSeparator();
		addToolButton(toolBar, UIFormatter.URL_ICON_NodeAdd, e -> addNodes());
		addToolButton(toolBar, UIFormatter.URL_ICON_NodeDelete, e -> removeNode());
		addToolButton(toolBar, UIFormatter.URL_ICON_NodeUp, e -> moveNode(-1));
		addToolButton(toolBar, UIFormatter.URL_ICON_NodeDown, e -> moveNode(1));
		addToolButton(toolBar, UIFormatter.URL_ICON_NodeFind, e -> findNode());
		toolBar.addSeparator();
		addToolButton(toolBar, UIFormatter.URL_ICON_ViewDevice, e -> setViewMode(VIEW_DEVICE));
		addToolButton(toolBar, UIFormatter.URL_ICON_ViewMulti, e -> setViewMode(VIEW_MULTI));
		addToolButton(toolBar, UIFormatter.URL_ICON_ViewTopo, e -> setViewMode(VIEW_TOPO));

		JPanel panTree = new JPanel(new BorderLayout());
		panTree.add(toolBar, BorderLayout.NORTH);
		panTree.add(new JScrollPane(tree));
		panTree.setPreferredSize(new Dimension(260, 400));
		setLayout(new BorderLayout());
		add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, panTree, new JScrollPane(panView)));

		ClientFrame.worker.addMessageReceiver(messageReceiver);
		loadTree(TREE_AGENTS);
	}

	private static void addToolButton(JToolBar toolBar, URL iconUrl, ActionListener listener)
	{
		JButton button = new JButton(UIFormatter.getIconFromResource(iconUrl));
		button.setName(iconUrl.getPath().replaceAll(".*/|\\..*", ""));
		button.addActionListener(listener);
		toolBar.add(button);
	}

	public EmsTree getTree()
	{
		return tree;
	}

	/** At logout: the broker's messages are no longer taken, the views let go. */
	public void releasePanelResource()
	{
		ClientFrame.worker.removeMessageReceiver(messageReceiver);
		panView.removeAll();
		AgentNode.clearMibProperties();
	}

	private void processMessage(NMSMessageImpl message)
	{
		if (message.type == NMSMessageImpl.SERVER_AGENT_POLLING_CHANGED)
			SwingUtilities.invokeLater(() -> loadTree(0));
		else
			AgentNode.processMessage(message, treeModel);
		SwingUtilities.invokeLater(() -> {
			tree.repaint();
			if (viewMode == VIEW_TOPO)
				panView.repaint();
		});
	}

	// ---------------------------------------------------------------- trees

	/**
	 * Shows a tree of the broker (0: the one shown, again): its nodes under their parents in the
	 * order of the links, the nodes no link holds under the root; an agent polled by the broker as
	 * its agent node with its equipment. The node selected stays selected.
	 */
	public void loadTree(int treeId)
	{
		NMSBroker broker = ClientFrame.worker.getBroker();
		if (broker == null)
			return;
		if (treeId != 0)
			this.treeId = treeId;
		Object selected = tree.getLastSelectedPathComponent();

		Map<Integer, NMSAgentImpl> hmAgents = new HashMap<Integer, NMSAgentImpl>();
		for (NMSAgent agent : broker.getAgents())
			hmAgents.put(agent.dbId, (NMSAgentImpl) agent);
		ItemNode root = new ItemNode(new NMSNodeItem(0, "", 0));
		for (NMSNodeItem item : broker.getTreeNodes(0))
			if (item.id == this.treeId)
				root.item.name = item.name;
		Map<Integer, DefaultMutableTreeNode> hmNodes = new HashMap<Integer, DefaultMutableTreeNode>();
		for (NMSNodeItem item : broker.getTreeNodes(this.treeId))
		{
			NMSAgentImpl agent = hmAgents.get(item.id);
			hmNodes.put(item.id, (agent != null) ? AgentNode.createAgentNode(agent) : new ItemNode(item));
		}
		HashSet<DefaultMutableTreeNode> hsPlaced = new HashSet<DefaultMutableTreeNode>();
		for (NMSTreeLink link : broker.getTreeLinks(this.treeId))
		{
			DefaultMutableTreeNode parent = (link.parentId == 0) ? root : hmNodes.get(link.parentId);
			DefaultMutableTreeNode child = hmNodes.get(link.childId);
			if (parent != null && child != null && hsPlaced.add(child))
				parent.add(child);
		}
		for (DefaultMutableTreeNode node : hmNodes.values())
			if (hsPlaced.add(node))
				root.add(node);
		treeModel.setRoot(root);
		for (DefaultMutableTreeNode node : hmNodes.values())
			if (node instanceof AgentNode)
				((AgentNode) node).updateEquipChildren(treeModel);
		tree.expandRow(0);

		if (selected instanceof ItemNode)
			selected = findItemNode(((ItemNode) selected).item.id);
		if (selected instanceof DefaultMutableTreeNode && ((DefaultMutableTreeNode) selected).getRoot() == root)
			tree.setSelectionPath(new TreePath(((DefaultMutableTreeNode) selected).getPath()));
		else
			showToolView();
	}

	private ItemNode findItemNode(int id)
	{
		Enumeration<TreeNode> nodes = ((DefaultMutableTreeNode) treeModel.getRoot()).preorderEnumeration();
		while (nodes.hasMoreElements())
		{
			TreeNode node = nodes.nextElement();
			if (node instanceof ItemNode && ((ItemNode) node).item.id == id)
				return (ItemNode) node;
		}
		return null;
	}

	/** Adds a tree by the name the user gives, and shows it. */
	private void addTree()
	{
		String name = JOptionPane.showInputDialog(parentFrame, Language.Name, Language.Network, JOptionPane.QUESTION_MESSAGE);
		if (name == null || name.trim().equals(""))
			return;
		NMSNodeItem item = ClientFrame.worker.getBroker().addDBTree(ClientFrame.worker.getUsername(), name.trim(), 0);
		if (item.id != -1)
			loadTree(item.id);
	}

	/** Deletes the tree shown (not the agents' tree), and shows the agents' tree. */
	private void removeTree()
	{
		if (treeId == TREE_AGENTS || !UIMessage.showConfirmOkCancelMsg(parentFrame, Language.Msg1))
			return;
		ClientFrame.worker.getBroker().removeDBTree(ClientFrame.worker.getUsername(), treeId);
		loadTree(TREE_AGENTS);
	}

	/** Shows the tree the user picks. */
	private void chooseTree()
	{
		NMSNodeItem[] trees = ClientFrame.worker.getBroker().getTreeNodes(0);
		ItemNode[] choices = new ItemNode[trees.length];
		for (int i = 0; i < trees.length; i++)
			choices[i] = new ItemNode(trees[i]);
		Object choice = JOptionPane.showInputDialog(parentFrame, Language.Name, Language.Network,
				JOptionPane.QUESTION_MESSAGE, null, choices, null);
		if (choice != null)
			loadTree(((ItemNode) choice).item.id);
	}

	// ---------------------------------------------------------------- nodes

	/** The tree node of the tree's nodes selected, or the root; null for equipment. */
	private DefaultMutableTreeNode getSelectedTreeNode()
	{
		Object node = tree.getLastSelectedPathComponent();
		if (node == null)
			return (DefaultMutableTreeNode) treeModel.getRoot();
		if (node instanceof ItemNode || node instanceof AgentNode)
			return (DefaultMutableTreeNode) node;
		return null;
	}

	private static int getNodeDbId(TreeNode node)
	{
		return (node instanceof AgentNode) ? ((AgentNode) node).getNodeDbId() : ((ItemNode) node).item.id;
	}

	/** The link that holds a node under its parent in the tree shown, or null. */
	private NMSTreeLink getTreeLink(DefaultMutableTreeNode node)
	{
		if (node.getParent() == null)
			return null;
		for (NMSTreeLink link : ClientFrame.worker.getBroker().selectNodeLinks(treeId, getNodeDbId(node.getParent())))
			if (link.childId == getNodeDbId(node))
				return link;
		return null;
	}

	/**
	 * Adds under the group selected (or the root) the agents the user picks, or else a group of the
	 * name the user gives.
	 */
	private void addNodes()
	{
		DefaultMutableTreeNode parent = getSelectedTreeNode();
		if (!(parent instanceof ItemNode))
			return;
		EMSNodes panAgents = new EMSNodes(1);
		JTextField txtGroup = new JTextField();
		JPanel panel = new JPanel(new BorderLayout());
		panel.add(panAgents);
		panel.add(UIFormatter.getLabel(Language.Group + " " + Language.Name, 1), BorderLayout.SOUTH);
		JPanel panInput = new JPanel(new BorderLayout());
		panInput.add(panel);
		panInput.add(txtGroup, BorderLayout.SOUTH);
		if (JOptionPane.showConfirmDialog(parentFrame, panInput, Language.EMSNodes_Title, JOptionPane.OK_CANCEL_OPTION,
				JOptionPane.PLAIN_MESSAGE) != JOptionPane.OK_OPTION)
			return;

		NMSBroker broker = ClientFrame.worker.getBroker();
		String username = ClientFrame.worker.getUsername();
		int parentId = getNodeDbId(parent);
		int index = broker.selectNodeLinks(treeId, parentId).length;
		for (NMSAgentImpl agent : panAgents.getSelectNodes())
			broker.copyDBNode(username, TREE_AGENTS, treeId, parentId, agent.dbId, index++);
		if (panAgents.getSelectNodes().isEmpty() && !txtGroup.getText().trim().equals(""))
		{
			NMSNodeItem item = broker.addDBNode(username, txtGroup.getText().trim(), 0, treeId);
			if (item.id != -1)
				broker.addDBTreeLink(username, treeId, parentId, item.id, index);
		}
		loadTree(0);
	}

	/** Deletes the node selected, with what lies under it, from the tree (an agent stays an agent). */
	private void removeNode()
	{
		DefaultMutableTreeNode node = getSelectedTreeNode();
		NMSTreeLink link = (node != null) ? getTreeLink(node) : null;
		if (link == null || !UIMessage.showConfirmOkCancelMsg(parentFrame, Language.Msg1))
			return;
		ClientFrame.worker.getBroker().removeDBNode(ClientFrame.worker.getUsername(), treeId, link.parentId, link.index);
		tree.clearSelection();
		loadTree(0);
	}

	/**
	 * Moves the node selected one place up (-1) or down (1) among its siblings, by moving whichever
	 * of it and its neighbour has nothing under it (links keep their children by parent).
	 */
	private void moveNode(int step)
	{
		DefaultMutableTreeNode node = getSelectedTreeNode();
		NMSTreeLink link = (node != null) ? getTreeLink(node) : null;
		if (link == null)
			return;
		NMSBroker broker = ClientFrame.worker.getBroker();
		String username = ClientFrame.worker.getUsername();
		NMSTreeLink neighbour = null;
		for (NMSTreeLink sibling : broker.selectNodeLinks(treeId, link.parentId))
			if (sibling.index == link.index + step)
				neighbour = sibling;
		if (neighbour == null)
			return;
		NMSTreeLink moved = (broker.selectNodeLinks(treeId, link.childId).length == 0) ? link : neighbour;
		NMSTreeLink other = (moved == link) ? neighbour : link;
		if (broker.selectNodeLinks(treeId, moved.childId).length != 0)
			return;
		if (other.index > moved.index)
		{
			broker.addDBTreeLink(username, treeId, moved.parentId, moved.childId, other.index + 1);
			broker.removeDBNode(username, treeId, moved.parentId, moved.index);
		}
		else
		{
			broker.addDBTreeLink(username, treeId, moved.parentId, moved.childId, other.index);
			broker.removeDBNode(username, treeId, moved.parentId, moved.index + 1);
		}
		loadTree(0);
	}

	/** Selects the next node (after the one selected) whose name holds the text the user gives. */
	private void findNode()
	{
		String text = JOptionPane.showInputDialog(parentFrame, Language.Name, Language.Search, JOptionPane.QUESTION_MESSAGE);
		if (text == null || text.trim().equals(""))
			return;
		Object selected = tree.getLastSelectedPathComponent();
		DefaultMutableTreeNode found = null;
		boolean isAfterSelected = (selected == null);
		Enumeration<TreeNode> nodes = ((DefaultMutableTreeNode) treeModel.getRoot()).preorderEnumeration();
		while (nodes.hasMoreElements())
		{
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) nodes.nextElement();
			if (node.toString().toLowerCase().contains(text.trim().toLowerCase()))
			{
				if (found == null || isAfterSelected)
					found = node;
				if (isAfterSelected)
					break;
			}
			isAfterSelected |= (node == selected);
		}
		if (found == null)
		{
			UIMessage.showWarningMsg(parentFrame, Language.MsgClient18);
			return;
		}
		TreePath path = new TreePath(found.getPath());
		tree.setSelectionPath(path);
		tree.scrollPathToVisible(path);
	}

	/**
	 * Selects equipment in the tree (which shows its view), scrolled to where it is seen, and shows
	 * the Network tab; equipment not in the tree is reported.
	 */
	public void setTreeSelectedNode(DeviceNode node, boolean isScrollToVisible, boolean isShowNetworkTab)
	{
		if (node == null || node.getRoot() != treeModel.getRoot())
		{
			UIMessage.showWarningMsg(parentFrame, Language.MsgClient18);
			return;
		}
		if (isShowNetworkTab && ClientFrame.getClientPanel() != null)
			ClientFrame.getClientPanel().setTabPaneSelectedPanel(this);
		TreePath path = new TreePath(node.getPath());
		tree.setSelectionPath(path);
		if (isScrollToVisible)
			tree.scrollPathToVisible(path);
	}

	// ---------------------------------------------------------------- views

	private void setViewMode(int viewMode)
	{
		this.viewMode = viewMode;
		showToolView();
	}

	/** Builds the view of the node selected anew, with the agents' values now. */
	public void showToolView()
	{
		Object node = tree.getLastSelectedPathComponent();
		AgentNode.clearMibProperties();
		JComponent view = null;
		if (node instanceof DefaultMutableTreeNode)
		{
			if (viewMode == VIEW_TOPO)
				view = new TopologyView((DefaultMutableTreeNode) node);
			else if (viewMode == VIEW_DEVICE && node instanceof DeviceNode)
				view = ((DeviceNode) node).getNodeToolPanel();
			else
				view = getMultiView((DefaultMutableTreeNode) node);
		}
		panView.removeAll();
		if (view != null)
			panView.add(view);
		panView.revalidate();
		panView.repaint();
	}

	/** The device views of the nodes under a node, one below the other (a node without any: its own). */
	private JComponent getMultiView(DefaultMutableTreeNode node)
	{
		if (node.getChildCount() == 0)
			return (node instanceof DeviceNode) ? ((DeviceNode) node).getNodeToolPanel() : null;
		JPanel panViews = new JPanel();
		panViews.setLayout(new BoxLayout(panViews, BoxLayout.Y_AXIS));
		for (int i = 0; i < node.getChildCount(); i++)
		{
			JPanel panChild = (node.getChildAt(i) instanceof DeviceNode) ? ((DeviceNode) node.getChildAt(i)).getNodeToolPanel() : null;
			if (panChild != null)
				panViews.add(panChild);
		}
		return panViews;
	}

	/** A group, or the root, of a tree: a node of the broker's tree that is no agent. */
	private static class ItemNode extends DefaultMutableTreeNode
	{
		final NMSNodeItem item;

		ItemNode(NMSNodeItem item)
		{
			this.item = item;
		}

		@Override
		public String toString()
		{
			return item.name;
		}
	}

	/**
	 * The nodes under a node, two levels deep, drawn as boxes joined to their parents: red, orange
	 * or yellow for alarms, grey for an agent that does not answer. A click selects the node.
	 */
	private class TopologyView extends JPanel
	{
		private static final int BOX_WIDTH = 120;
		private static final int BOX_HEIGHT = 24;
		private static final int GAP_X = 20;
		private static final int GAP_Y = 60;
		private static final int DEPTH = 2;
		private final Map<DefaultMutableTreeNode, Point> hmPositions = new LinkedHashMap<DefaultMutableTreeNode, Point>();

		TopologyView(DefaultMutableTreeNode node)
		{
			int width = layout(node, 0, 0);
			setPreferredSize(new Dimension(width * (BOX_WIDTH + GAP_X) + GAP_X, (DEPTH + 1) * GAP_Y + BOX_HEIGHT));
			setBackground(Color.WHITE);
			addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent e)
				{
					for (Map.Entry<DefaultMutableTreeNode, Point> entry : hmPositions.entrySet())
						if (e.getX() >= entry.getValue().x && e.getX() < entry.getValue().x + BOX_WIDTH
								&& e.getY() >= entry.getValue().y && e.getY() < entry.getValue().y + BOX_HEIGHT)
							tree.setSelectionPath(new TreePath(entry.getKey().getPath()));
				}
			});
		}

		/** Places the node and those under it from column "column" on; the number of columns taken. */
		private int layout(DefaultMutableTreeNode node, int column, int depth)
		{
			int width = 0;
			if (depth < DEPTH)
				for (int i = 0; i < node.getChildCount(); i++)
					width += layout((DefaultMutableTreeNode) node.getChildAt(i), column + width, depth + 1);
			width = Math.max(width, 1);
			hmPositions.put(node, new Point(GAP_X + (column * 2 + width - 1) * (BOX_WIDTH + GAP_X) / 2, GAP_Y / 2 + depth * GAP_Y));
			return width;
		}

		@Override
		protected void paintComponent(Graphics g)
		{
			super.paintComponent(g);
			for (Map.Entry<DefaultMutableTreeNode, Point> entry : hmPositions.entrySet())
			{
				Point parent = hmPositions.get(entry.getKey().getParent());
				if (parent != null)
					g.drawLine(parent.x + BOX_WIDTH / 2, parent.y + BOX_HEIGHT, entry.getValue().x + BOX_WIDTH / 2, entry.getValue().y);
			}
			for (Map.Entry<DefaultMutableTreeNode, Point> entry : hmPositions.entrySet())
			{
				DefaultMutableTreeNode node = entry.getKey();
				Point position = entry.getValue();
				Color color = UserColor.LightBlue;
				if (node instanceof DeviceNode)
				{
					Color alarmColor = ((DeviceNode) node).getAlarmColor();
					color = (alarmColor != null) ? alarmColor
							: ((DeviceNode) node).getAgentNode().isConnected() ? UserColor.LightSkyBlue : UserColor.LIGHT_GRAY;
				}
				g.setColor(color);
				g.fillRoundRect(position.x, position.y, BOX_WIDTH, BOX_HEIGHT, 8, 8);
				g.setColor(Color.BLACK);
				g.drawRoundRect(position.x, position.y, BOX_WIDTH, BOX_HEIGHT, 8, 8);
				Graphics gBox = g.create(position.x, position.y, BOX_WIDTH - 4, BOX_HEIGHT);
				gBox.setFont(UIFormatter.FONT_Plain12);
				gBox.drawString(node.toString(), 6, 16);
				gBox.dispose();
			}
		}
	}
}
