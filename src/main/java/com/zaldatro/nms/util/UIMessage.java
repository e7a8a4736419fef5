/*
 * Static Swing dialog helpers for the management system. The confirm methods show a JOptionPane
 * and return true only when it returns 0 (OK or Yes); the input variant first lays out
 * caller-supplied component groups side by side. The info, warning and error methods all funnel
 * into showMessage, which logs through Debugger before showing the dialog. An error shown over a
 * ServerFrame adds a 60-second countdown and stops the service when it ends or the dialog closes.
 * printServerErrorMsg writes to the server frame's log rather than opening a dialog.
 */
package com.zaldatro.nms.util;

import com.zaldatro.nms.language.Language;
import com.zaldatro.nms.servant.Impl.NMSBrokerImpl;
import com.zaldatro.nms.server.ServerFrame;
import com.zaldatro.nms.setup.SysParam;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * 用于系统或模块在运行出错时显示相应的提示信息。
 * 
 */
public class UIMessage {

    /**
     * 输入信息之后判断是否执行。
     * 
     * @param msgShownComponent  对话框的父组件
     * @param title  提示信息
     * @param vtComponents  要显示的组件组，每组中的每一行为一个标签加一个输入组件，或单个组件
     * @return 用户选择确定时返回true
     */
    public static boolean showConfirmOkCanelInputDialog(final Component msgShownComponent, String title,
            Vector<Component[][]> vtComponents) {

        // Finds the tallest group so every group panel can be padded to the same number of rows;
        // for groups of 3 rows and 1 row, compMaxRows is 3 and the second group gets two glue
        // rows.
        int compMaxRows = 0;// 保存组件的最大行数
        int i;
        for (i = 0; i < vtComponents.size(); i++) {
            Component[][] compInput = vtComponents.elementAt(i);
            if (compInput.length > compMaxRows) {
                compMaxRows = compInput.length;
            }
        }

        // 使用gridBagLayout布局管理器
        JPanel panel = new JPanel(new GridBagLayout());
        GridBagConstraints gc = new GridBagConstraints();

        // The outer constraints keep their default relative placement, so successive group panels
        // go left to right in one row, separated by 5 px on each side and stretched to fill their
        // cells.
        gc.insets = new Insets(0, 5, 0, 5);
        gc.fill = GridBagConstraints.BOTH;

        // 首先按照不同的组件组将显示的层次分开
        for (i = 0; i < vtComponents.size(); i++) {
            //在每个面板中设定GridBagLayout布局管理器
            JPanel panInput = new JPanel(new GridBagLayout());
            // b1 is reused below as the outer border of each label, so labels match the raised
            // look of their group.
            Border b1 = BorderFactory.createRaisedBevelBorder();
            Border b2 = BorderFactory.createEmptyBorder(5, 5, 5, 5);
            panInput.setBorder(BorderFactory.createCompoundBorder(b1, b2));

            GridBagConstraints gcInput = new GridBagConstraints();
            gcInput.fill = GridBagConstraints.BOTH;

            // 然后遍历每个组中的所有组件
            Component[][] compInput = vtComponents.elementAt(i);

            int x = 0;
            for (x = 0; x < compMaxRows; x++) {
                // 如果当前行的显示组件不够，则追加
                if (x >= compInput.length) {
                    // 用空白组件填充
                    gcInput.weighty = 1.0d;
                    // Padding rows carry weighty 1.0, so any extra height goes to the glue rather
                    // than the real input rows.
                    panInput.add(Box.createGlue(), gcInput);
                }
                // 如果该向量中某一行有两个Component，则第一个必须是JLabel，第二个是显示的组件
                else if (compInput[x].length == 2) {
                    if (compInput[x][0] instanceof JLabel) {
                        Border b3 = BorderFactory.createEmptyBorder(0, 10, 0, 10);
                        ((JLabel) compInput[x][0]).setBorder(BorderFactory.createCompoundBorder(b1, b3));
                        // The label takes one cell and the input is given REMAINDER, which ends
                        // the grid row, so each label–input pair sits on its own row.
                        gcInput.gridwidth = 1;
                        panInput.add(compInput[x][0], gcInput);
                        gcInput.gridwidth = GridBagConstraints.REMAINDER;
                        panInput.add(compInput[x][1], gcInput);
                        // 设定输入组件的最小宽度为120
                        Dimension dimon1 = compInput[x][1].getPreferredSize();
                        // Only widens, never narrows: a preferred width of 80 becomes 120, while
                        // 200 is left as is.
                        if (dimon1.width < 120) {
                            dimon1.width = 120;
                            compInput[x][1].setPreferredSize(dimon1);
                        }
                    }
                }
                // 否则该行只显示第一个组件，并占满整行
                else {
                    // REMAINDER makes a lone component span the whole row, under any label–input
                    // pairs above it.
                    gcInput.gridwidth = GridBagConstraints.REMAINDER;
                    panInput.add(compInput[x][0], gcInput);
                }
            }
            panel.add(panInput, gc);

        }
        //下面显示对话框，并根据用户的选择返回结果
        int input = JOptionPane
                .showConfirmDialog(msgShownComponent, panel, title, JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);

        // 0 is OK_OPTION; Cancel (2) or closing the window (-1) both give false.
        if (input == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 显示Ok-Cancel对话框，并根据用户反映确定是否执行。
     * 
     * @param msgShownComponent  对话框的父组件
     * @param msg  要显示的消息
     * @return 用户选择确定时返回true
     */
    public static boolean showConfirmOkCancelMsg(final Component msgShownComponent, final Object msg) {
        // With no message type given, JOptionPane shows its question icon here.
        int input = JOptionPane.showConfirmDialog(msgShownComponent, msg, Language.Question, JOptionPane.OK_CANCEL_OPTION);

        if (input == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 显示Ok-Cancel对话框，并根据用户反映确定是否执行。
     * 
     * @param msgShownComponent  对话框的父组件
     * @param msg  要显示的消息
     * @return 用户选择确定时返回true
     */
    public static boolean showConfirmOkCancleWarningMsg(final Component msgShownComponent, final String msg) {
        int input = JOptionPane
                .showConfirmDialog(msgShownComponent, msg, Language.Warning, JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE);

        if (input == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 显示Yes-No对话框，并根据用户反映确定是否执行。
     * 
     * @param msgShownComponent  对话框的父组件
     * @param msg  要显示的消息
     * @return 用户选择是时返回true
     */
    public static boolean showConfirmYesNoWarningMsg(final Component msgShownComponent, final String msg) {
        // YES_OPTION is also 0, so No (1) or closing the window (-1) gives false.
        int input = JOptionPane.showConfirmDialog(msgShownComponent, msg, Language.Warning, JOptionPane.YES_NO_OPTION,
                JOptionPane.WARNING_MESSAGE);

        if (input == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Each public wrapper passes stackIndex 1 to the shared showMessage.
     */
    public static void showInfoMsg(final Component msgShownComponent, final String msg) {
        showMessage(msgShownComponent, msg, null, JOptionPane.INFORMATION_MESSAGE, 1);
    }

    public static void showWarningMsg(final Component msgShownComponent, final String msg) {
        showMessage(msgShownComponent, msg, null, JOptionPane.WARNING_MESSAGE, 1);
    }

    public static void showErrorMsg(final Component msgShownComponent, final String msg) {
        showMessage(msgShownComponent, msg, null, JOptionPane.ERROR_MESSAGE, 1);
    }

    public static void showErrorMsg(final Component msgShownComponent, final String msg, final Exception e) {
        showMessage(msgShownComponent, msg, e, JOptionPane.ERROR_MESSAGE, 1);
    }

    /**
     * Logs the message, and the exception if one is given, then shows a dialog chosen by
     * errorType; a type other than error, information or warning is logged but shows nothing.
     */
    private static void showMessage(final Component msgShownComponent, String msg, final Exception e, final int errorType,
            int stackIndex) {
        // Accounts for showMessage's own call level, so Debugger.print receives 2 when called
        // through a wrapper.
        stackIndex++;
        Debugger.print(msg, stackIndex);
        if (e != null)
            Debugger.print(e);

        switch (errorType) {
            case JOptionPane.ERROR_MESSAGE:
                // An error shown over the server frame is fatal: the dialog carries a countdown,
                // and the service is stopped afterwards.
                if (msgShownComponent instanceof ServerFrame) {
                    final JLabel labTimer = new JLabel();
                    final JPanel panMsg = new JPanel(new GridLayout(0, 1));
                    // Splits the text at each newline into separate labels in the one-column grid,
                    // so "A\nB" gives two rows, "A" and "B".
                    while (msg.contains("\n")) {
                        panMsg.add(new JLabel(msg.substring(0, msg.indexOf("\n"))));
                        msg = msg.substring(msg.indexOf("\n") + 1);
                    }
                    panMsg.add(new JLabel(msg));
                    panMsg.add(labTimer, BorderLayout.SOUTH);
                    panMsg.add(new JLabel());
                    panMsg.add(labTimer);
                    panMsg.add(new JLabel());
                    // 倒计时结束或对话框关闭后停止服务
                    Thread threadCountDown = new Thread() {
                        @Override
                        public void run() {
                            setName(SysParam.ThreadConfig.THREAD_CountDownTimer.name());
                            // The post-decrement means the label shows 59 first and 0 last, and
                            // the loop sleeps 1 s after each update, so the countdown lasts about
                            // 60 s.
                            int i = 60;
                            while (i-- > 0) {
                                labTimer
                                        .setText("<HTML>" + Language.MsgServer5 + "<FONT COLOR='red'> " + i + "</FONT> s.</HTML>");
                                panMsg.validate();
                                panMsg.repaint();
                                try {
                                    Thread.sleep(1000);
                                } catch (InterruptedException ex) {
                                    break;
                                }
                            }
                            // Reached both when the countdown runs out and when an interrupt
                            // breaks the loop early.
                            NMSBrokerImpl.parentFrame.stopService();
                        }
                    };
                    threadCountDown.start();
                    JOptionPane.showMessageDialog(msgShownComponent, panMsg, Language.Error, JOptionPane.ERROR_MESSAGE);
                    // showMessageDialog is modal and returns only when the user closes it; the
                    // interrupt ends the thread's sleep, which then also stops the service.
                    if (threadCountDown.isAlive())
                        threadCountDown.interrupt();
                } else
                    JOptionPane.showMessageDialog(msgShownComponent, msg, Language.Error, JOptionPane.ERROR_MESSAGE);
                break;
            case JOptionPane.INFORMATION_MESSAGE:
                JOptionPane.showMessageDialog(msgShownComponent, msg, Language.Warning, JOptionPane.INFORMATION_MESSAGE);
                break;
            case JOptionPane.WARNING_MESSAGE:
                JOptionPane.showMessageDialog(msgShownComponent, msg, Language.Warning, JOptionPane.WARNING_MESSAGE);
                break;
        }
    }

    public static void printServerErrorMsg(String msg) {
        // Indents the continuation lines, so "a\nb" is printed as "Error message:\n\ta\n\tb".
        msg = msg.replaceAll("\n", "\n\t");
        NMSBrokerImpl.parentFrame.printTimeln("Error message:\n\t" + msg);
        // The exception is never thrown; it hands Debugger.print the call stack of this point.
        Debugger.print(new Exception("server error!! look error in server console"));
    }
}
