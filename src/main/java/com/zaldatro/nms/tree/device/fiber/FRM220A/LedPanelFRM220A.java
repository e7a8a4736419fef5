/*
 * Builds the LED panel for an FRM220A device node. A slot node gets one non-clickable label. A
 * site node gets one titled sub-panel per local or remote site, each holding a clickable label per
 * slot, and double-width cards are merged over the previous slot. Each SlotLedLabel asks the agent
 * node for its card type, name, alias, alarm colour and LED state every time it paints, and calls
 * refreshPanel when the card type no longer matches the one seen at creation. Slot 0 stands for
 * the system card and is painted as system LEDs plus power, fan and temperature readouts. Clicking
 * an enabled label selects the matching node in the network tree.
 */
package com.zaldatro.nms.tree.device.fiber.FRM220A;

import com.ctc.nms.client.ClientFrame;
import com.zaldatro.nms.language.Language;
import com.zaldatro.nms.tree.device.DeviceNode;
import com.zaldatro.nms.tree.device.LedPanel;
import com.zaldatro.nms.util.UIFormatter;
import com.zaldatro.nms.util.UserColor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

public class LedPanelFRM220A extends LedPanel
{
	/**
	 * Agent node that answers every card and MIB query made by this panel and its labels.
	 */
	private AgentFRM220A agentNode;
	private String equipStructureId;
	
	/**
	 * Both fields must be set before initPanel runs, because initPanel reads both of them.
	 */
	protected LedPanelFRM220A( DeviceNode deviceNode )
	{
		this.agentNode = (AgentFRM220A)deviceNode.getAgentNode();	
		this.equipStructureId = deviceNode.getEquipStructureId();
		
		initPanel();
	}
	
	@Override
	protected void initPanel()
	{		
		// The node is looked up again by equipStructureId. A node that is neither a slot nor a
		// site gets no labels, only the ancestor listener.
		DeviceNode deviceNode = agentNode.getEquipment( equipStructureId );

		if( deviceNode instanceof SlotFRM220A )
		{  
			int rackId       = deviceNode.getRackId();
			int siteId       = deviceNode.getSiteId();
			int slotId       = deviceNode.getSlotId();	
			// This value is passed as the last argument of every agent card query the label makes.
			int remoteLinkId = ((SlotFRM220A)deviceNode).getRemoteLinkId();
			
			this.setLayout( new GridLayout(1, 1) );
			
			// The single-cell grid lets the one label fill the panel; false gives it the plain
			// border and no mouse listeners.
			this.add( new SlotLedLabel(rackId, siteId, slotId, remoteLinkId, false) );
		}
		else if( deviceNode instanceof SiteFRM220A )
		{
			int rackId = deviceNode.getRackId();
			int siteId = deviceNode.getSiteId();
					
			this.setLayout( new GridBagLayout());
			
			// constrOut stacks the site sub-panels vertically, advancing gridy once per site.
			GridBagConstraints constrOut = new GridBagConstraints();
			constrOut.anchor    = GridBagConstraints.NORTH;
			constrOut.weightx   = 1;
			constrOut.weighty   = 1;
			constrOut.gridy     = 0;
			
			int totalSiteNum = 1;
			SlotFRM220A[] slotNodes = (SlotFRM220A[])((SiteFRM220A)deviceNode).getEquipChildren();
			
			// Only site 1 can show more than one sub-panel: the largest local link count reported
			// by any slot becomes the site count. For example, slots reporting 1, 3 and 2 links
			// give totalSiteNum 3.
			if( siteId == 1 ) // get remote site num
			{
				for( int slotId=1; slotId<=slotNodes.length; slotId++ )
				{
					int linkNum = agentNode.getCardLocalLinkNum( rackId, slotId );
					if( linkNum > totalSiteNum )
						totalSiteNum = linkNum;
				}	
			}	
			
			for( int siteNum=0; siteNum<totalSiteNum; siteNum++ )
			{
				JPanel panel = new JPanel( new GridBagLayout() );
				
				String titleName = ( siteId == 0 ) ? Language.Local : Language.Remote;
				if( siteId == 1 && totalSiteNum > 1 )
					titleName += ( siteNum == 0 ) ? "(A)" : (Character)(char)(65 + siteNum);
				
				panel.setBorder( UIFormatter.getTitleBorder( titleName, 1 ) );
				
				GridBagConstraints constr = new GridBagConstraints();
				constr.anchor    = GridBagConstraints.EAST;
				constr.weightx   = 1;
				constr.weighty   = 1;
				constr.gridwidth = 1;
				constr.gridy     = 0;
								
				// On the local site only, the system-card label (slot 0) spans the whole first
				// row, and slot labels start on the next row.
				if( siteId == 0 )
				{
					constr.fill = GridBagConstraints.HORIZONTAL;
					constr.gridwidth = GridBagConstraints.REMAINDER;
					panel.add( new SlotLedLabel(rackId, siteId, 0, 0, true), constr );
					constr.gridy++;
				}
						
				constr.fill = GridBagConstraints.NONE;			
				for( int slotId=1; slotId<=slotNodes.length; slotId++ )
				{
					constr.gridwidth  = 1;
					constr.gridheight = 1;			
					
					// siteNum is passed in the remote-link position, so each sub-panel reads one
					// link's cards.
					int cardType = agentNode.getCardType(rackId, siteId, slotId, siteNum);
					switch( cardType )
					{
					case 8:
					// Types 8 and 9 take two columns. The previous slot's label is removed and
					// this one spans width 2, so a type-8 card in slot 4 covers slot 3's cell. In
					// slot 11, which starts the second row, the card keeps width 1.
					case 9:
						// double-width card takes the place of the previous slot
						if( slotId != 11 )
						{
							panel.remove( panel.getComponentCount()-1 );
							constr.gridwidth = 2;
						}						
						break;
					}
					
					panel.add( new SlotLedLabel(rackId, siteId, slotId, siteNum, true), constr );
							
					// Slots 1 to 10 fill the first row of slot labels, and later slots wrap to the
					// next row.
					if( slotId == 10 )
						constr.gridy++;
				}		
				
				this.add(panel, constrOut);
				constrOut.gridy++;
			}	
		}
		
		// The check stops repeated initPanel calls from adding a second LedAncestorListener.
		if( getAncestorListeners().length == 0 )
			addAncestorListener( new LedAncestorListener() );
	}

	
	private class SlotLedLabel extends JLabel
	{	
		/**
		 * Set by getCardName during painting and null until then. paintComponent reads its alarm
		 * colour and LEDs from it, and a click selects it in the tree.
		 */
		private SlotFRM220A slotNode;
		private int rackId;
		private int siteId;
		private int slotId;
		private int remoteLinkId;
		private boolean isClickable;
		
