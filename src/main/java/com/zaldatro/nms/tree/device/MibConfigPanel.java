/*
 * Builds a MIB settings page and applies the user's edits. init puts a GridBagLayout panel in the
 * WEST area, and getConfigurationPanel later finds it again through the BorderLayout. The
 * getMib*Panel builders wrap MibPropertyForm components in ConfigPanel groups laid out as a flow,
 * a grid or a table. Each form added through a ConfigPanel is recorded in the enclosing panel's
 * vtMibPropertyForms, so forms must be added that way before applySetting or refreshSetting can
 * see them. applySetting sends changed properties to ClientFrame.worker, and refreshSetting clears
 * the pending values.
 */
package com.zaldatro.nms.tree.device;

import com.ctc.nms.client.ClientFrame;
import com.ctc.nms.client.ClientPanel;
import com.zaldatro.nms.language.Language;
import com.zaldatro.nms.util.UIFormatter;
import com.zaldatro.nms.util.UIMessage;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.JPanel;

public class MibConfigPanel extends JPanel
{	
	private Vector<MibPropertyForm> vtMibPropertyForms=new Vector<MibPropertyForm>();
	private GridBagConstraints consts;
	
	public MibConfigPanel(String panName)
	{
		init(panName);
	}

	private void init(String panName)
	{
		JPanel panConfiguration=new JPanel(new GridBagLayout());
		
		consts=new GridBagConstraints();
		consts.anchor=GridBagConstraints.NORTHWEST;
		// Gaps of 5 on top, left and bottom and 20 on the right. getDefaultGridBagConstraints
		// hands out this same object, so changes a caller makes carry over to later callers.
		consts.insets=new Insets(5, 5, 5, 20);
		
		setLayout(new BorderLayout());
		setName(panName);
		add(panConfiguration, BorderLayout.WEST);
	}
	
	public GridBagConstraints getDefaultGridBagConstraints()
	{
		return consts;
	}
	
	public JPanel getConfigurationPanel()
	{
		// Relies on init having set a BorderLayout and put panConfiguration at WEST; replacing
		// either makes this lookup or cast fail.
		JPanel panConfiguration=(JPanel)((BorderLayout)getLayout()).getLayoutComponent(BorderLayout.WEST);
		return panConfiguration;
	}
	
	public JPanel getMibStatusPanel(Vector<MibPropertyForm> mibForms)
	{
		return getMibStatusPanel(null, mibForms.toArray(new MibPropertyForm[mibForms.size()]));
	}
	
	public JPanel getMibStatusPanel(String titleName, Vector<MibPropertyForm> mibForms)
	{
		return getMibStatusPanel(titleName, mibForms.toArray(new MibPropertyForm[mibForms.size()]));
	}	

	public JPanel getMibStatusPanel(MibPropertyForm[] mibForms)
	{
		return getMibStatusPanel(null, mibForms);
	}
	
