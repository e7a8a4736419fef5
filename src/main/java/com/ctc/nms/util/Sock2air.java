package com.ctc.nms.util;

import com.zaldatro.nms.admin.MessengerPanel;
import com.zaldatro.nms.servant.Impl.NMSBrokerImpl;
import com.zaldatro.nms.servant.NMSAgentImpl;
import com.zaldatro.nms.servant.NMSEvent;
import com.zaldatro.nms.servant.NMSMessageImpl;
import com.zaldatro.nms.servant.NMSTrapEvent;
import com.zaldatro.nms.util.Encoder;

import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * <p>Description: sends the traps of a message to a messenger's phone as short messages, through
 * the SMS gateway of the messenger settings: over one TCP connection, one line per trap,
 * "phone TAB text" in UTF-8.</p>
 */
public class Sock2air
{
    private final MessengerPanel.SMSServerInfo smsInfo = (new MessengerPanel()).new SMSServerInfo();

    public Sock2air()
    {
        smsInfo.getSMSServerInfo();
    }

    public void sendMessage(MessengerPanel.MessengerInfo messengerInfo, NMSMessageImpl message)
    {
        NMSAgentImpl agent = NMSBrokerImpl.getPolledAgent(message.agentDbId);
        if (agent == null)
            return;
        String agentName = Encoder.decodeUnicode(agent.name);

        try (Socket socket = new Socket(smsInfo.host, smsInfo.port);
             Writer out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8))
        {
            for (NMSEvent event : message.events)
                out.write(messengerInfo.phone + "\t" + "EMS " + agentName + " " + message.time + ": "
                        + ((NMSTrapEvent) event).message + "\n");
        }
        catch (Exception e)
        {
            System.out.println("[Sock2air] " + smsInfo.host + ":" + smsInfo.port + ", " + e.getMessage());
        }
    }
}