		/**
		 * The icon is chosen only in init, so getCardName compares against this value to detect
		 * when the panel must be rebuilt.
		 */
		private int oldCardType;
		
		SlotLedLabel(int rackId, int siteId, int slotId, int remoteLinkId, boolean isClickable)
		{
			this.rackId       = rackId;
			this.siteId       = siteId;
			this.slotId       = slotId;
			this.remoteLinkId = remoteLinkId;
			this.isClickable  = isClickable;
			
			init();
		}
		
		private void init()
		{
			if( slotId == 0 ) // system card
			{				
				// Zero preferred width leaves the width to the layout; the height of 80 holds the
				// two LED rows and the readouts.
				this.setPreferredSize( new Dimension(0, 80) );
				
				this.setOpaque( true );
				this.setBackground( Color.BLACK );
			}
			else
			{
				int cardType = agentNode.getCardType( rackId, siteId, slotId, remoteLinkId );
					
				switch( cardType )
				{
				case 8:
				case 9:	
					// This image matches the two-column span that initPanel gives to types 8 and
					// 9.
					this.setIcon( UIFormatter.getIconFromResource(UIFormatter.URL_ICON_FRM220Card2) );
					break;
					
				default:
					this.setIcon( UIFormatter.getIconFromResource(UIFormatter.URL_ICON_FRM220Card) );
				}
				
				oldCardType = cardType;
						
				// The label starts disabled, and paintComponent resets the enabled state from card
				// data on each paint.
				this.setEnabled( false );
				this.repaint();
			}
			
			if( isClickable )
			{
				Border borderOut = BorderFactory.createLineBorder( UserColor.LIGHT_GRAY, 3 );
				Border borderIn = BorderFactory.createEtchedBorder( EtchedBorder.LOWERED );
		
				this.setBorder( BorderFactory.createCompoundBorder(borderOut, borderIn) );
				
				// Separate listener instances handle clicks and mouse motion (the alias tooltip).
				this.addMouseListener( new LedFRM220AMouseListener() );
				this.addMouseMotionListener( new LedFRM220AMouseListener() );
			}
			else
			{
				this.setBorder( BorderFactory.createLineBorder(UserColor.LightBlue, 3) );
			}	
		}
		
