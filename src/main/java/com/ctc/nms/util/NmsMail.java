/*
 * Builds HTML notification mails and sends them over SMTP. The constructor stores the SMTP server
 * details and creates one authenticating JavaMail session, which every sendMail call on the
 * instance reuses. Each sendMail call opens its own transport, sends, and closes it. sendMail
 * looks up the polled agent for a message and renders three tables: agent and receive time,
 * numbered trap events, and messenger details. It applies escapeHtml to the free-text values and
 * mails the result to the messenger's address. Send errors are caught and printed to standard
 * output instead of being thrown, and main performs a standalone send to a local server with fixed
 * values.
 */
package com.ctc.nms.util;

import com.zaldatro.nms.admin.MessengerPanel;
import com.zaldatro.nms.language.Language;
import com.zaldatro.nms.servant.Impl.NMSBrokerImpl;
import com.zaldatro.nms.servant.NMSAgentImpl;
import com.zaldatro.nms.servant.NMSMessageImpl;
import com.zaldatro.nms.servant.NMSTrapEvent;
import com.zaldatro.nms.util.Encoder;

import java.util.Properties;

import javax.mail.Address;
import javax.mail.AuthenticationFailedException;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.SendFailedException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * <p>Description: send mail to a messenger by message info</p>
 *
 */

public class NmsMail
{
    private String host;
    /**
     * Used as the From address of every mail. It is kept separate from username, which is only the
     * SMTP login.
     */
    private String userAccount;
    private String username;
    private String password;
    /**
     * Created once in the constructor and shared by every sendMail call on this instance.
     */
    private Session session ;

    public NmsMail(MessengerPanel.SMTPServerInfo smtpInfo)
    {
        host = smtpInfo.host;
        userAccount = smtpInfo.userAccount;
        this.username = smtpInfo.authAccount;
        this.password = smtpInfo.authPassword;

        Properties properties = new Properties();
        // Makes the transport log in with the account and password given to connect, so a rejected
        // login surfaces as AuthenticationFailedException.
        properties.put("mail.smtp.auth", "true");
        properties.put("mail.smtp.host", smtpInfo.host);

        session = Session.getInstance(properties);
    }

    /**
     * Standalone send with fixed sample values: an SMTP server on this machine (port 25). Its
     * session has no auth property, unlike the one built in the constructor.
     */
    public static void main(String[] args) {
        String mailfrom = "ems@localhost";
        String mailto = "ems@localhost";
        String smtp = "127.0.0.1";
        String username = "ems@localhost";
        String password = "PASSWORD";

        java.util.Properties props = new java.util.Properties();
        props.put( "mail.smtp.host", smtp );
        Session session = Session.getInstance( props );

        MimeMessage msg = new MimeMessage( session );
        try{
            msg.setFrom( new InternetAddress( mailfrom ) );
            InternetAddress[] addrs = { new InternetAddress( mailto ) };
            msg.setRecipients( Message.RecipientType.TO, addrs );
            msg.setSubject( "EMS mail message: "+Language.test, "UTF-8");
            msg.setContent("<A href='http://www.vendor.example'>http://www.vendor.example</A></BR>ABC"+Language.test, "text/html; charset=UTF-8");

            Transport transport = session.getTransport( "smtp" );
            transport.connect( smtp, username, password );

            transport.sendMessage( msg, msg.getAllRecipients() );
            transport.close();
        }catch( AddressException ae ){
            ae.printStackTrace();
        }catch( MessagingException me ){
            me.printStackTrace();
        }

        // Printed whether or not the send succeeded, because both exception types are caught
        // above.
        System.out.println("send mail finish !!");
    }