	public JPanel getMibStatusPanel(String titleName, MibPropertyForm[] mibForms)
	{
		JPanel panel=null;
		
		if(titleName==null)
			panel=new ConfigPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));
		else
			panel=new ConfigPanel(titleName, new FlowLayout(FlowLayout.LEADING, 0, 0));
		
		for(MibPropertyForm mibForm : mibForms)
		{
			JPanel sp=mibForm;
			// panel is declared as JPanel but is a ConfigPanel, so this call reaches the
			// overridden add, which registers the form for applySetting.
			panel.add(sp);
		}

		return panel;
	}
	
	public JPanel getMibParamPanel(MibPropertyForm[] mibForms)
	{
		return getMibParamPanel(null, mibForms, 1);
	}
	
	public JPanel getMibParamPanel(String titleName, MibPropertyForm[] mibForms)
	{
		return getMibParamPanel(titleName, mibForms, 1);
	}
	
	public JPanel getMibParamPanel(Vector<MibPropertyForm> mibForms)
	{
		return getMibParamPanel(null,  mibForms.toArray(new MibPropertyForm[mibForms.size()]), 1);
	}
	
	public JPanel getMibParamPanel(String titleName, Vector<MibPropertyForm> mibForms)
	{
		return getMibParamPanel(titleName,  mibForms.toArray(new MibPropertyForm[mibForms.size()]), 1);
	}
	
	public JPanel getMibParamPanel(String titleName, MibPropertyForm[] mibForms, int column)
	{
		JPanel panel=null;
		
		if(titleName==null)
			panel=new ConfigPanel(new GridBagLayout());
		else
			panel=new ConfigPanel(titleName, new GridBagLayout());

		GridBagConstraints gc=new GridBagConstraints();

		gc.anchor=GridBagConstraints.NORTHWEST;
		gc.fill=GridBagConstraints.BOTH;
		gc.weightx=1;
		gc.weighty=1;
		
		for(int i=0; i<mibForms.length; i++)
		{
			MibPropertyForm mibForm=mibForms[i];
			
			if(mibForm==null)
				continue;
			
			// (i+1)%column==0 ends a grid row, so column must be non-zero or % throws
			// ArithmeticException. With column 2, i=0 gives 1%2=1 (width 1, then a strut) and i=1
			// gives 0 (REMAINDER). With column 1 each form fills its own row. Skipped null entries
			// still advance i.
			if((i+1)%column==0)
			{
				gc.gridwidth=GridBagConstraints.REMAINDER;
				panel.add(mibForm, gc);			
			}
			else
			{
				gc.gridwidth=1;
				panel.add(mibForm, gc);			
				
				// The strut is added without constraints, so it takes its own default cell between
				// two forms; the last form of a row gets no strut.
				panel.add(Box.createHorizontalStrut(10));
			}
		}

		return panel;
	}
	
	public JPanel getMibTablePanel(Vector<String> rowName, Vector<Vector<MibPropertyForm>> data)
	{
		return getMibTablePanel(null, rowName, data);
	}
	
	public JPanel getMibTablePanel(String titleName, Vector<String> rowName, Vector<Vector<MibPropertyForm>> data)
	{
		JPanel panel=null;
		
		if(titleName==null)
			panel=new ConfigPanel(new GridBagLayout());
		else
			panel=new ConfigPanel(titleName, new GridBagLayout());
		
		GridBagConstraints gc=new GridBagConstraints();
		gc.fill=GridBagConstraints.BOTH;
		gc.weightx=1;
		gc.weighty=1;
		
		for(int i=0; i<data.size(); i++)
		{
			Vector<MibPropertyForm> vtRowData=data.get(i);
			
			// The header comes from row 0 only: an ITEM label, then each form's displayedName,
			// with the last one ending the line. Every row should therefore hold as many forms as
			// row 0.
			if(i==0)//add table column name
			{
				gc.gridwidth=1;
				panel.add(UIFormatter.getLabel(Language.ITEM, 0, 1), gc);
				
				for (int x=0; x<vtRowData.size(); x++)
				{
					MibPropertyForm mibForm=vtRowData.get(x);
					if(x==vtRowData.size()-1)
						gc.gridwidth=GridBagConstraints.REMAINDER;
					panel.add(UIFormatter.getLabel(mibForm.getProperty().displayedName, 0, 1), gc);
				}				
			}
			
			gc.gridwidth=1;
			// rowName must have at least data.size() entries. Row i starts with rowName.get(i),
			// and its last form ends the grid line.
			panel.add(UIFormatter.getLabel(rowName.get(i), 1), gc);
			
			for (int j=0; j<vtRowData.size(); j++)
			{
				MibPropertyForm mibForm=vtRowData.get(j);
				
				if(j==vtRowData.size()-1)
					gc.gridwidth=GridBagConstraints.REMAINDER;
				
				panel.add(mibForm, gc);
			}				
		}
		
		return panel;
	}
	
	public boolean applySetting()
	{
		Vector<MibProperty> vtUpdatedProps=new Vector<MibProperty>();
		
		for(MibPropertyForm form:vtMibPropertyForms)
		{
			MibProperty property=form.getProperty();
			
			// Skips properties the user left unedited (null) or set to the current value ignoring
			// case, e.g. newValue "Enable" with userConfigValue "enable".
			if(property.userConfigValue==null || property.userConfigValue.equalsIgnoreCase(property.newValue))
				continue;
			
			vtUpdatedProps.add(property);
		}
		
		// With nothing changed, this warns and returns false, and the document's ApplyListener
		// then skips refreshing the view.
		if(vtUpdatedProps.size()==0)
		{
			UIMessage.showWarningMsg(ClientPanel.parentFrame, Language.Msg2);
			return false;
		}
		
		// With no worker nothing is sent, but the method still returns true; userConfigValue stays
		// set either way.
		if(ClientFrame.worker!=null)
			ClientFrame.worker.updateAgentConfigValue(vtUpdatedProps);
		
		return true;
	}
	
	public void refreshSetting()
	{
		for(MibPropertyForm form:vtMibPropertyForms)
			form.getProperty().userConfigValue=null;
	}
	
	/**
	 * Non-static, so its add overrides can reach the enclosing panel's vtMibPropertyForms. The
	 * three overloads record MibPropertyForm instances before delegating to JPanel; other
	 * components pass through unrecorded.
	 */
	public class ConfigPanel extends JPanel
	{
		public ConfigPanel(LayoutManager layout)
		{
			setLayout(layout);
		}
		
		public ConfigPanel(String titleName)
		{
			setBorder(UIFormatter.getTitleBorder(titleName, 2));
		}
		
		public ConfigPanel(String titleName, LayoutManager layout)
		{
			setBorder(UIFormatter.getTitleBorder(titleName, 2));
			setLayout(layout);
		}
		
		public Component add(Component comp)
		{
			if(comp instanceof MibPropertyForm)
				vtMibPropertyForms.add((MibPropertyForm)comp);
			
			return super.add(comp);
		}
		
		public Component add(Component comp, int index)
		{
			if(comp instanceof MibPropertyForm)
				vtMibPropertyForms.add((MibPropertyForm)comp);

			return super.add(comp, index);
		}
		
		public void add(Component comp, Object constraints)
		{
			if(comp instanceof MibPropertyForm)
				vtMibPropertyForms.add((MibPropertyForm)comp);

			super.add(comp, constraints);
		}
	}
}