		private String getCardName()
		{			
			String connectStatus = agentNode.getMibPropertyValue( "Connect" ); // get the connect status of on-line devices
			// A disconnected agent outranks every other case, the system card included.
			if( connectStatus.equalsIgnoreCase("disconnected") )
				return Language.Disconnect;
			
			if( slotId == 0 )  // system card
				return Language.Empty;
				
			int cardType = agentNode.getCardType( rackId, siteId, slotId, remoteLinkId );	
			// A changed card type triggers refreshPanel so the icon and layout are rebuilt, while
			// this paint still works out a name.
			if( cardType != oldCardType )
				refreshPanel( isClickable );
							
			if( cardType == -1 )  /* unassigned card type */
				return Language.Unsupport;
			else if ( cardType == 0 ) /* slot is empty */
				return Language.Empty;			
			else
			{
				try
				{	
					// This walks agent, rack, site and slot, converting the 1-based slotId to a
					// 0-based index. Remote slots with child link slots go one level deeper by
					// remoteLinkId. Any exception here, such as a bad index or cast, shows Empty.
					slotNode = (SlotFRM220A)agentNode.getEquipChildren()[rackId].getEquipChildren()[siteId].getEquipChildren()[slotId-1];					
					if( siteId == 1 && slotNode.hasChildRemoteLinkSlots() )
					{
						slotNode = (SlotFRM220A)agentNode.getEquipChildren()[rackId].getEquipChildren()[siteId].getEquipChildren()[slotId-1]
							                                                          .getEquipChildren()[remoteLinkId];
					}				
					
					if( slotNode == null )  // has not finish acquiring devices info
						return Language.Empty;
				}
				catch (Exception e)
				{	
					return Language.Empty;
				}	
				
				return agentNode.getCardName( rackId, siteId, slotId, remoteLinkId );
			}
		}
				
		
		@Override
		protected void paintComponent(Graphics g)
		{
			super.paintComponent( g );
			if( slotId == 0 )   // draw system LED
			{
				paintSystemLedIcon( g );
				return;
			}
			
			boolean isHasLedStatus = true;
			String ledDescription = "";
			
			// Disconnect, Unsupport and Empty all mean there is no LED data. Only a real card name
			// sets isHasLedStatus, and getCardName returns one only after it has set a non-null
			// slotNode, so slotNode is safe to read below.
			if( (ledDescription = getCardName()).equals(Language.Disconnect) ||
				ledDescription.equals(Language.Unsupport) ||
				ledDescription.equals(Language.Empty) )
			{
				isHasLedStatus = false;
				this.setEnabled( false );
			}
			else
				this.setEnabled( agentNode.getCardActive(rackId, siteId, slotId, remoteLinkId) );
					
			int axisY = 20;
			final int gapY = 12;
			
			String aliasName = agentNode.getCardAliasName( rackId, siteId, slotId, remoteLinkId );
			if( aliasName != null )
			{
				g.setColor( (this.isEnabled()) ? UserColor.LightSkyBlue : Color.WHITE );
				g.setFont( UIFormatter.FONT_Bold12 );
				// The alias is drawn 10 px above the bottom edge, inside the 10 to 50 px band
				// where mouseMoved shows the alias tooltip.
				g.drawString( aliasName, getDrawStringPositionX(aliasName, this), getHeight()-10 );	
			}		
		
			g.setColor( (this.isEnabled()) ? UserColor.LightSkyBlue : Color.WHITE );
			if( isHasLedStatus )
			{
				// A reported alarm colour replaces the enabled or disabled text colour for the
				// slot name and description.
				Color alarmColor = slotNode.getAlarmColor();
				if( alarmColor != null )
					g.setColor( alarmColor );
			}
			
			String slotName = Language.Slot + " " + slotId;							
			g.setFont( UIFormatter.FONT_Plain12 );
			g.drawString( slotName, getDrawStringPositionX(slotName, this), axisY );
			
			g.setFont( UIFormatter.FONT_Plain12 );
			g.drawString( ledDescription, getDrawStringPositionX(ledDescription, this), axisY += gapY );
			
			if( !isHasLedStatus )
				return;
			
			// draw card LEDs
			g.setColor( Color.WHITE );
			g.setFont( UIFormatter.FONT_Plain10 );	
			// Card LEDs start 6 px above where a third text row would begin.
			slotNode.paintLedIcon( g, 17, axisY+gapY-6, 15, gapY, 8, isFlashLed );
		}
		