    /**
     * Escapes the five HTML-significant characters so values cannot alter the table markup. A null
     * value becomes the text "null". Example: a<b & "c" becomes a&lt;b &amp; &quot;c&quot;.
     */
    private static String escapeHtml(Object value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Sends the message details as an HTML mail to the messenger's address.
     */
    public void sendMail(MessengerPanel.MessengerInfo messengerInfo, NMSMessageImpl message){

        // Mail is sent only for an agent the broker returns for the message's agent id; otherwise
        // the method returns without sending or logging anything.
        NMSAgentImpl agent = NMSBrokerImpl.getPolledAgent(message.agentDbId);
        if (agent == null ) return;
        // The decoded name is used in both the subject and the first table.
        String agentName = Encoder.decodeUnicode(agent.name);

        String sendMail = messengerInfo.sendMail;
        String tempKeyword = messengerInfo.keyword;
        // An empty keyword becomes "&nbsp" so its table cell is not blank. This is inserted as
        // markup, not escaped. A null keyword throws NullPointerException here.
        String keyword = tempKeyword.equals("") ? "&nbsp" : escapeHtml(tempKeyword);

        // The subject is a plain-text header, so the agent name goes in unescaped here but escaped
        // in the HTML body.
        String title = "EMS "+Language.MessageInformation+": "+agentName;

        String content = "<TABLE WIDTH=600 BORDER=1 CELLSPACING=1><TH COLSPAN=2>"+
                     Language.MessageInformation+"</TH>"+
                     "<TR><TD WIDTH=30%>"+Language.AgentName+"</TD><TD>"+escapeHtml(agentName)+"</TD></TR> "+
                     "<TR><TD>"+Language.ReceiveTime+"</TD><TD>"+message.time+"</TD></TR> "+
                     "</TABLE>"+
                     "</BR>"+
                     "<TABLE WIDTH=600 BORDER=1 CELLSPACING=1>"+
                     "<TH COLSPAN=2>"+Language.ReceiveMessage+"</TH>"+
                     "<TR><TD WIDTH=10%>"+Language.Item1+"</TD><TD WIDTH=90%>"+Language.Message+"</TD></TR> ";

        // Adds one numbered row per event, starting at 1. With no events, only the header row
        // remains. The events are those of a trap message.
        for (int i=0; i< message.events.length; i++) {
            // Every element of events must be an NMSTrapEvent. Any other type throws
            // ClassCastException here, and the catch below does not handle it because the loop
            // runs before the try.
            content += "<TR><TD>"+(i+1)+"</TD><TD>"+escapeHtml(((NMSTrapEvent)message.events[i]).message)+"</TD></TR> ";
        }
        content += "</TABLE></BR>";
        content += "<TABLE WIDTH=600 BORDER=1 CELLSPACING=1> "+
                   "<TH COLSPAN=2>"+Language.MessengerInformation+"</TH>"+
                   "<TR><TD WIDTH=30%>"+Language.Name2+"</TD>"+
                   "<TD>"+escapeHtml(messengerInfo.name)+"</TD></TR>"+
                   "<TR><TD>"+Language.WorkTime+"</TD>"+
                   "<TD>"+escapeHtml(messengerInfo.workTime)+"</TD></TR>"+
                   "<TR><TD>"+Language.MessageKeyword+"</TD>"+
                   "<TD>"+keyword+"</TD></TR>"+
                   "</TABLE>";
        try{
            Message msg = new MimeMessage( session );
            // The sender address is the configured user account, not the login username.
            msg.setFrom( new InternetAddress( userAccount ) );
            InternetAddress[] addrs = { new InternetAddress( sendMail ) };
            msg.setRecipients( Message.RecipientType.TO, addrs );

            ((MimeMessage) msg).setSubject(title,"UTF-8");
            msg.setContent(content,"text/html; charset=UTF-8");

            Transport transport = session.getTransport( "smtp" );
            // Connects with the host and auth account stored by the constructor.
            transport.connect( host, username, password );

            // The finally closes the connection even when sendMessage throws, and the exception
            // still reaches the outer catch.
            try{
                transport.sendMessage( msg, msg.getAllRecipients() );
            }finally{
                transport.close();
            }

        }catch( Exception ex ){
        	// AuthenticationFailedException and SendFailedException both extend
        	// MessagingException, so authentication is tested first. The generic branch excludes
        	// SendFailedException so that it reaches its own branch. Exceptions of other types
        	// print nothing.
        	if(ex instanceof AuthenticationFailedException){
        		    String msg = "AuthenticationFailed: mail server:"+host +", auth account:"+username;
					System.out.println("[NmsMail] "+msg);					
				}else if(ex instanceof MessagingException && !(ex instanceof SendFailedException)){
					String msg = ((MessagingException)ex).getMessage();
					System.out.println("[NmsMail] "+msg);					
                }else if(ex instanceof SendFailedException){		
					 // Each non-null address group prints on its own line, and msg is reset for
					 // each group. Addresses are joined without a separator: invalid a@x and b@y
					 // print as Invalid Addresses:a@xb@y.
					 SendFailedException sfex = (SendFailedException)ex;				
					 Address[] invalidAddress;
					 String msg="";
					 if ((invalidAddress=sfex.getInvalidAddresses()) != null){
					    msg="Invalid Addresses:";
						for(Address address:invalidAddress)
						     msg+=address;
						System.out.println("[NmsMail] "+msg);					
					 }
					 Address[] validUnsentAddress;
					 if ((validUnsentAddress=sfex.getValidUnsentAddresses()) != null){
					    msg="ValidUnsent Addresses:";
						for(Address address:validUnsentAddress)
						     msg+=address;
						System.out.println("[NmsMail] "+msg);					
					 } 
					 Address[] validSentAddress;
					 if ((validSentAddress=sfex.getValidSentAddresses()) != null){
					    msg="ValidSent Addresses:";
						for(Address address:validSentAddress)
						     msg+=address;
						System.out.println("[NmsMail] "+msg);					
					 }  									
				}  	 
        }
    }
}