		private void paintSystemLedIcon( Graphics g )
		{
			final int gapWidth = 60;
			
			// The seven LEDs are drawn in pairs, as two rows 20 px apart, moving right 60 px after
			// each pair. STK, the unpaired seventh, lands at imageX 200 and textX 215 in the top
			// row.
			int imageX = 20;
			int imageY = 20;			
			
			int textX = imageX + 15;
			int textY = imageY + 8;
						
			// Rack-level MIB keys end in "." + rackId; for example, rack 1 reads "fan1Status.1".
			String oidIndex = "." + rackId;
			
			g.setColor( Color.WHITE );
			g.setFont( UIFormatter.FONT_Plain10 );			
			
			LED_NAME[] ledNames = { LED_NAME.PWR1, LED_NAME.PWR2,
							        LED_NAME.FAN1, LED_NAME.FAN2,
							        LED_NAME.ALM1, LED_NAME.ALM2, 
							        LED_NAME.STK	};						
			for( int i=0; i<ledNames.length; i++ )
			{
				LED_NAME ledName = ledNames[i];
				
				if( i%2 == 0 )
				{
					ImageIcon icon = getSystemLedIcon(ledName);
					g.drawImage( icon.getImage(), imageX, imageY, icon.getImageObserver() );
					
					g.drawString( ledName.toString(), textX, textY );	
				}
				else
				{					
					ImageIcon icon = getSystemLedIcon(ledName);
					g.drawImage( icon.getImage(), imageX, imageY+20, icon.getImageObserver() );
					
					g.drawString( ledName.toString(), textX, textY+20 );
					
					imageX += gapWidth;
					textX += gapWidth;
				}
			}
			
			// This skips past the STK column, so the POWER1 readout starts at textX 275 and each
			// later readout is 60 px further right.
			textX += gapWidth;
			
			for( int i=1; i<=2; i++ )
			{		
				String value = agentNode.getMibPropertyValue( "power"+i+"Type" + oidIndex );
				
				g.setColor( UserColor.LightSkyBlue );
				g.setFont( UIFormatter.FONT_Plain12 );
				g.drawString( "POWER" + i, textX, textY );
				
				g.setColor( Color.GREEN );
				// A power type starting with "ac" or "dc" picks the icon and label; any other
				// value draws dashes.
				if( value.startsWith("ac") )
				{
					ImageIcon icon = UIFormatter.getIconFromResource( UIFormatter.URL_ICON_PowerAC );
					g.drawImage( icon.getImage(), textX, textY+10, icon.getImageObserver() );
					g.drawString( "AC", textX, textY+45 );
				}
				else if( value.startsWith("dc") )
				{
					ImageIcon icon = UIFormatter.getIconFromResource( UIFormatter.URL_ICON_PowerDC );
					g.drawImage( icon.getImage(), textX, textY+10, icon.getImageObserver() );
					g.drawString( "DC", textX, textY+45 );
				}
				else
					g.drawString( "-----", textX, textY+20 );
				
				textX += gapWidth;
			}
			
			for( int i=1; i<=2; i++ )
			{
				String value = agentNode.getMibPropertyValue( "fan"+i+"Status" + oidIndex );
				
				g.setColor( UserColor.LightSkyBlue );
				g.setFont( UIFormatter.FONT_Plain12 );	
				g.drawString( "FAN" + i, textX, textY );
				
				g.setColor( Color.GREEN );
				if( value.equalsIgnoreCase("ok") )
				{					
					// The RPM is read and shown only when the fan status is ok.
					value = agentNode.getMibPropertyValue( "fan"+i+"RPM" + oidIndex );
					
					ImageIcon icon = UIFormatter.getIconFromResource( UIFormatter.URL_ICON_Fan );
					g.drawImage( icon.getImage(), textX, textY+10, icon.getImageObserver() );
					g.drawString( value + " rpm", textX, textY+45 );
				}
				else
					g.drawString( "-----", textX, textY+20 );
				
				textX += gapWidth;
			}
			

			g.setColor( UserColor.LightSkyBlue );
			g.setFont( UIFormatter.FONT_Plain12 );	
			g.drawString( "CPU", textX, textY );
				
			g.setColor( Color.GREEN );
			
			String status = agentNode.getMibPropertyValue( "cpuTempStatus"+oidIndex );
			// The temperature text is orange when its status is fail, and green otherwise.
			if( status.equalsIgnoreCase("fail") )
				g.setColor( Color.ORANGE );
			
			String temp = agentNode.getMibPropertyValue( "cpuTemperature"+oidIndex );							
			g.drawString( temp + " \u00b0C", textX, textY+20 );
			
			textX += gapWidth;
			
			g.setColor( UserColor.LightSkyBlue );
			g.setFont( UIFormatter.FONT_Plain12 );	
			g.drawString( "BOARD", textX, textY );
				
			g.setColor( Color.GREEN );
			g.setColor( Color.GREEN );
			
			status = agentNode.getMibPropertyValue( "boardTempStatus"+oidIndex );
			if( status.equalsIgnoreCase("fail") )
				g.setColor( Color.ORANGE );
			
			temp = agentNode.getMibPropertyValue( "boardTemperature"+oidIndex );							
			g.drawString( temp + " \u00b0C", textX, textY+20 );
		}
		
		private ImageIcon getSystemLedIcon( LED_NAME ledName )
		{
			String oidIndex = "." + rackId;
			
			// Any LED whose condition is not met falls through to LED_BLACK. STK and alarm keys
			// are read without the rack index.
			switch( ledName )
			{
			case STK:
				{
					String ledStaus = agentNode.getMibPropertyValue( "stackIn" );
					
					if( ledStaus.equalsIgnoreCase("yes") )
						return LED_GREEN;
				}
				break;
			case FAN1:;
			case FAN2:					
				{
					String ledStaus = agentNode.getMibPropertyValue( "fan" + ((ledName == LED_NAME.FAN1) ? 1 : 2) + "Status" + oidIndex );
					
					if( ledStaus.equalsIgnoreCase("ok") )
						return LED_GREEN;
				}
				break;
			case PWR1:;
			case PWR2:						
				{
					String ledStaus = agentNode.getMibPropertyValue( "power" + ((ledName == LED_NAME.PWR1) ? 1 : 2) + "Type" + oidIndex );
					// A power LED is green only when the supply type is not "empty" and its status
					// is ok.
					if( !ledStaus.equalsIgnoreCase("empty") )
					{
						ledStaus = agentNode.getMibPropertyValue( "power" + ((ledName == LED_NAME.PWR1) ? 1 : 2) + "Status" + oidIndex );
						if( ledStaus.equalsIgnoreCase("ok") )
							return LED_GREEN;
					}
				}
				break;
			case ALM1:;
			case ALM2:
				{
					String ledStaus = agentNode.getMibPropertyValue( "alarm" + ((ledName == LED_NAME.ALM1) ? 1 : 2) + "Status" );
					if( ledStaus.equalsIgnoreCase("active") )
						return LED_RED;
				}	
				break;				
			}
			
			return LED_BLACK;
		}
		
		
		private class LedFRM220AMouseListener extends LedPanel.LedMouseListener implements MouseMotionListener
		{
			private LedFRM220AMouseListener()
			{
				super();
			}

			@Override
			public void mouseDragged(MouseEvent e)
			{
			}
		
			@Override
			public void mouseMoved(MouseEvent e)
			{
				// The distance is measured up from the bottom edge, matching where the alias is
				// drawn.
				int fromBottomY = ((JComponent)e.getSource()).getHeight() - e.getPoint().y;
				if( fromBottomY > 10 && fromBottomY < 50 )
				{
					String aliasName = ( siteId == 0 ) ? "aliasLocal" : "aliasRemote";
					
					if( remoteLinkId > 0 )
						aliasName += (char)(65 + remoteLinkId);
					aliasName += "." + rackId + "." + slotId;
					
					String alias = agentNode.getMibPropertyValue( aliasName );

					// An empty alias leaves the earlier tooltip in place.
					if( !alias.equals("") )
						setToolTipText( "  " + alias + "  " );
				}
				else
					setToolTipText( null );
			}

			@Override
			public void mouseClicked(MouseEvent e)
			{
				if( !isEnabled() )
					return;
						
				try
				{
					// Slot 0 selects the agent itself. Other labels select the slotNode found by
					// the most recent paint, and any failure shows a warning dialog instead.
					DeviceNode deviceNode = (slotId == 0) ? agentNode : slotNode;
					ClientFrame.getClientPanel().getNetworkPanel().setTreeSelectedNode( deviceNode, true, false );
				}
				catch (Exception e2)
				{	
					String msg = Language.MsgClient18;
		        	JOptionPane.showMessageDialog( parentFrame, msg, Language.Warning, JOptionPane.WARNING_MESSAGE );		
				}
			}
			
		}		
	}

}
